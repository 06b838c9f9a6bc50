/*
 * Wraps the progress_plans layout, whose only bound view is its ShimmerFrameLayout root. The
 * inflate overloads create that root and pass it to bind. bind rejects null and stores the same
 * object as both the private root and the public layoutProgress.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrovex.activities.R;

public final class ProgressPlansBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout layoutProgress;

  private ProgressPlansBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout layoutProgress) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is left to the addView call that
    // follows.
    View root = inflater.inflate(R.layout.progress_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPlansBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here: layoutProgress is the root, cast to ShimmerFrameLayout, and any
    // other root class throws ClassCastException.
    ShimmerFrameLayout layoutProgress = (ShimmerFrameLayout) rootView;

    return new ProgressPlansBinding((ShimmerFrameLayout) rootView, layoutProgress);
  }
}
