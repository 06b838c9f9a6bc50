/*
 * Wraps the frag_otp layout, a RelativeLayout root with an OTP input field, submit and resend
 * controls, a timer label and progress views, in an object with one final field per view. inflate
 * turns the layout into views and calls bind. bind checks that all nine required ids are present
 * before the private constructor runs, so every public field is non-null once an instance exists.
 * The binding keeps no state beyond these references, so which views are shown or hidden is left
 * to its callers.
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
import com.evrovex.activities.R;

public final class FragOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputEditText fieldOtp;

  @NonNull
  public final LinearLayout layoutInputs;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutResend;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView txtTimer;

  private FragOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnResend, @NonNull TextView btnSubmit,
      @NonNull TextInputEditText fieldOtp, @NonNull LinearLayout layoutInputs,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutResend,
      @NonNull ProgressBar mProgressBar, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResend = btnResend;
    this.btnSubmit = btnSubmit;
    this.fieldOtp = fieldOtp;
    this.layoutInputs = layoutInputs;
    this.layoutProgress = layoutProgress;
    this.layoutResend = layoutResend;
    this.mProgressBar = mProgressBar;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored. That matters when this root is
    // later added to a container that expects sized layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Handing true to the inflater would make it
    // return the parent, which bind would then try to cast as this layout's root.
    View root = inflater.inflate(R.layout.frag_otp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOtpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Each lookup overwrites id first, so the value left in id always belongs to the lookup that
      // failed.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnResend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldOtp;
      TextInputEditText fieldOtp = ViewBindings.findChildViewById(rootView, id);
      if (fieldOtp == null) {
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

      // Example: if the layout lacks layoutResend, the six lookups before it succeed, id is left
      // at the layoutResend id, and control jumps past the return to the exception with that name.
      id = R.id.layoutResend;
      LinearLayout layoutResend = ViewBindings.findChildViewById(rootView, id);
      if (layoutResend == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast needs the root passed to bind to be
      // a RelativeLayout.
      return new FragOtpBinding((RelativeLayout) rootView, btnBack, btnResend, btnSubmit, fieldOtp,
          layoutInputs, layoutProgress, layoutResend, mProgressBar, txtTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a "<package>:id/<entry>" string, which is more useful in a crash log
    // than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
