/*
 * Wraps the view tree of R.layout.act_get_order_details and exposes only its RelativeLayout root.
 * Both inflate overloads end in bind, which checks for null and casts without looking up any child
 * view.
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

public final class ActGetOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActGetOrderDetailsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGetOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGetOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_get_order_details, parent, false);
    // When attachToParent is true with a null parent, this call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGetOrderDetailsBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a binding with a null
    // root could be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActGetOrderDetailsBinding((RelativeLayout) rootView);
  }
}
