/*
 * Wraps the act_play_gtway layout, whose only bound view is its RelativeLayout root, exposed both
 * through getRoot and as layoutParent. inflate builds the tree and passes it to bind, which checks
 * and casts the root without any child lookups.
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

public final class ActPlayGtwayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  private ActPlayGtwayBinding(@NonNull RelativeLayout rootView,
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
  public static ActPlayGtwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlayGtwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_play_gtway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPlayGtwayBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null root fail at
    // once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutParent and rootView end up as the same object. A root that is not a RelativeLayout
    // throws ClassCastException here.
    RelativeLayout layoutParent = (RelativeLayout) rootView;

    return new ActPlayGtwayBinding((RelativeLayout) rootView, layoutParent);
  }
}
