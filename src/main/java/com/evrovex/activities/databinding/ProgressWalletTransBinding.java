/*
 * Binds the progress_wallet_trans layout, whose root is a plain RelativeLayout. inflate creates
 * the tree and passes it to bind, which checks the root for null. bind then exposes the root both
 * through getRoot and as layoutProgress, without searching for children.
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

public final class ProgressWalletTransBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutProgress;

  private ProgressWalletTransBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgress) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWalletTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWalletTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes LayoutParams only; the false flag leaves attaching to the addView
    // call below.
    View root = inflater.inflate(R.layout.progress_wallet_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWalletTransBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutProgress is the root itself, cast to RelativeLayout, so a root of any other class
    // throws ClassCastException.
    RelativeLayout layoutProgress = (RelativeLayout) rootView;

    return new ProgressWalletTransBinding((RelativeLayout) rootView, layoutProgress);
  }
}
