/*
 * Wraps the act_sab_paisa_pay layout, whose only bound view is its RelativeLayout root, offered
 * both by getRoot and as laytParent. inflate creates the tree and forwards it to bind. bind needs
 * no child lookups, so it can fail only on a null or non-RelativeLayout root.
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

public final class ActSabPaisaPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout laytParent;

  private ActSabPaisaPayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout laytParent) {
    this.rootView = rootView;
    this.laytParent = laytParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSabPaisaPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSabPaisaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_sab_paisa_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSabPaisaPayBinding bind(@NonNull View rootView) {
    // @NonNull is a hint only, so a null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // laytParent is the root cast to RelativeLayout, so both fields hold one object.
    RelativeLayout laytParent = (RelativeLayout) rootView;

    return new ActSabPaisaPayBinding((RelativeLayout) rootView, laytParent);
  }
}
