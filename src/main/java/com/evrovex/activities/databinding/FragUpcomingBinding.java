/*
 * Gives typed access to the frag_upcoming layout: a RelativeLayout root holding an empty-state
 * layout, a RecyclerView and a ProgressBar. The inflate overloads build the view tree and hand it
 * to bind. bind resolves all three children by id before the private constructor stores them, so
 * an instance exists only when every view was found.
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

public final class FragUpcomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout laytNoData;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final ProgressBar mProgBar;

  private FragUpcomingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout laytNoData,
      @NonNull RecyclerView listItems, @NonNull ProgressBar mProgBar) {
    this.rootView = rootView;
    this.laytNoData = laytNoData;
    this.listItems = listItems;
    this.mProgBar = mProgBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which is what bind needs; adding it to parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.frag_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUpcomingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Children are checked in the order laytNoData, listItems, mProgBar; the first absent one
      // stops the search and its id ends up in the exception.
      id = R.id.laytNoData;
      RelativeLayout laytNoData = ViewBindings.findChildViewById(rootView, id);
      if (laytNoData == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragUpcomingBinding((RelativeLayout) rootView, laytNoData, listItems, mProgBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
