/*
 * Holds typed references to the eleven child views of the frag_rech_confirm layout, including an
 * operator image of the CircleImageView type, two progress bars, and labels for contact name,
 * number, wallet balance and a deduction warning. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up each child by id, in the same order as the fields, and
 * constructs the binding only when none is missing. All fields are final and set once in the
 * private constructor, and getRoot gives back the RelativeLayout that bind was handed.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragRechConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CircleImageView imgOperator;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ProgressBar progressAddOrder;

  @NonNull
  public final ProgressBar progressData;

  @NonNull
  public final TextView txtBtnConfirm;

  @NonNull
  public final TextView txtContactName;

  @NonNull
  public final TextView txtDeductWarning;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtWalletBal;

  private FragRechConfirmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull CircleImageView imgOperator, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutToolbar, @NonNull ProgressBar progressAddOrder,
      @NonNull ProgressBar progressData, @NonNull TextView txtBtnConfirm,
      @NonNull TextView txtContactName, @NonNull TextView txtDeductWarning,
      @NonNull TextView txtNumber, @NonNull TextView txtWalletBal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgOperator = imgOperator;
    this.layoutData = layoutData;
    this.layoutToolbar = layoutToolbar;
    this.progressAddOrder = progressAddOrder;
    this.progressData = progressData;
    this.txtBtnConfirm = txtBtnConfirm;
    this.txtContactName = txtContactName;
    this.txtDeductWarning = txtDeductWarning;
    this.txtNumber = txtNumber;
    this.txtWalletBal = txtWalletBal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRechConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRechConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root rather than the parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.frag_rech_confirm, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRechConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgOperator;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment. A
      // view with this id but of another class throws ClassCastException here instead of producing
      // null.
      CircleImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.progressAddOrder;
      // progressAddOrder and progressData are separate ProgressBar views, and each needs its own
      // id. If the layout gives them one shared id, both lookups find the same view.
      ProgressBar progressAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (progressAddOrder == null) {
        break missingId;
      }

      id = R.id.progressData;
      ProgressBar progressData = ViewBindings.findChildViewById(rootView, id);
      if (progressData == null) {
        break missingId;
      }

      id = R.id.txtBtnConfirm;
      TextView txtBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnConfirm == null) {
        break missingId;
      }

      id = R.id.txtContactName;
      TextView txtContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactName == null) {
        break missingId;
      }

      // A missing txtDeductWarning stops the scan here, after eight successful lookups, and the
      // last three ids are never checked.
      id = R.id.txtDeductWarning;
      TextView txtDeductWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtDeductWarning == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtWalletBal;
      TextView txtWalletBal = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletBal == null) {
        break missingId;
      }

      // Constructor arguments follow field order. A swap between two same-typed TextViews would
      // still compile but would bind the wrong labels.
      return new FragRechConfirmBinding((RelativeLayout) rootView, btnBack, imgOperator, layoutData,
          layoutToolbar, progressAddOrder, progressData, txtBtnConfirm, txtContactName,
          txtDeductWarning, txtNumber, txtWalletBal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message example: "Missing required view with ID: <package>:id/txtWalletBal" when only the
    // last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
