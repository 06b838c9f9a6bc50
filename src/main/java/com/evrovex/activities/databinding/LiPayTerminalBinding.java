/*
 * Gives typed access to the views of the R.layout.li_pay_terminal layout: thirteen child views
 * under a LinearLayout root. inflate builds the tree from that layout, and bind finds the views by
 * id one after another, passing them with the root to the private constructor. Ten of the views
 * are LinearLayouts, including the two named as buttons, and three are TextViews. No field aliases
 * the root here; it is reached through getRoot().
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiPayTerminalBinding implements ViewBinding {
  /**
   * Only reachable through getRoot(); no other field refers to the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a Button, so bind requires the btnCopyUserId element to be a
   * LinearLayout; a different view type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCopyUserId;

  @NonNull
  public final LinearLayout btnTutLink;

  @NonNull
  public final LinearLayout layoutActive;

  /**
   * layoutAutoCaptureUpiPay and layoutAutoCaptureUpiPay2 are separate views with separate ids;
   * bind fails if either one is absent.
   */
  @NonNull
  public final LinearLayout layoutAutoCaptureUpiPay;

  @NonNull
  public final LinearLayout layoutAutoCaptureUpiPay2;

  @NonNull
  public final LinearLayout layoutDisabled;

  @NonNull
  public final LinearLayout layoutQrPay;

  @NonNull
  public final LinearLayout layoutQrPay2;

  @NonNull
  public final LinearLayout layoutShopeePay;

  @NonNull
  public final LinearLayout layoutShopeePay2;

  @NonNull
  public final TextView txtTitleActive;

  @NonNull
  public final TextView txtTitleDisabled;

  @NonNull
  public final TextView txtUserId;

  /**
   * Private: bind builds instances after null-checking the thirteen looked-up views; rootView is
   * the caller's non-null argument cast to LinearLayout.
   */
  private LiPayTerminalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCopyUserId, @NonNull LinearLayout btnTutLink,
      @NonNull LinearLayout layoutActive, @NonNull LinearLayout layoutAutoCaptureUpiPay,
      @NonNull LinearLayout layoutAutoCaptureUpiPay2, @NonNull LinearLayout layoutDisabled,
      @NonNull LinearLayout layoutQrPay, @NonNull LinearLayout layoutQrPay2,
      @NonNull LinearLayout layoutShopeePay, @NonNull LinearLayout layoutShopeePay2,
      @NonNull TextView txtTitleActive, @NonNull TextView txtTitleDisabled,
      @NonNull TextView txtUserId) {
    this.rootView = rootView;
    this.btnCopyUserId = btnCopyUserId;
    this.btnTutLink = btnTutLink;
    this.layoutActive = layoutActive;
    this.layoutAutoCaptureUpiPay = layoutAutoCaptureUpiPay;
    this.layoutAutoCaptureUpiPay2 = layoutAutoCaptureUpiPay2;
    this.layoutDisabled = layoutDisabled;
    this.layoutQrPay = layoutQrPay;
    this.layoutQrPay2 = layoutQrPay2;
    this.layoutShopeePay = layoutShopeePay;
    this.layoutShopeePay2 = layoutShopeePay2;
    this.txtTitleActive = txtTitleActive;
    this.txtTitleDisabled = txtTitleDisabled;
    this.txtUserId = txtUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPayTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiPayTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the new root rather than parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.li_pay_terminal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPayTerminalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No cast of the root happens until the constructor call, so a missing btnCopyUserId is
      // reported before a wrong root type would be.
      id = R.id.btnCopyUserId;
      LinearLayout btnCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUserId == null) {
        break missingId;
      }

      id = R.id.btnTutLink;
      LinearLayout btnTutLink = ViewBindings.findChildViewById(rootView, id);
      if (btnTutLink == null) {
        break missingId;
      }

      id = R.id.layoutActive;
      LinearLayout layoutActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutActive == null) {
        break missingId;
      }

      id = R.id.layoutAutoCaptureUpiPay;
      LinearLayout layoutAutoCaptureUpiPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoCaptureUpiPay == null) {
        break missingId;
      }

      id = R.id.layoutAutoCaptureUpiPay2;
      LinearLayout layoutAutoCaptureUpiPay2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoCaptureUpiPay2 == null) {
        break missingId;
      }

      id = R.id.layoutDisabled;
      LinearLayout layoutDisabled = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisabled == null) {
        break missingId;
      }

      id = R.id.layoutQrPay;
      LinearLayout layoutQrPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrPay == null) {
        break missingId;
      }

      id = R.id.layoutQrPay2;
      LinearLayout layoutQrPay2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrPay2 == null) {
        break missingId;
      }

      id = R.id.layoutShopeePay;
      LinearLayout layoutShopeePay = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopeePay == null) {
        break missingId;
      }

      id = R.id.layoutShopeePay2;
      LinearLayout layoutShopeePay2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopeePay2 == null) {
        break missingId;
      }

      id = R.id.txtTitleActive;
      TextView txtTitleActive = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleActive == null) {
        break missingId;
      }

      id = R.id.txtTitleDisabled;
      TextView txtTitleDisabled = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDisabled == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      // Here the root is cast to LinearLayout, the only place in bind that does so; a root of
      // another type throws ClassCastException after all thirteen lookups succeed.
      return new LiPayTerminalBinding((LinearLayout) rootView, btnCopyUserId, btnTutLink,
          layoutActive, layoutAutoCaptureUpiPay, layoutAutoCaptureUpiPay2, layoutDisabled,
          layoutQrPay, layoutQrPay2, layoutShopeePay, layoutShopeePay2, txtTitleActive,
          txtTitleDisabled, txtUserId);
    }
    // id is the first failed lookup. For example, if btnCopyUserId and btnTutLink are found but
    // layoutActive is not, the message names package:id/layoutActive and ten ids stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
