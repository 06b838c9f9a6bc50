/*
 * Gives typed access to the activity_my_orders layout: a RecyclerView for the order list and a
 * container for the empty state. inflate builds the tree and passes its root to bind. bind looks
 * up the two children by ID and takes the root itself as layoutParent. It throws if either child
 * is missing.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The empty-state container and listItems are separate views, so callers switch between them by
   * changing their visibility.
   */
  @NonNull
  public final RelativeLayout layoutNoRecordFound;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView listItems;

  private ActivityMyOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutNoRecordFound, @NonNull RelativeLayout layoutParent,
      @NonNull RecyclerView listItems) {
    this.rootView = rootView;
    this.layoutNoRecordFound = layoutNoRecordFound;
    this.layoutParent = layoutParent;
    this.listItems = listItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still set to the missing view's ID, for the
    // message below.
    missingId: {
      id = R.id.layoutNoRecordFound;
      RelativeLayout layoutNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecordFound == null) {
        break missingId;
      }

      // Root must be a RelativeLayout or this cast throws before listItems is looked up.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      return new ActivityMyOrdersBinding((RelativeLayout) rootView, layoutNoRecordFound,
          layoutParent, listItems);
    }
    // getResourceName gives a readable name such as id/listItems for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
