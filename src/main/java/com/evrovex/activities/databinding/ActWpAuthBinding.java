/*
 * Wraps the act_wp_auth layout, whose root is the only view it exposes. inflate builds the tree
 * and hands it to bind, which does no child lookups and so never fails on a missing ID.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.activities.R;

public final class ActWpAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  private ActWpAuthBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutParent) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWpAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWpAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root; a parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_wp_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWpAuthBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this check reports a null root by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold the same object, and a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout layoutParent = (RelativeLayout) rootView;

    return new ActWpAuthBinding((RelativeLayout) rootView, layoutParent);
  }
}
