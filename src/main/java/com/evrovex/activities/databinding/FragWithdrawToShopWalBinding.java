/*
 * Binds the frag_withdraw_to_shop_wal layout. Its RelativeLayout root holds a back image, an
 * amount EditText, a submit TextView, a ProgressBar, input and success layouts, and text views for
 * amount, error, game wallet balance and a page-close timer. inflate builds the tree and passes it
 * to bind, which resolves all twelve children by id in field order before the private constructor
 * stores them. A missing child ends bind with a NullPointerException naming the first absent id,
 * so a returned instance has every field set.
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

public final class FragWithdrawToShopWalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Typed as EditText so callers can read the entered amount through getText without a cast.
   */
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
  public final TextView txtPageCloseTimer;

  /**
   * Thirteen parameters, the root first and then the children in field order; only bind calls it.
   */
  private FragWithdrawToShopWalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSubmit, @NonNull EditText fieldAmnt, @NonNull LinearLayout layoutInputs,
      @NonNull RelativeLayout layoutSubmitBtn, @NonNull LinearLayout layoutSuccess,
      @NonNull ProgressBar progBarSubmit, @NonNull LinearLayout toolbar, @NonNull TextView txtAmnt,
      @NonNull TextView txtError, @NonNull TextView txtGameWalBal,
      @NonNull TextView txtPageCloseTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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
    this.txtPageCloseTimer = txtPageCloseTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawToShopWalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawToShopWalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself, which bind
    // needs; a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_withdraw_to_shop_wal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawToShopWalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups go from btnBack, btnSubmit and fieldAmnt onward to txtPageCloseTimer. If, say,
      // fieldAmnt and txtError were both absent, the error names fieldAmnt and txtError is never
      // checked.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.txtPageCloseTimer;
      TextView txtPageCloseTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtPageCloseTimer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast fails if the root is not a
      // RelativeLayout.
      return new FragWithdrawToShopWalBinding((RelativeLayout) rootView, btnBack, btnSubmit,
          fieldAmnt, layoutInputs, layoutSubmitBtn, layoutSuccess, progBarSubmit, toolbar, txtAmnt,
          txtError, txtGameWalBal, txtPageCloseTimer);
    }
    // id holds the value from the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
