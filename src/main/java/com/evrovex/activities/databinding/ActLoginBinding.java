/*
 * Wraps the login screen's inflated view tree in one object whose public fields hold its text
 * views, input fields, check boxes, radio buttons and layout sections. The inflate methods build
 * the tree from R.layout.act_login and hand its root to bind, which looks up every child by id in
 * a fixed order. bind builds the object only when each of those lookups succeeds; otherwise it
 * throws and names the first id it could not find. Because construction goes through bind, every
 * field of a returned instance is non-null, and the root must be a RelativeLayout.
 */
package com.evrovex.activities.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrovex.activities.R;

public final class ActLoginBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object that bind also stores in
   * layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLoginWithOtp;

  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbShowEnterPass;

  @NonNull
  public final AppCompatCheckBox cbShowSetPass;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final EditText fieldAge;

  @NonNull
  public final EditText fieldEnterPass;

  @NonNull
  public final EditText fieldFullName;

  @NonNull
  public final EditText fieldMobiNum;

  @NonNull
  public final EditText fieldOtp;

  @NonNull
  public final EditText fieldSetPass;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final LinearLayout layoutAge;

  @NonNull
  public final LinearLayout layoutBankAccInfo;

  @NonNull
  public final LinearLayout layoutEnterPass;

  @NonNull
  public final LinearLayout layoutFullName;

  @NonNull
  public final LinearLayout layoutMobiNum;

  @NonNull
  public final LinearLayout layoutMobiNumHolder;

  @NonNull
  public final LinearLayout layoutOtp;

  /**
   * Not looked up by id: bind casts the root view itself to fill this field, so it and getRoot()
   * refer to one object.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutResendOtp;

  @NonNull
  public final LinearLayout layoutSetPass;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final RadioButton rbHaveBankAcc;

  @NonNull
  public final RadioButton rbHaveFamPay;

  @NonNull
  public final RadioButton rbdontHaveBankAcc;

  @NonNull
  public final TextView txtMinAgeWarning;

  @NonNull
  public final TextView txtOtpTimer;

  @NonNull
  public final TextView txtShowEnterPass;

  @NonNull
  public final TextView txtShowSetPass;

  private ActLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLoginWithOtp,
      @NonNull TextView btnResendOtp, @NonNull TextView btnSubmit,
      @NonNull AppCompatCheckBox cbShowEnterPass, @NonNull AppCompatCheckBox cbShowSetPass,
      @NonNull TextView countryCode, @NonNull EditText fieldAge, @NonNull EditText fieldEnterPass,
      @NonNull EditText fieldFullName, @NonNull EditText fieldMobiNum, @NonNull EditText fieldOtp,
      @NonNull EditText fieldSetPass, @NonNull ImageView flagIcon, @NonNull LinearLayout layoutAge,
      @NonNull LinearLayout layoutBankAccInfo, @NonNull LinearLayout layoutEnterPass,
      @NonNull LinearLayout layoutFullName, @NonNull LinearLayout layoutMobiNum,
      @NonNull LinearLayout layoutMobiNumHolder, @NonNull LinearLayout layoutOtp,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutResendOtp,
      @NonNull LinearLayout layoutSetPass, @NonNull LinearLayout layoutSuccess,
      @NonNull RadioButton rbHaveBankAcc, @NonNull RadioButton rbHaveFamPay,
      @NonNull RadioButton rbdontHaveBankAcc, @NonNull TextView txtMinAgeWarning,
      @NonNull TextView txtOtpTimer, @NonNull TextView txtShowEnterPass,
      @NonNull TextView txtShowSetPass) {
    this.rootView = rootView;
    this.btnLoginWithOtp = btnLoginWithOtp;
    this.btnResendOtp = btnResendOtp;
    this.btnSubmit = btnSubmit;
    this.cbShowEnterPass = cbShowEnterPass;
    this.cbShowSetPass = cbShowSetPass;
    this.countryCode = countryCode;
    this.fieldAge = fieldAge;
    this.fieldEnterPass = fieldEnterPass;
    this.fieldFullName = fieldFullName;
    this.fieldMobiNum = fieldMobiNum;
    this.fieldOtp = fieldOtp;
    this.fieldSetPass = fieldSetPass;
    this.flagIcon = flagIcon;
    this.layoutAge = layoutAge;
    this.layoutBankAccInfo = layoutBankAccInfo;
    this.layoutEnterPass = layoutEnterPass;
    this.layoutFullName = layoutFullName;
    this.layoutMobiNum = layoutMobiNum;
    this.layoutMobiNumHolder = layoutMobiNumHolder;
    this.layoutOtp = layoutOtp;
    this.layoutParent = layoutParent;
    this.layoutResendOtp = layoutResendOtp;
    this.layoutSetPass = layoutSetPass;
    this.layoutSuccess = layoutSuccess;
    this.rbHaveBankAcc = rbHaveBankAcc;
    this.rbHaveFamPay = rbHaveFamPay;
    this.rbdontHaveBankAcc = rbdontHaveBankAcc;
    this.txtMinAgeWarning = txtMinAgeWarning;
    this.txtOtpTimer = txtOtpTimer;
    this.txtShowEnterPass = txtShowEnterPass;
    this.txtShowSetPass = txtShowSetPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the tree; pass this to whatever displays the screen, since
    // inflate(inflater) leaves it detached.
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the tree standalone, with no layout params
    // from a container and nothing added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag so the inflater never attaches the view; parent, when
    // given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout missing a required view fails
    // here at inflation time.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a RelativeLayout and contains every id
   * looked up below.
   */
  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed; lookups run
    // in this order and stop at the first miss, so a layout missing several views reports only the
    // earliest one.
    missingId: {
      id = R.id.btnLoginWithOtp;
      // ViewBindings.findChildViewById searches the views below rootView and gives null when the
      // id is absent, which is what triggers the break.
      TextView btnLoginWithOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithOtp == null) {
        break missingId;
      }

      id = R.id.btnResendOtp;
      TextView btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbShowEnterPass;
      AppCompatCheckBox cbShowEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (cbShowEnterPass == null) {
        break missingId;
      }

      id = R.id.cbShowSetPass;
      AppCompatCheckBox cbShowSetPass = ViewBindings.findChildViewById(rootView, id);
      if (cbShowSetPass == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.fieldAge;
      EditText fieldAge = ViewBindings.findChildViewById(rootView, id);
      if (fieldAge == null) {
        break missingId;
      }

      id = R.id.fieldEnterPass;
      EditText fieldEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (fieldEnterPass == null) {
        break missingId;
      }

      id = R.id.fieldFullName;
      EditText fieldFullName = ViewBindings.findChildViewById(rootView, id);
      if (fieldFullName == null) {
        break missingId;
      }

      id = R.id.fieldMobiNum;
      EditText fieldMobiNum = ViewBindings.findChildViewById(rootView, id);
      if (fieldMobiNum == null) {
        break missingId;
      }

      id = R.id.fieldOtp;
      EditText fieldOtp = ViewBindings.findChildViewById(rootView, id);
      if (fieldOtp == null) {
        break missingId;
      }

      id = R.id.fieldSetPass;
      EditText fieldSetPass = ViewBindings.findChildViewById(rootView, id);
      if (fieldSetPass == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.layoutAge;
      LinearLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layoutBankAccInfo;
      LinearLayout layoutBankAccInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankAccInfo == null) {
        break missingId;
      }

      id = R.id.layoutEnterPass;
      LinearLayout layoutEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterPass == null) {
        break missingId;
      }

      id = R.id.layoutFullName;
      LinearLayout layoutFullName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullName == null) {
        break missingId;
      }

      id = R.id.layoutMobiNum;
      LinearLayout layoutMobiNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobiNum == null) {
        break missingId;
      }

      id = R.id.layoutMobiNumHolder;
      LinearLayout layoutMobiNumHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobiNumHolder == null) {
        break missingId;
      }

      id = R.id.layoutOtp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a missing layoutOtp is still reported first; if the
      // root is not a RelativeLayout it throws ClassCastException instead of the missing-view
      // error.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutResendOtp;
      LinearLayout layoutResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutResendOtp == null) {
        break missingId;
      }

      id = R.id.layoutSetPass;
      LinearLayout layoutSetPass = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetPass == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.rbHaveBankAcc;
      RadioButton rbHaveBankAcc = ViewBindings.findChildViewById(rootView, id);
      if (rbHaveBankAcc == null) {
        break missingId;
      }

      id = R.id.rbHaveFamPay;
      RadioButton rbHaveFamPay = ViewBindings.findChildViewById(rootView, id);
      if (rbHaveFamPay == null) {
        break missingId;
      }

      id = R.id.rbdontHaveBankAcc;
      RadioButton rbdontHaveBankAcc = ViewBindings.findChildViewById(rootView, id);
      if (rbdontHaveBankAcc == null) {
        break missingId;
      }

      id = R.id.txtMinAgeWarning;
      TextView txtMinAgeWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtMinAgeWarning == null) {
        break missingId;
      }

      id = R.id.txtOtpTimer;
      TextView txtOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtOtpTimer == null) {
        break missingId;
      }

      id = R.id.txtShowEnterPass;
      TextView txtShowEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (txtShowEnterPass == null) {
        break missingId;
      }

      id = R.id.txtShowSetPass;
      TextView txtShowSetPass = ViewBindings.findChildViewById(rootView, id);
      if (txtShowSetPass == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutParent, both pointing at the
      // same RelativeLayout.
      return new ActLoginBinding((RelativeLayout) rootView, btnLoginWithOtp, btnResendOtp,
          btnSubmit, cbShowEnterPass, cbShowSetPass, countryCode, fieldAge, fieldEnterPass,
          fieldFullName, fieldMobiNum, fieldOtp, fieldSetPass, flagIcon, layoutAge,
          layoutBankAccInfo, layoutEnterPass, layoutFullName, layoutMobiNum, layoutMobiNumHolder,
          layoutOtp, layoutParent, layoutResendOtp, layoutSetPass, layoutSuccess, rbHaveBankAcc,
          rbHaveFamPay, rbdontHaveBankAcc, txtMinAgeWarning, txtOtpTimer, txtShowEnterPass,
          txtShowSetPass);
    }
    // Reached only through a break. For example, if every view up to fieldFullName is found but
    // fieldMobiNum is absent, id still equals R.id.fieldMobiNum and getResourceName turns it into
    // that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
