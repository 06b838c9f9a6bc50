/*
 * Binds the act_play_prods layout: a RelativeLayout root holding a RelativeLayout layoutNoData, a
 * RecyclerView, a ProgressBar and an included toolbar that gets its own ToolbarLayoutBinding.
 * inflate creates the tree and hands it to bind. bind resolves each child by id in a fixed order
 * and either returns a fully populated binding or throws naming the first absent id.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActPlayProdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final ProgressBar mProgBar;

  /**
   * Nested binding built from the toolbar child, kept here instead of the raw View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActPlayProdsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutNoData, @NonNull RelativeLayout layoutParent,
      @NonNull RecyclerView listItems, @NonNull ProgressBar mProgBar,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutParent = layoutParent;
    this.listItems = listItems;
    this.mProgBar = mProgBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPlayProdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlayProdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_play_prods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPlayProdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, with listItems absent the exception names listItems, and mProgBar and toolbar are
      // never searched.
      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // The root is itself layoutParent, so no lookup is made and id is left unchanged.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.mProgBar;
      ProgressBar mProgBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call sits after the toolbar null check but has no check of its own, so how a toolbar
      // with unexpected contents is handled is decided inside ToolbarLayoutBinding.bind.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActPlayProdsBinding((RelativeLayout) rootView, layoutNoData, layoutParent,
          listItems, mProgBar, binding_toolbar);
    }
    // getResourceName gives the full package:id/name form, which is appended to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
