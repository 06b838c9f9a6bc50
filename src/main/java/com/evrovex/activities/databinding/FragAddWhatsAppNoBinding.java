/*
 * Gives typed access to the views of the frag_add_whats_app_no layout, including two
 * TextInputEditText fields and one TextInputLayout from the Material Components library. The
 * inflate overloads build the tree from R.layout.frag_add_whats_app_no and pass its root to bind.
 * bind finds ten children by ID in field order and stops at the first absent one with an exception
 * naming it. Only a binding whose every field refers to a view is ever returned.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrovex.activities.R;

public final class FragAddWhatsAppNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnUpdate;

  /**
   * Typed as TextInputEditText, so callers read and set the entered text through the usual
   * EditText methods.
   */
  @NonNull
  public final TextInputEditText fieldConfirmNum;

  @NonNull
  public final TextInputEditText fieldNum;

  @NonNull
  public final LinearLayout layoutInputs;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Held as the Material TextInputLayout type, which offers methods such as setError for showing a
   * message under its input.
   */
  @NonNull
  public final TextInputLayout tilConfirmNum;

  /**
   * Private and only storing references; bind is the one caller, and it passes nothing it has not
   * checked for null.
   */
  private FragAddWhatsAppNoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnClose, @NonNull TextView btnUpdate,
      @NonNull TextInputEditText fieldConfirmNum, @NonNull TextInputEditText fieldNum,
      @NonNull LinearLayout layoutInputs, @NonNull LinearLayout layoutProgress,
      @NonNull LinearLayout layoutSuccess, @NonNull ProgressBar mProgressBar,
      @NonNull TextInputLayout tilConfirmNum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.fieldConfirmNum = fieldConfirmNum;
    this.fieldNum = fieldNum;
    this.layoutInputs = layoutInputs;
    this.layoutProgress = layoutProgress;
    this.layoutSuccess = layoutSuccess;
    this.mProgressBar = mProgressBar;
    this.tilConfirmNum = tilConfirmNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddWhatsAppNoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with layout parameters not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddWhatsAppNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_add_whats_app_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing view is reported when the tree is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragAddWhatsAppNoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // Each lookup sets id before searching, so when one returns null the label break keeps that
    // ID. If btnBack and btnClose are found but btnUpdate is not, the message names
    // R.id.btnUpdate.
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

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.fieldConfirmNum;
      TextInputEditText fieldConfirmNum = ViewBindings.findChildViewById(rootView, id);
      if (fieldConfirmNum == null) {
        break missingId;
      }

      id = R.id.fieldNum;
      TextInputEditText fieldNum = ViewBindings.findChildViewById(rootView, id);
      if (fieldNum == null) {
        break missingId;
      }

      id = R.id.layoutInputs;
      LinearLayout layoutInputs = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputs == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.tilConfirmNum;
      // The generic result is cast to TextInputLayout on assignment, so a view of another class
      // with this ID throws ClassCastException rather than being reported as missing.
      TextInputLayout tilConfirmNum = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all ten lookups have passed, so a root
      // of another type fails at this point.
      return new FragAddWhatsAppNoBinding((RelativeLayout) rootView, btnBack, btnClose, btnUpdate,
          fieldConfirmNum, fieldNum, layoutInputs, layoutProgress, layoutSuccess, mProgressBar,
          tilConfirmNum);
    }
    // getResourceName gives the package:id/name form of the ID left from the failed lookup, which
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
