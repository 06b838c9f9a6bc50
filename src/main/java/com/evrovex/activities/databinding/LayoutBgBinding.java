/*
 * Wraps a layout_bg tree whose root is a LinearLayout and that exposes no child views, so the
 * binding carries only the root. inflate creates the tree and hands it to bind, which rejects null
 * and casts.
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

/**
 * Binding class for layout: layout_bg.xml
 */
public final class LayoutBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is checked here and reported by the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutBgBinding((LinearLayout) rootView);
  }
}
