/*
 * Binds the list_item_req_progress layout, exposing no child views: the binding holds only its
 * LinearLayout root. inflate builds the tree, attaches it to the given parent when attachToParent
 * is true, and passes it to bind. bind rejects a null root and casts the rest.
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

public final class ListItemReqProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemReqProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReqProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReqProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here because of the false flag; attaching happens in
    // the addView below.
    View root = inflater.inflate(R.layout.list_item_req_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReqProgressBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a LinearLayout fails on
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemReqProgressBinding((LinearLayout) rootView);
  }
}
