/*
 * Binds the list_item_plan_progress layout. inflate builds the view tree and passes it to bind,
 * which finds one required child, layoutParent, by id. Here layoutParent is a RelativeLayout below
 * the root, not the root itself, so getRoot and layoutParent are different views. If that child is
 * absent, bind throws a NullPointerException naming the id.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ListItemPlanProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  private ListItemPlanProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutParent) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_plan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlanProgressBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still set to
    // the id that was searched for.
    missingId: {
      id = R.id.layoutParent;
      // Only views below rootView are searched, so a root that carries this id itself does not
      // satisfy the lookup, and null is returned.
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      // The root is cast here. A root of another class throws ClassCastException even after the
      // child was found.
      return new ListItemPlanProgressBinding((RelativeLayout) rootView, layoutParent);
    }
    // For example "Missing required view with ID: com.evrovex.activities:id/layoutParent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
