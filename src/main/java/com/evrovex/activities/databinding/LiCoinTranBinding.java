/*
 * Ties the li_coin_tran layout to typed view references: a root LinearLayout and seven TextViews.
 * The inflate overloads build the view tree and pass its root to bind. bind checks the children in
 * a fixed order and builds the immutable holder only when all seven are present; otherwise it
 * throws with the name of the first missing ID.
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

public final class LiCoinTranBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtAmnt;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDebit;

  @NonNull
  public final TextView txtFailed;

  @NonNull
  public final TextView txtPending;

  @NonNull
  public final TextView txtType;

  private LiCoinTranBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull TextView txtAmnt, @NonNull TextView txtCredit, @NonNull TextView txtDate,
      @NonNull TextView txtDebit, @NonNull TextView txtFailed, @NonNull TextView txtPending,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.txtAmnt = txtAmnt;
    this.txtCredit = txtCredit;
    this.txtDate = txtDate;
    this.txtDebit = txtDebit;
    this.txtFailed = txtFailed;
    this.txtPending = txtPending;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCoinTranBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCoinTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the root view is returned here; a later
    // addView attaches it when the caller asks.
    View root = inflater.inflate(R.layout.li_coin_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCoinTranBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this labeled block early, and the code after it reports whichever ID
    // was assigned last. For example, if txtAmnt and txtCredit are found but txtDate is not, id is
    // R.id.txtDate, and txtDebit through txtType are never looked up.
    missingId: {
      // The cast happens before any child lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtAmnt;
      TextView txtAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmnt == null) {
        break missingId;
      }

      id = R.id.txtCredit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDebit;
      TextView txtDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtDebit == null) {
        break missingId;
      }

      id = R.id.txtFailed;
      TextView txtFailed = ViewBindings.findChildViewById(rootView, id);
      if (txtFailed == null) {
        break missingId;
      }

      id = R.id.txtPending;
      TextView txtPending = ViewBindings.findChildViewById(rootView, id);
      if (txtPending == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new LiCoinTranBinding((LinearLayout) rootView, layoutParent, txtAmnt, txtCredit,
          txtDate, txtDebit, txtFailed, txtPending, txtType);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
