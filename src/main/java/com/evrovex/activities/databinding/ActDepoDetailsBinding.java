/*
 * Gives typed access to the deposit details screen. inflate builds R.layout.act_depo_details, and
 * bind resolves nineteen child views by id into one holder, with the root also stored as
 * layoutParent. Of these children only toolbar is wrapped in a nested binding; layoutProgress here
 * is a plain RelativeLayout, so its inner views are not reachable through this class. Any absent
 * child stops bind with a NullPointerException naming that child's resource, so either all fields
 * are set or no instance exists.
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

public final class ActDepoDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and also stored as layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnContactUs;

  @NonNull
  public final ImageView btnCopyReqId;

  @NonNull
  public final TextView btnDownloadInvoice;

  @NonNull
  public final TextView btnViewInvoice;

  @NonNull
  public final LinearLayout layoutInvoice;

  @NonNull
  public final LinearLayout layoutMsg;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Plain container, unlike the coins wallet screen where layoutProgress is a nested binding; its
   * children must be found by the caller.
   */
  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutStatusDetails;

  @NonNull
  public final LinearLayout laytTxnCharge;

  /**
   * Nested binding made by ToolbarLayoutBinding.bind over the child with id toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtInfoTitle;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtReqId;

  @NonNull
  public final TextView txtReqIdTitle;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusDetails;

  @NonNull
  public final TextView txtTxnCharge;

  /**
   * Private, so instances come only from bind, once every one of the twenty views and the root are
   * known to be non-null.
   */
  private ActDepoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnContactUs, @NonNull ImageView btnCopyReqId,
      @NonNull TextView btnDownloadInvoice, @NonNull TextView btnViewInvoice,
      @NonNull LinearLayout layoutInvoice, @NonNull LinearLayout layoutMsg,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutStatusDetails, @NonNull LinearLayout laytTxnCharge,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView txtAmount, @NonNull TextView txtDate,
      @NonNull TextView txtInfoTitle, @NonNull TextView txtMsg, @NonNull TextView txtReqId,
      @NonNull TextView txtReqIdTitle, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusDetails, @NonNull TextView txtTxnCharge) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnCopyReqId = btnCopyReqId;
    this.btnDownloadInvoice = btnDownloadInvoice;
    this.btnViewInvoice = btnViewInvoice;
    this.layoutInvoice = layoutInvoice;
    this.layoutMsg = layoutMsg;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutStatusDetails = layoutStatusDetails;
    this.laytTxnCharge = laytTxnCharge;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtInfoTitle = txtInfoTitle;
    this.txtMsg = txtMsg;
    this.txtReqId = txtReqId;
    this.txtReqIdTitle = txtReqIdTitle;
    this.txtStatus = txtStatus;
    this.txtStatusDetails = txtStatusDetails;
    this.txtTxnCharge = txtTxnCharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDepoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDepoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build fitting layout params while
    // attaching is done separately; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.act_depo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDepoDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnContactUs;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but of another class throws ClassCastException rather than the missing-view error.
      LinearLayout btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnCopyReqId;
      ImageView btnCopyReqId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyReqId == null) {
        break missingId;
      }

      id = R.id.btnDownloadInvoice;
      TextView btnDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.btnViewInvoice;
      TextView btnViewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInvoice == null) {
        break missingId;
      }

      id = R.id.layoutInvoice;
      LinearLayout layoutInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoice == null) {
        break missingId;
      }

      id = R.id.layoutMsg;
      LinearLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      // The root itself serves as layoutParent; a root that is not a RelativeLayout throws
      // ClassCastException here, after the first six lookups have passed.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutStatusDetails;
      LinearLayout layoutStatusDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusDetails == null) {
        break missingId;
      }

      id = R.id.laytTxnCharge;
      LinearLayout laytTxnCharge = ViewBindings.findChildViewById(rootView, id);
      if (laytTxnCharge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the lookup succeeds, so ToolbarLayoutBinding.bind never receives null.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtInfoTitle;
      TextView txtInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitle == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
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

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusDetails;
      TextView txtStatusDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDetails == null) {
        break missingId;
      }

      id = R.id.txtTxnCharge;
      TextView txtTxnCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnCharge == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the first argument and layoutParent
      // are the same root object.
      return new ActDepoDetailsBinding((RelativeLayout) rootView, btnContactUs, btnCopyReqId,
          btnDownloadInvoice, btnViewInvoice, layoutInvoice, layoutMsg, layoutParent,
          layoutProgress, layoutStatusDetails, laytTxnCharge, binding_toolbar, txtAmount, txtDate,
          txtInfoTitle, txtMsg, txtReqId, txtReqIdTitle, txtStatus, txtStatusDetails, txtTxnCharge);
    }
    // Lookups run in field order and stop at the first miss, so if txtMsg and txtTxnCharge are
    // both absent the message names only txtMsg, in the package:id/entry form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
