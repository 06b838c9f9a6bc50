/*
 * Wraps the root of the act_my_mr_orders layout with its list and its no-data container. Callers
 * create it through inflate or bind, which fails fast when either child is absent. Both
 * layoutParent and getRoot give back the root view itself.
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

public final class ActMyMrOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child container, distinct from the root; whether it shows or hides depends on callers.
   */
  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView listItems;

  private ActMyMrOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutNoData, @NonNull RelativeLayout layoutParent,
      @NonNull RecyclerView listItems) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutParent = layoutParent;
    this.listItems = listItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyMrOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyMrOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees the layout's own root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.act_my_mr_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyMrOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // The cast has no null check because the root was passed in non-null; it throws
      // ClassCastException for a non-RelativeLayout root.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.listItems;
      RecyclerView listItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      // Reached only when both layoutNoData and listItems were found.
      return new ActMyMrOrdersBinding((RelativeLayout) rootView, layoutNoData, layoutParent,
          listItems);
    }
    // id still holds the ID whose lookup returned null, and that ID is the one named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
