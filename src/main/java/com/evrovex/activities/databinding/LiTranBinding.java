/*
 * Wraps the li_tran layout so callers reach its views through typed fields instead of repeated
 * findViewById calls. Both inflate overloads build the view tree and end in bind. bind looks up
 * seventeen required child views by id and stores them, together with the root, in final fields.
 * If a child is missing, bind stops at the first one and throws a NullPointerException that names
 * its resource id. The root must be a RelativeLayout and is exposed twice: through getRoot and as
 * layoutParent.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class LiTranBinding implements ViewBinding {
  /**
   * This field is private, and callers reach it through getRoot. It holds the same object as
   * layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar avPendingAmount;

  @NonNull
  public final ImageView btnCopyReqId;

  @NonNull
  public final LinearLayout layoutAddedBy;

  @NonNull
  public final LinearLayout layoutConvertedFromCoins;

  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final LinearLayout layoutOrderDetails;

  @NonNull
  public final LinearLayout layoutOrderTitle;

  /**
   * This view is not looked up by id: bind assigns the root view itself here, so layoutParent and
   * getRoot return the same instance.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout laytPurchasedCoins;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView txtFailed;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtOrderTitle;

  @NonNull
  public final TextView txtReqId;

  @NonNull
  public final TextView txtReqIdTitle;

  @NonNull
  public final TextView txtTransferredToGameWallet;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * child argument for null.
   */
  private LiTranBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar avPendingAmount,
      @NonNull ImageView btnCopyReqId, @NonNull LinearLayout layoutAddedBy,
      @NonNull LinearLayout layoutConvertedFromCoins, @NonNull LinearLayout layoutMsg,
      @NonNull LinearLayout layoutOrderDetails, @NonNull LinearLayout layoutOrderTitle,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout laytPurchasedCoins,
      @NonNull TextView textAmount, @NonNull TextView textDate, @NonNull TextView txtFailed,
      @NonNull TextView txtMsg, @NonNull TextView txtOrderStatus, @NonNull TextView txtOrderTitle,
      @NonNull TextView txtReqId, @NonNull TextView txtReqIdTitle,
      @NonNull TextView txtTransferredToGameWallet) {
    this.rootView = rootView;
    this.avPendingAmount = avPendingAmount;
    this.btnCopyReqId = btnCopyReqId;
    this.layoutAddedBy = layoutAddedBy;
    this.layoutConvertedFromCoins = layoutConvertedFromCoins;
    this.layoutMsg = layoutMsg;
    this.layoutOrderDetails = layoutOrderDetails;
    this.layoutOrderTitle = layoutOrderTitle;
    this.layoutParent = layoutParent;
    this.laytPurchasedCoins = laytPurchasedCoins;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.txtFailed = txtFailed;
    this.txtMsg = txtMsg;
    this.txtOrderStatus = txtOrderStatus;
    this.txtOrderTitle = txtOrderTitle;
    this.txtReqId = txtReqId;
    this.txtReqIdTitle = txtReqIdTitle;
    this.txtTransferredToGameWallet = txtTransferredToGameWallet;
  }

  /**
   * Returns RelativeLayout rather than View, narrowing the ViewBinding signature so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiTranBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have nothing to resolve against,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiTranBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater create LayoutParams of the parent's type for the
    // root without adding it. The explicit addView below does any attaching, so bind always
    // receives the same root.
    View root = inflater.inflate(R.layout.li_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiTranBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // This is a labeled block. Each failed lookup breaks out to the code after the block, where id
    // still holds the id just tried; getting through the block returns instead. Lookups run in
    // field order, so only the first missing view is reported. For example, if both textDate and
    // txtMsg are absent, the message names textDate.
    missingId: {
      id = R.id.avPendingAmount;
      // findChildViewById searches below rootView and yields null when no child has this id.
      // Assigning the result to ProgressBar means a view of another class under this id fails with
      // ClassCastException.
      ProgressBar avPendingAmount = ViewBindings.findChildViewById(rootView, id);
      if (avPendingAmount == null) {
        break missingId;
      }

      id = R.id.btnCopyReqId;
      ImageView btnCopyReqId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyReqId == null) {
        break missingId;
      }

      id = R.id.layoutAddedBy;
      LinearLayout layoutAddedBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddedBy == null) {
        break missingId;
      }

      id = R.id.layoutConvertedFromCoins;
      LinearLayout layoutConvertedFromCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutConvertedFromCoins == null) {
        break missingId;
      }

      id = R.id.layoutMsg;
      LinearLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      id = R.id.layoutOrderDetails;
      LinearLayout layoutOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetails == null) {
        break missingId;
      }

      id = R.id.layoutOrderTitle;
      LinearLayout layoutOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTitle == null) {
        break missingId;
      }

      // The root itself becomes layoutParent. This cast throws ClassCastException, before the
      // later lookups run, when rootView is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.laytPurchasedCoins;
      LinearLayout laytPurchasedCoins = ViewBindings.findChildViewById(rootView, id);
      if (laytPurchasedCoins == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.txtFailed;
      TextView txtFailed = ViewBindings.findChildViewById(rootView, id);
      if (txtFailed == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtOrderStatus;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txtOrderTitle;
      TextView txtOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTitle == null) {
        break missingId;
      }

      id = R.id.txtReqId;
      TextView txtReqId = ViewBindings.findChildViewById(rootView, id);
      if (txtReqId == null) {
        break missingId;
      }

      id = R.id.txtReqIdTitle;
      TextView txtReqIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReqIdTitle == null) {
        break missingId;
      }

      id = R.id.txtTransferredToGameWallet;
      TextView txtTransferredToGameWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferredToGameWallet == null) {
        break missingId;
      }

      // rootView and layoutParent are passed as separate arguments, although they are the same
      // object.
      return new LiTranBinding((RelativeLayout) rootView, avPendingAmount, btnCopyReqId,
          layoutAddedBy, layoutConvertedFromCoins, layoutMsg, layoutOrderDetails, layoutOrderTitle,
          layoutParent, laytPurchasedCoins, textAmount, textDate, txtFailed, txtMsg, txtOrderStatus,
          txtOrderTitle, txtReqId, txtReqIdTitle, txtTransferredToGameWallet);
    }
    // getResourceName gives "package:type/entry", for example
    // "com.evrovex.activities:id/textDate". A missing view therefore names its id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so handlers
    // for that type also catch a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
