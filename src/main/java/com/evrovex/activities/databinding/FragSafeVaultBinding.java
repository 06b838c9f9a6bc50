/*
 * Gives direct, final references to the fifteen id-bearing views of the frag_safe_vault layout, a
 * RelativeLayout root. The views include take-in and take-out controls, an amount field, a submit
 * area with its own progress bar, error and success labels, and two balance labels. The inflate
 * overloads build the view tree and call bind. bind walks the ids in field order and, only if all
 * are present, passes them to the private constructor. The binding holds no logic of its own;
 * which views are visible and what the labels say are set by its callers through these fields.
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

public final class FragSafeVaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnTakeIn;

  @NonNull
  public final TextView btnTakeOut;

  @NonNull
  public final EditText fieldAmnt;

  @NonNull
  public final ImageView imgActionIcon;

  @NonNull
  public final LinearLayout layoutEnterAmnt;

  @NonNull
  public final RelativeLayout layoutSubmitBtn;

  @NonNull
  public final ProgressBar progBarSubmit;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtEnterAmntAction;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtGameWalBal;

  @NonNull
  public final TextView txtSafeWalBal;

  @NonNull
  public final TextView txtSuccess;

  private FragSafeVaultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSubmit, @NonNull TextView btnTakeIn, @NonNull TextView btnTakeOut,
      @NonNull EditText fieldAmnt, @NonNull ImageView imgActionIcon,
      @NonNull LinearLayout layoutEnterAmnt, @NonNull RelativeLayout layoutSubmitBtn,
      @NonNull ProgressBar progBarSubmit, @NonNull LinearLayout toolbar,
      @NonNull TextView txtEnterAmntAction, @NonNull TextView txtError,
      @NonNull TextView txtGameWalBal, @NonNull TextView txtSafeWalBal,
      @NonNull TextView txtSuccess) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.btnTakeIn = btnTakeIn;
    this.btnTakeOut = btnTakeOut;
    this.fieldAmnt = fieldAmnt;
    this.imgActionIcon = imgActionIcon;
    this.layoutEnterAmnt = layoutEnterAmnt;
    this.layoutSubmitBtn = layoutSubmitBtn;
    this.progBarSubmit = progBarSubmit;
    this.toolbar = toolbar;
    this.txtEnterAmntAction = txtEnterAmntAction;
    this.txtError = txtError;
    this.txtGameWalBal = txtGameWalBal;
    this.txtSafeWalBal = txtSafeWalBal;
    this.txtSuccess = txtSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSafeVaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not applied until the caller adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSafeVaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root rather than the parent; bind
    // casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.frag_safe_vault, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSafeVaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Assignments are unchecked generic casts, so a view carrying the right id but the wrong
      // class throws ClassCastException at that line rather than being reported as missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTakeIn;
      TextView btnTakeIn = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeIn == null) {
        break missingId;
      }

      id = R.id.btnTakeOut;
      TextView btnTakeOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeOut == null) {
        break missingId;
      }

      id = R.id.fieldAmnt;
      // fieldAmnt is typed as a plain EditText. A TextInputEditText with this id would still bind,
      // because it extends EditText.
      EditText fieldAmnt = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmnt == null) {
        break missingId;
      }

      id = R.id.imgActionIcon;
      ImageView imgActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgActionIcon == null) {
        break missingId;
      }

      id = R.id.layoutEnterAmnt;
      LinearLayout layoutEnterAmnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterAmnt == null) {
        break missingId;
      }

      id = R.id.layoutSubmitBtn;
      // layoutSubmitBtn is a RelativeLayout, unlike the LinearLayout containers. A change of that
      // container type in the layout must be matched here, or the assignment throws.
      RelativeLayout layoutSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitBtn == null) {
        break missingId;
      }

      id = R.id.progBarSubmit;
      ProgressBar progBarSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progBarSubmit == null) {
        break missingId;
      }

      // toolbar is bound as a LinearLayout. Whatever view holds this id must be a LinearLayout or
      // a subclass of it.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtEnterAmntAction;
      TextView txtEnterAmntAction = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterAmntAction == null) {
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

      id = R.id.txtSafeWalBal;
      TextView txtSafeWalBal = ViewBindings.findChildViewById(rootView, id);
      if (txtSafeWalBal == null) {
        break missingId;
      }

      // Last of the fifteen lookups. If only txtSuccess is absent, all fourteen earlier lookups
      // run before the block is left with this id.
      id = R.id.txtSuccess;
      TextView txtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccess == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several are TextViews, so a swap
      // compiles but binds the wrong views.
      return new FragSafeVaultBinding((RelativeLayout) rootView, btnBack, btnSubmit, btnTakeIn,
          btnTakeOut, fieldAmnt, imgActionIcon, layoutEnterAmnt, layoutSubmitBtn, progBarSubmit,
          toolbar, txtEnterAmntAction, txtError, txtGameWalBal, txtSafeWalBal, txtSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names one id in "<package>:id/<entry>" form, for example
    // txtSuccess when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
