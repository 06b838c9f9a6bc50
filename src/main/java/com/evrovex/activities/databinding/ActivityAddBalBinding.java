/*
 * Gives typed access to the views of the activity_add_bal layout: the payment option buttons,
 * their containers, two progress overlays, an icon and an alert text. inflate creates the view
 * tree and always passes its root to bind. bind looks up each required view by ID in a fixed order
 * and throws as soon as one is absent, naming that ID. The root is reached through both getRoot
 * and layoutParent, and all fields are final.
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

import com.evrovex.activities.R;

/**
 * Each public field is non-null once construction succeeds, because bind checks every lookup
 * before calling the private constructor.
 */
public final class ActivityAddBalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnGPay;

  @NonNull
  public final LinearLayout btnPaytm;

  @NonNull
  public final LinearLayout btnPaytmWallet;

  @NonNull
  public final LinearLayout btnPhonepe;

  @NonNull
  public final LinearLayout btnRazorPay;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout layoutLogo;

  /**
   * Set from the root itself rather than by an ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Unlike some other screens' layoutProgress, both progress containers here are plain
   * RelativeLayouts found by ID, not nested bindings.
   */
  @NonNull
  public final RelativeLayout layoutPaymentMethodProgress;

  @NonNull
  public final LinearLayout layoutPaymentOpt;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutRazorPay;

  @NonNull
  public final LinearLayout layoutUpiApps;

  @NonNull
  public final TextView textPaymentAlert;

  /**
   * Private, so an instance can only come from bind after all fourteen lookups have succeeded.
   */
  private ActivityAddBalBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnGPay,
      @NonNull LinearLayout btnPaytm, @NonNull LinearLayout btnPaytmWallet,
      @NonNull LinearLayout btnPhonepe, @NonNull LinearLayout btnRazorPay,
      @NonNull ImageView imgIcon, @NonNull RelativeLayout layoutLogo,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutPaymentMethodProgress,
      @NonNull LinearLayout layoutPaymentOpt, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutRazorPay, @NonNull LinearLayout layoutUpiApps,
      @NonNull TextView textPaymentAlert) {
    this.rootView = rootView;
    this.btnGPay = btnGPay;
    this.btnPaytm = btnPaytm;
    this.btnPaytmWallet = btnPaytmWallet;
    this.btnPhonepe = btnPhonepe;
    this.btnRazorPay = btnRazorPay;
    this.imgIcon = imgIcon;
    this.layoutLogo = layoutLogo;
    this.layoutParent = layoutParent;
    this.layoutPaymentMethodProgress = layoutPaymentMethodProgress;
    this.layoutPaymentOpt = layoutPaymentOpt;
    this.layoutProgress = layoutProgress;
    this.layoutRazorPay = layoutRazorPay;
    this.layoutUpiApps = layoutUpiApps;
    this.textPaymentAlert = textPaymentAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; a supplied parent only
    // shapes its layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_add_bal, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBalBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the throw after the block can report the view that
    // failed.
    int id;
    // A failed lookup breaks out of this block; falling through to the return means every view was
    // found. Only the first missing ID in lookup order is reported, so if btnGPay and
    // textPaymentAlert are both absent, the message names btnGPay.
    missingId: {
      id = R.id.btnGPay;
      // Returns null when no descendant has the ID; a view with that ID but another class fails on
      // assignment with ClassCastException.
      LinearLayout btnGPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGPay == null) {
        break missingId;
      }

      id = R.id.btnPaytm;
      LinearLayout btnPaytm = ViewBindings.findChildViewById(rootView, id);
      if (btnPaytm == null) {
        break missingId;
      }

      id = R.id.btnPaytmWallet;
      LinearLayout btnPaytmWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnPaytmWallet == null) {
        break missingId;
      }

      id = R.id.btnPhonepe;
      LinearLayout btnPhonepe = ViewBindings.findChildViewById(rootView, id);
      if (btnPhonepe == null) {
        break missingId;
      }

      id = R.id.btnRazorPay;
      LinearLayout btnRazorPay = ViewBindings.findChildViewById(rootView, id);
      if (btnRazorPay == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      RelativeLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutPaymentMethodProgress;
      RelativeLayout layoutPaymentMethodProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethodProgress == null) {
        break missingId;
      }

      id = R.id.layoutPaymentOpt;
      LinearLayout layoutPaymentOpt = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentOpt == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      // A plain lookup: no nested binding is built for this container.
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutRazorPay;
      LinearLayout layoutRazorPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutRazorPay == null) {
        break missingId;
      }

      id = R.id.layoutUpiApps;
      LinearLayout layoutUpiApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpiApps == null) {
        break missingId;
      }

      id = R.id.textPaymentAlert;
      TextView textPaymentAlert = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentAlert == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutParent.
      return new ActivityAddBalBinding((RelativeLayout) rootView, btnGPay, btnPaytm,
          btnPaytmWallet, btnPhonepe, btnRazorPay, imgIcon, layoutLogo, layoutParent,
          layoutPaymentMethodProgress, layoutPaymentOpt, layoutProgress, layoutRazorPay,
          layoutUpiApps, textPaymentAlert);
    }
    // Converts the int ID to its resource name, such as id/btnPhonepe, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
