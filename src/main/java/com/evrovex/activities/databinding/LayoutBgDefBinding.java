/*
 * Wraps a layout_bg_def tree with a LinearLayout root and no named child views, so the binding
 * holds nothing but that root. Both inflate forms go through bind, which rejects null and casts
 * the root.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.activities.R;

/**
 * Binding class for layout: layout_bg_def.xml
 */
public final class LayoutBgDefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBgDefBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgDefBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bg_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgDefBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so a null root is caught directly and reported by the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a LinearLayout.
    return new LayoutBgDefBinding((LinearLayout) rootView);
  }
}
