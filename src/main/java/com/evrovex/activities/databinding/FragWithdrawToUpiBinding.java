/*
 * Wraps the view tree inflated from the frag_withdraw_to_upi layout and exposes thirteen of its
 * descendants as final fields typed to their widget classes, so callers reach them without their
 * own id lookups. Both inflate overloads end in bind. It looks up each field's id under the root
 * and either builds the binding or throws, naming the first id it could not find. An instance
 * holds only view references set once in the private constructor, so it stays tied to the single
 * tree it was built from.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Binding class for layout: frag_withdraw_to_upi.xml
 */
public final class FragWithdrawToUpiBinding implements ViewBinding {
  /**
   * The tree's top view. bind casts whatever view it is given to RelativeLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText fieldAmnt;

  @NonNull
  public final LinearLayout layoutInputs;

  @NonNull
  public final RelativeLayout layoutSubmitBtn;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final ProgressBar progBarSubmit;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtAmnt;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtGameWalBal;

  @NonNull
  public final TextView txtUpiId;

  /**
   * Private, so instances come only from bind, which has already found a non-null view for every
   * argument.
   */
  private FragWithdrawToUpiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnClose, @NonNull TextView btnSubmit, @NonNull EditText fieldAmnt,
      @NonNull LinearLayout layoutInputs, @NonNull RelativeLayout layoutSubmitBtn,
      @NonNull LinearLayout layoutSuccess, @NonNull ProgressBar progBarSubmit,
      @NonNull LinearLayout toolbar, @NonNull TextView txtAmnt, @NonNull TextView txtError,
      @NonNull TextView txtGameWalBal, @NonNull TextView txtUpiId) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.fieldAmnt = fieldAmnt;
    this.layoutInputs = layoutInputs;
    this.layoutSubmitBtn = layoutSubmitBtn;
    this.layoutSuccess = layoutSuccess;
    this.progBarSubmit = progBarSubmit;
    this.toolbar = toolbar;
    this.txtAmnt = txtAmnt;
    this.txtError = txtError;
    this.txtGameWalBal = txtGameWalBal;
    this.txtUpiId = txtUpiId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawToUpiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's own layout attributes are dropped; use the three-argument form when the view will sit
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawToUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always done by the addView below. When attachToParent is true, parent must not
    // be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_withdraw_to_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawToUpiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the break
    // leaves the block, id still holds that view's id for the message below. Lookups run in field
    // order and stop at the first miss: if both btnSubmit and txtError are absent, only btnSubmit
    // is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldAmnt;
      EditText fieldAmnt = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmnt == null) {
        break missingId;
      }

      id = R.id.layoutInputs;
      LinearLayout layoutInputs = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputs == null) {
        break missingId;
      }

      id = R.id.layoutSubmitBtn;
      RelativeLayout layoutSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitBtn == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.progBarSubmit;
      ProgressBar progBarSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progBarSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAmnt;
      TextView txtAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmnt == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtGameWalBal;
      TextView txtGameWalBal = ViewBindings.findChildViewById(rootView, id);
      if (txtGameWalBal == null) {
        break missingId;
      }

      id = R.id.txtUpiId;
      TextView txtUpiId = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiId == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FragWithdrawToUpiBinding((RelativeLayout) rootView, btnBack, btnClose, btnSubmit,
          fieldAmnt, layoutInputs, layoutSubmitBtn, layoutSuccess, progBarSubmit, toolbar, txtAmnt,
          txtError, txtGameWalBal, txtUpiId);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
