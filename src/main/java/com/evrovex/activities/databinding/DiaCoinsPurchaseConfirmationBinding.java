/*
 * Binds the dia_coins_purchase_confirmation layout into one object of final view references: a
 * card holding a copy-ID control, negative and positive actions and several text views. inflate
 * creates the tree and hands it to bind, which finds the eight children by ID in declaration order
 * and throws on the first one that is absent. A returned binding therefore always has every field
 * set.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

/**
 * The private constructor means instances come only from inflate or bind.
 */
public final class DiaCoinsPurchaseConfirmationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a LinearLayout, so the layout must give this ID to a LinearLayout or a subclass;
   * any other view type fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCopyUserId;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final TextView txtInsufficientBal;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtWalBal;

  private DiaCoinsPurchaseConfirmationBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnCopyUserId, @NonNull TextView btnNeg, @NonNull TextView btnPos,
      @NonNull TextView txtInsufficientBal, @NonNull TextView txtMsg, @NonNull TextView txtUserId,
      @NonNull TextView txtUserName, @NonNull TextView txtWalBal) {
    this.rootView = rootView;
    this.btnCopyUserId = btnCopyUserId;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.txtInsufficientBal = txtInsufficientBal;
    this.txtMsg = txtMsg;
    this.txtUserId = txtUserId;
    this.txtUserName = txtUserName;
    this.txtWalBal = txtWalBal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaCoinsPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaCoinsPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call; the parent only shapes the root's layout parameters,
    // and the separate addView below does the attaching.
    View root = inflater.inflate(R.layout.dia_coins_purchase_confirmation, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaCoinsPurchaseConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out here, leaving id set to the failing ID for the error message
    // after the block.
    missingId: {
      id = R.id.btnCopyUserId;
      LinearLayout btnCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUserId == null) {
        break missingId;
      }

      id = R.id.btnNeg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btnPos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.txtInsufficientBal;
      TextView txtInsufficientBal = ViewBindings.findChildViewById(rootView, id);
      if (txtInsufficientBal == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtWalBal;
      TextView txtWalBal = ViewBindings.findChildViewById(rootView, id);
      if (txtWalBal == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all eight lookups, so a wrong root type is
      // detected after the missing-view checks rather than before them.
      return new DiaCoinsPurchaseConfirmationBinding((CardView) rootView, btnCopyUserId, btnNeg,
          btnPos, txtInsufficientBal, txtMsg, txtUserId, txtUserName, txtWalBal);
    }
    // For a missing txtWalBal, for example, getResourceName yields a name ending in id/txtWalBal,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
