/*
 * Binds the list_item_plan_cat_progress layout, whose root is a LinearLayout with no children that
 * need lookup. inflate builds the tree and hands it to bind, which checks only for a null root.
 * bind then exposes that root both through getRoot and as layoutParent.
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

public final class ListItemPlanCatProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  private ListItemPlanCatProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlanCatProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlanCatProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false gives the root the parent's LayoutParams without
    // attaching it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.list_item_plan_cat_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlanCatProgressBinding bind(@NonNull View rootView) {
    // This explicit check runs despite the annotation, so a null root fails at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as layoutParent. The cast throws ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout layoutParent = (LinearLayout) rootView;

    return new ListItemPlanCatProgressBinding((LinearLayout) rootView, layoutParent);
  }
}
