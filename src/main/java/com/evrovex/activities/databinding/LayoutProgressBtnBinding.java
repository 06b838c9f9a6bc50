/*
 * Wraps the layout_progress_btn layout, whose root is a single ProgressBar. That ProgressBar is
 * both getRoot and layoutProgressBtn, so the two always return the same object. bind does no child
 * lookups, and fails only on a null root or one that is not a ProgressBar.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.activities.R;

public final class LayoutProgressBtnBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar layoutProgressBtn;

  private LayoutProgressBtnBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar layoutProgressBtn) {
    this.rootView = rootView;
    this.layoutProgressBtn = layoutProgressBtn;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params, and attaches afterwards, so that bind receives the
    // ProgressBar itself.
    View root = inflater.inflate(R.layout.layout_progress_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBtnBinding bind(@NonNull View rootView) {
    // A null rootView would pass the casts below, since casting null succeeds, so it is rejected
    // explicitly with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same ProgressBar fills both fields. A root of any other type throws ClassCastException.
    ProgressBar layoutProgressBtn = (ProgressBar) rootView;
    return new LayoutProgressBtnBinding((ProgressBar) rootView, layoutProgressBtn);
  }
}
