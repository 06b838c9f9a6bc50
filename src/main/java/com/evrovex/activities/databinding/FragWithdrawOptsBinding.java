/*
 * Binds the frag_withdraw_opts layout: a RelativeLayout root with a back ImageView and five
 * LinearLayouts. inflate builds the tree and passes it to bind. bind looks up each of the six
 * children by id, stops at the first missing one and reports it in a NullPointerException;
 * otherwise it builds the instance through the private constructor. The fields are final, so one
 * instance always points at the same views of one inflated tree.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class FragWithdrawOptsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnShopWallet;

  @NonNull
  public final LinearLayout btnUpiId;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * Unlike the field of the same name in the wallet binding, this is a plain LinearLayout, not a
   * nested binding.
   */
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so bind is the only way to get an instance, and all six views are checked first.
   */
  private FragWithdrawOptsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnShopWallet, @NonNull LinearLayout btnUpiId,
      @NonNull LinearLayout layoutData, @NonNull LinearLayout layoutProgress,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShopWallet = btnShopWallet;
    this.btnUpiId = btnUpiId;
    this.layoutData = layoutData;
    this.layoutProgress = layoutProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawOptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawOptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; when asked, the tree is added to it in
    // the next step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.frag_withdraw_opts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawOptsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Ids such as btnBack and toolbar also appear in other layouts, but the search covers only
      // rootView's subtree, so only this layout's views are matched.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShopWallet;
      LinearLayout btnShopWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnShopWallet == null) {
        break missingId;
      }

      id = R.id.btnUpiId;
      LinearLayout btnUpiId = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiId == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching the return type of getRoot.
      return new FragWithdrawOptsBinding((RelativeLayout) rootView, btnBack, btnShopWallet, btnUpiId,
          layoutData, layoutProgress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
