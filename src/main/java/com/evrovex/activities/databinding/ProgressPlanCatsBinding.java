/*
 * Binds the progress_plan_cats layout, whose root is a ShimmerFrameLayout. inflate builds the tree
 * from the layout resource and passes it to bind. bind checks the root for null and exposes it
 * both through getRoot and as layoutProgress, with no child lookups.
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

public final class ProgressPlanCatsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout layoutProgress;

  private ProgressPlanCatsBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static ProgressPlanCatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPlanCatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root while still giving it LayoutParams
    // from parent; addView attaches it on request.
    View root = inflater.inflate(R.layout.progress_plan_cats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPlanCatsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as layoutProgress rather than found by id. The cast throws
    // ClassCastException when the root is some other view class.
    ShimmerFrameLayout layoutProgress = (ShimmerFrameLayout) rootView;

    return new ProgressPlanCatsBinding((ShimmerFrameLayout) rootView, layoutProgress);
  }
}
