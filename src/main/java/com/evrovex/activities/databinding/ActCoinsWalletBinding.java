/*
 * Gives typed access to the views of the coins wallet screen. inflate builds the view tree from
 * R.layout.act_coins_wallet and hands it to bind, which looks up each required child by id and
 * packs them into one holder whose fields cannot be reassigned. The progress and toolbar
 * sub-layouts are wrapped in their own binding objects, so callers reach their inner views through
 * layoutProgress and toolbar. Callers can also call bind directly on a view tree they already
 * hold, as long as its root is a RelativeLayout.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActCoinsWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPurchaseCoins;

  @NonNull
  public final LinearLayout btnTransfer;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Nested binding made by LayoutProgressBinding.bind over the child with id layoutProgress, not
   * the plain view itself.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout layoutTransHeader;

  @NonNull
  public final RecyclerView listItems;

  /**
   * Nested binding over the child with id toolbar, so toolbar views are reached as toolbar's own
   * fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtBal;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActCoinsWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPurchaseCoins, @NonNull LinearLayout btnTransfer,
      @NonNull RelativeLayout layoutNoData, @NonNull RelativeLayout layoutParent,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull LinearLayout layoutTransHeader,
      @NonNull RecyclerView listItems, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView txtBal) {
    this.rootView = rootView;
    this.btnPurchaseCoins = btnPurchaseCoins;
    this.btnTransfer = btnTransfer;
    this.layoutNoData = layoutNoData;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutTransHeader = layoutTransHeader;
    this.listItems = listItems;
    this.toolbar = toolbar;
    this.txtBal = txtBal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCoinsWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCoinsWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while attaching is left to the next step; attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.act_coins_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCoinsWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnPurchaseCoins;
      LinearLayout btnPurchaseCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseCoins == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      LinearLayout btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // The root itself serves as layoutParent, so no lookup is needed, but a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The progress child is wrapped only after its lookup succeeds, so
      // LayoutProgressBinding.bind never sees null.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layoutTransHeader;
      LinearLayout layoutTransHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransHeader == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActCoinsWalletBinding((RelativeLayout) rootView, btnPurchaseCoins, btnTransfer,
          layoutNoData, layoutParent, binding_layoutProgress, layoutTransHeader, listItems,
          binding_toolbar, txtBal);
    }
    // Lookups run in field order and stop at the first miss, so if listItems and txtBal are both
    // absent only listItems is named, in the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
