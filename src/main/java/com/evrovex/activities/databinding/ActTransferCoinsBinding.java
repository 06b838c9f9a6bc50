/*
 * Binds the act_transfer_coins layout: a RelativeLayout root holding an ImageView btnBack,
 * TextView views btnTransfer and btnTransferDisabled, a TextInputEditText fieldAmnt, a
 * LinearLayout toolbar and four more TextViews. inflate creates the tree and passes it to bind,
 * which looks up each of the nine children by id in a fixed sequence. If all are found, the
 * binding is built with the root also serving as layoutParent. The first child not found ends the
 * search, and its resource name goes into a NullPointerException.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrovex.activities.R;

public final class ActTransferCoinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnTransfer;

  @NonNull
  public final TextView btnTransferDisabled;

  @NonNull
  public final TextInputEditText fieldAmnt;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtConvertedValue;

  @NonNull
  public final TextView txtMinTrans;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtValueOfCoin;

  private ActTransferCoinsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnTransfer, @NonNull TextView btnTransferDisabled,
      @NonNull TextInputEditText fieldAmnt, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout toolbar, @NonNull TextView txtConvertedValue,
      @NonNull TextView txtMinTrans, @NonNull TextView txtToolbarTitle,
      @NonNull TextView txtValueOfCoin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTransfer = btnTransfer;
    this.btnTransferDisabled = btnTransferDisabled;
    this.fieldAmnt = fieldAmnt;
    this.layoutParent = layoutParent;
    this.toolbar = toolbar;
    this.txtConvertedValue = txtConvertedValue;
    this.txtMinTrans = txtMinTrans;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtValueOfCoin = txtValueOfCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransferCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransferCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // Attaching is then done only when asked, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.act_transfer_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransferCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first so the shared failure path knows which view was missing. With
      // fieldAmnt absent, the exception names fieldAmnt, and toolbar through txtValueOfCoin are
      // never searched.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      TextView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btnTransferDisabled;
      TextView btnTransferDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferDisabled == null) {
        break missingId;
      }

      id = R.id.fieldAmnt;
      TextInputEditText fieldAmnt = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmnt == null) {
        break missingId;
      }

      // No search happens here since layoutParent is the root, so id still holds fieldAmnt's
      // value.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtConvertedValue;
      TextView txtConvertedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtConvertedValue == null) {
        break missingId;
      }

      id = R.id.txtMinTrans;
      TextView txtMinTrans = ViewBindings.findChildViewById(rootView, id);
      if (txtMinTrans == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtValueOfCoin;
      TextView txtValueOfCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtValueOfCoin == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Several share the TextView type,
      // so a swap would still compile and bind the wrong views.
      return new ActTransferCoinsBinding((RelativeLayout) rootView, btnBack, btnTransfer,
          btnTransferDisabled, fieldAmnt, layoutParent, toolbar, txtConvertedValue, txtMinTrans,
          txtToolbarTitle, txtValueOfCoin);
    }
    // getResourceName turns the stored int into package:id/name, so the message ends in
    // id/txtMinTrans when that view was the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
