/*
 * Runs phone-number sign-in and sign-up on one screen. It shows one step layout at a time and
 * sends the single submit button's clicks to whichever layout is visible. A number is first
 * checked with the server: a registered number with a password goes to password login, a
 * registered number without one goes to setting a password, and an unregistered number gets an OTP
 * (when the saved SMS flag allows) before the set-password, name, age and account-type steps that
 * end in a sign-up request. Every server call is a Volley form POST to the same admin endpoint,
 * told apart by an action name passed to Api.formData. Step inputs live in shared fields, which
 * the request builders read only when Volley asks for parameters.
 */
package com.evrovex.activities.initial;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.activities.databinding.ActLoginBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.Data;
import com.evrovex.model.User;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Keyboard;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.ViewUtils;
import com.evrovex.utils.Visibility;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAct extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so
     * nothing may touch views before onCreate sets it.
     */
    private ActLoginBinding b;
    private final Context ctx = LoginAct.this;
    private Data data;
    /**
     * Only fcmToken gets an initial value here; the other strings stay null until their step
     * stores user input or a selection.
     */
    private String phNo, generatedOtp, enteredOtp, userFullName, userAge, userPassword, bankAccType, fcmToken = "";
    /**
     * lastOtpSentAt is in seconds from TimeUtils and anchors the resend countdown;
     * timeLeftInSeconds is decremented by the timer runnable once per second.
     */
    private long lastOtpSentAt, timeLeftInSeconds;
    /**
     * Incremented once per successful OTP send; handleTimer runs the countdown only while it is 3
     * or less.
     */
    private int totalOtpSentCounter = 0;
    /**
     * Only isAlreadyResent is explicitly initialised. It becomes true once the resend button has
     * been offered, and after that handleTimer never starts another countdown.
     * isClickedOnLoginWithOtpBtn decides whether a verified OTP logs the user in or continues
     * sign-up.
     */
    private boolean isClickedOnLoginWithOtpBtn, isMobileRegistered, isPasswordFound, isAlreadyResent = false;
    /**
     * Used both for the warning text and for validating the age step; with value 1, "0" is
     * rejected and "1" passes.
     */
    private final int REQUIRED_MIN_AGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActLoginBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        // Passes the root layout to the project helper so the screen is laid out under its
        // edge-to-edge handling.
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(LoginAct.this, LoginAct.this, b.layoutParent);

        // Back press is routed through exit() so it never closes the screen directly; it either
        // opens the main screen or asks for confirmation.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exit();
            }
        });

        // The token arrives asynchronously and may still be empty when signUp builds its
        // parameters; signUp substitutes a placeholder in that case.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, token -> {
            fcmToken = token;
            Print.d(ctx, "fcmToken = " + fcmToken);
        }).addOnFailureListener(this, e -> Print.e(ctx, e.getMessage(), "onCreate"));

        // Loaded once; sendOtp reads the SMS flag from it on every call.
        data = new Prefs(ctx).getData();
        String minAgeWarning = "* Minimum " + REQUIRED_MIN_AGE + " years age is required";
        b.txtMinAgeWarning.setText(minAgeWarning);
        Visibility.hide(b.txtMinAgeWarning);

        b.fieldMobiNum.setOnFocusChangeListener((view, hasFocus) -> {
            b.layoutMobiNumHolder.setSelected(hasFocus);
        });

        // The flag is set before sendOtp so that sendOtp and verifyOtp take the login branches
        // instead of the sign-up ones; the button is disabled to block repeated sends until a
        // layout change re-enables it.
        b.btnLoginWithOtp.setOnClickListener(view -> {
            isClickedOnLoginWithOtpBtn = true;
            b.btnLoginWithOtp.setText("Sending OTP ...");
            b.btnLoginWithOtp.setEnabled(false);
            sendOtp();
        });

        // Rejects the whole inserted chunk if any character is outside letters and space. For
        // example, typing or pasting "Ann3" inserts nothing. A deletion passes an empty source,
        // and returning "" keeps it a deletion.
        InputFilter allowAlphabetsAndSpace = (source, start, end, dest, dstart, dend) -> {
            if (source != null && source.toString().matches("[a-zA-Z ]+")) {
                return source.toString();
            } else {
                return "";
            }
        };

        InputFilter maxLength = new InputFilter.LengthFilter(100);

        // The character filter runs before the 100-character length cap.
        b.fieldFullName.setFilters(new InputFilter[]{allowAlphabetsAndSpace, maxLength});

        b.cbShowEnterPass.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            showPassword(b.fieldEnterPass, isChecked);
        });
        // Tapping the label flips the checkbox, which fires the checkbox listener and calls
        // showPassword; the label for the entered password does the same.
        b.txtShowSetPass.setOnClickListener(view -> {
            b.cbShowSetPass.setChecked(!b.cbShowSetPass.isChecked());
        });
        b.cbShowSetPass.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            showPassword(b.fieldSetPass, isChecked);
        });
        b.txtShowEnterPass.setOnClickListener(view -> {
            b.cbShowEnterPass.setChecked(!b.cbShowEnterPass.isChecked());
        });

        // Hides the resend button first so it cannot be tapped twice while the new request is in
        // flight.
        b.btnResendOtp.setOnClickListener(v -> {
            showOtpResendOtpBtn(false);
            sendOtp();
        });

        setSubmitBtnClickListener();

        // Call only once at first
        showMobiNumLayout();
    }

    /**
     * Switches between visible and masked password input. Changing the input type can replace the
     * typeface and move the cursor, so the app font is reapplied and the cursor is put back at the
     * end of the text.
     */
    private void showPassword(EditText editText, boolean isShow) {
        if (isShow) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        editText.setTypeface(ResourcesCompat.getFont(LoginAct.this, R.font.regular));
        editText.setSelection(editText.getText().length());
    }

    /**
     * Every show method calls this first, so exactly one step layout is visible, which the submit
     * dispatcher relies on. It also resets the button to "Next" and re-enables it, undoing
     * showProgress.
     */
    private void hideAllLayouts() {
        Visibility.hide(
                b.layoutMobiNum, b.layoutOtp, b.layoutEnterPass, b.layoutSetPass,
                b.layoutFullName, b.layoutAge, b.layoutBankAccInfo, b.layoutSuccess
        );
        changeSubmitBtnState("Next");
        enableSubmitBtn(true);
    }

    private void showMobiNumLayout() {
        hideAllLayouts();
        Visibility.show(b.layoutMobiNum);
        b.fieldMobiNum.setEnabled(true);
        isClickedOnLoginWithOtpBtn = false;
    }

    /**
     * The resend button and timer text start hidden; the countdown tick re-shows the timer text
     * each second.
     */
    private void showOtpLayout() {
        hideAllLayouts();
        Visibility.show(b.layoutOtp);
        Visibility.hide(b.layoutResendOtp, b.txtOtpTimer);
        changeSubmitBtnState("Verify");
        b.fieldOtp.setEnabled(true);
    }

    /**
     * Also restores the "Login with OTP" button that its click handler disabled and clears the
     * login-with-OTP flag, so a later OTP counts as sign-up unless that button is pressed again.
     */
    private void showEnterPassLayout() {
        hideAllLayouts();
        Visibility.show(b.layoutEnterPass);
        changeSubmitBtnState("Login");
        b.fieldEnterPass.setEnabled(true);
        b.btnLoginWithOtp.setText("Login with OTP");
        b.btnLoginWithOtp.setEnabled(true);
        isClickedOnLoginWithOtpBtn = false;
    }

    private void showSetPassLayout() {
        hideAllLayouts();
        Visibility.show(b.layoutSetPass);
        b.fieldSetPass.setEnabled(true);
    }

    private void showFullNameLayout() {
        hideAllLayouts();
        Visibility.show(b.layoutFullName);
        b.fieldFullName.setEnabled(true);
    }

    private void showAgeLayout() {
        hideAllLayouts();
        Visibility.show(b.layoutAge);
        b.fieldAge.setEnabled(true);
    }

    private void showBankAccInfoLayout() {
        hideAllLayouts();
        Visibility.show(b.layoutBankAccInfo);
    }

    private void showLayoutSuccess() {
        hideAllLayouts();
        Visibility.show(b.layoutSuccess);
        changeSubmitBtnState("Finish");
        Keyboard.close(LoginAct.this);
    }

    private void changeSubmitBtnState(String title) {
        b.btnSubmit.setText(title);
    }

    /**
     * The text colour tracks the enabled state, so a disabled button visibly greys out.
     */
    private void enableSubmitBtn(boolean enable) {
        b.btnSubmit.setEnabled(enable);
        if (enable) b.btnSubmit.setTextColor(ctx.getResources().getColor(R.color.color_theme));
        else b.btnSubmit.setTextColor(ctx.getResources().getColor(R.color.color_black_25));
    }

    /**
     * Picks the action from the first visible step layout in this order. Because hideAllLayouts
     * keeps only one visible, the order only matters if that invariant breaks.
     */
    private void setSubmitBtnClickListener() {
        b.btnSubmit.setOnClickListener(view -> {
            if (b.layoutMobiNum.isShown()) {
                phNo = ViewUtils.getText(b.fieldMobiNum);
                // Only exactly 10 characters pass: "98765" gets "Invalid Number" and an empty
                // field gets "Required".
                if (phNo.length() == 10) {
                    checkIsNumRegistered();
                } else {
                    b.fieldMobiNum.requestFocus();
                    if (phNo.isEmpty()) {
                        b.fieldMobiNum.setError("Required");
                    } else {
                        b.fieldMobiNum.setError("Invalid Number");
                    }
                }
            }
            // For already registered user
            else if (b.layoutEnterPass.isShown()) {
                String pass = ViewUtils.getText(b.fieldEnterPass);
                if (!pass.isEmpty()) {
                    loginWithNumAndPass(pass);
                } else {
                    b.fieldEnterPass.requestFocus();
                    b.fieldEnterPass.setError("Required");
                }
            }
            // For new user registration part
            else if (b.layoutOtp.isShown()) {
                enteredOtp = ViewUtils.getText(b.fieldOtp);
                // Exactly six characters are required before a network call; "1234" gets "Invalid
                // OTP".
                if (enteredOtp.length() == 6) {
                    verifyOtp();
                } else {
                    b.fieldOtp.requestFocus();
                    b.fieldOtp.setError(!enteredOtp.isEmpty() ? "Invalid OTP" : "Required");
                }
            } else if (b.layoutSetPass.isShown()) {
                userPassword = ViewUtils.getText(b.fieldSetPass);
                // At least four characters: "abc" gets "Password is too short" and "abcd" moves on
                // to the name step.
                if (userPassword.length() > 3) {
                    showFullNameLayout();
                } else {
                    b.fieldSetPass.requestFocus();
                    if (userPassword.isEmpty()) {
                        b.fieldSetPass.setError("Required");
                    } else {
                        b.fieldSetPass.setError("Password is too short");
                    }
                }
            } else if (b.layoutFullName.isShown()) {
                userFullName = ViewUtils.getText(b.fieldFullName);
                // At least four characters: "Ann" is rejected as "Invalid Name", while "Anna"
                // moves on to age.
                if (userFullName.length() > 3) {
                    showAgeLayout();
                } else {
                    b.fieldFullName.requestFocus();
                    b.fieldFullName.setError(!userFullName.isEmpty() ? "Invalid Name" : "Required");
                }
            } else if (b.layoutAge.isShown()) {
                userAge = ViewUtils.getText(b.fieldAge);
                // Rejects input that Vars.isValid refuses, and numbers below the minimum. With the
                // minimum of 1, "0" shows "Minimum 1 age required" and "25" moves on to the
                // account-type step.
                if (!Vars.isValid(userAge) || (Vars.isValid(userAge) && Integer.parseInt(userAge) < REQUIRED_MIN_AGE)) {
                    b.fieldAge.requestFocus();
                    if (userAge.isEmpty()) b.fieldAge.setError("Required");
                    else if (Integer.parseInt(userAge) < REQUIRED_MIN_AGE)
                        b.fieldAge.setError("Minimum " + REQUIRED_MIN_AGE + " age required");
                    else b.fieldAge.setError("Invalid age");
                    return;
                }
                showBankAccInfoLayout();
            } else if (b.layoutBankAccInfo.isShown()) {
                // Each checked option overwrites the previous assignment, so if more than one were
                // checked the last one listed wins. The value stays in the field until submit.
                if (b.rbHaveBankAcc.isChecked()) bankAccType = "1";
                if (b.rbdontHaveBankAcc.isChecked()) bankAccType = "2";
                if (b.rbHaveFamPay.isChecked()) bankAccType = "3";
                if (!Vars.isValid(bankAccType)) {
                    Alerts.toast(ctx, "Please select an option");
                    return;
                }
                signUp();
            } else if (b.layoutSuccess.isShown()) {
                openMainActivity();
            }
        });
    }

    /**
     * Every call in this class passes true; the button is re-enabled only when the next show
     * method calls hideAllLayouts.
     */
    private void showProgress(boolean show, String btnTitle) {
        if (show) {
            enableSubmitBtn(false);
            if (Vars.isValid(btnTitle)) b.btnSubmit.setText(btnTitle);
        } else {
            enableSubmitBtn(true);
        }
    }

    /**
     * Posts the number and password. On success it marks the user logged in, stores the first user
     * object from the data array, and then either blocks a disabled account or opens the main
     * screen. Any server error, parse error or network error returns to the password step.
     */
    private void loginWithNumAndPass(String pass) {
        if (Network.isNotConnected(ctx)) {
            showNoInternetMsg();
            return;
        }
        showProgress(true, "Authenticating...");
        b.fieldEnterPass.setEnabled(false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "loginWithNumAndPass");
            try {
                JSONObject respObj = new JSONObject(response);
                int responseCode = Network.responseCode(respObj);
                if (responseCode == Api.OK) {
                    // Login state and user are saved before the status check, so a disabled
                    // account is still stored.
                    new Prefs(ctx).setLoggedIn(true);
                    JSONObject userObj = Network.firstObjFromDataArr(respObj);
                    User user = new Gson().fromJson(userObj.toString(), User.class);
                    new Prefs(ctx).saveUser(user);
                    // Status "0" shows a dialog that cannot be cancelled; its button dismisses it
                    // and closes this screen through ActivityUtils.
                    if (user.getStatus().equals("0")) {
                        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_acc_disabled, false);
                        dialog.show();
                        TextView textMessage = dialog.findViewById(R.id.textMessage);
                        textMessage.setText(user.getErr());
                        dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
                            dialog.dismiss();
                            ActivityUtils.close(ctx);
                        });
                    } else {
                        Alerts.toast(ctx, "Logged in successfully");
                        openMainActivity();
                    }
                } else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                    showEnterPassLayout();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "loginWithNumAndPass");
                Alerts.toast(ctx, e.getMessage());
                showEnterPassLayout();
            }
        }, error -> {
            Print.volleyError(ctx, error, "loginWithNumAndPass", true);
            showEnterPassLayout();
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so phNo is read at send time.
                // The copy is only for logging; the real map keeps the password.
                HashMap<String, String> fromData = Api.formData(ctx, "login_with_num_n_pass");
                fromData.put("num", phNo);
                fromData.put("login_pass", pass);
                // Mask the password before logging
                HashMap<String, String> logData = new HashMap<>(fromData);
                logData.put("login_pass", "***");
                Print.d(ctx, "fromData = " + logData, "loginWithNumAndPass");
                return fromData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Runs after an OTP is verified on the login-with-OTP path. It sends the number together with
     * the entered OTP to fetch the user, then saves the login and opens the main screen, or falls
     * back to the password step on any failure.
     */
    private void getUserWithNum() {
        if (Network.isNotConnected(ctx)) {
            showNoInternetMsg();
            return;
        }
        showProgress(true, "Authenticating...");
        b.fieldEnterPass.setEnabled(false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "getUserWithNum");
            try {
                JSONObject respObj = new JSONObject(response);
                int responseCode = Network.responseCode(respObj);
                if (responseCode == Api.OK) {
                    new Prefs(ctx).setLoggedIn(true);
                    JSONObject userObj = Network.firstObjFromDataArr(respObj);
                    User user = new Gson().fromJson(userObj.toString(), User.class);
                    new Prefs(ctx).saveUser(user);
                    Alerts.toast(ctx, "Logged in successfully");
                    openMainActivity();
                } else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                    showEnterPassLayout();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "getUserWithNum");
                Alerts.toast(ctx, e.getMessage());
                showEnterPassLayout();
            }
        }, error -> {
            Print.volleyError(ctx, error, "getUserWithNum", true);
            showEnterPassLayout();
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> fromData = Api.formData(ctx, "get_user_details_with_num");
                fromData.put("num", phNo);
                fromData.put("otp_num", phNo);
                fromData.put("otp", enteredOtp);
                fromData.put("purpose", "Login-SignUp");
                // Mask the OTP before logging
                HashMap<String, String> logData = new HashMap<>(fromData);
                logData.put("otp", "***");
                Print.d(ctx, "fromData = " + logData, "getUserWithNum");
                return fromData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Server answer drives the next step: a registered number with a password goes to password
     * login, a registered number without one goes to setting a password, and an unknown number
     * goes to sendOtp. Errors return to the number step with the field re-enabled.
     */
    private void checkIsNumRegistered() {
        if (Network.isNotConnected(ctx)) {
            showNoInternetMsg();
            return;
        }
        showProgress(true, "Continuing...");
        b.fieldMobiNum.setEnabled(false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "checkIsNumRegistered");
            try {
                JSONObject respObj = new JSONObject(response);
                int responseCode = Network.responseCode(respObj);
                if (responseCode == Api.OK) {
                    JSONObject jo = Network.dataObj(respObj);
                    isMobileRegistered = jo.optBoolean("is_registered");
                    if (isMobileRegistered) {
                        isPasswordFound = jo.optBoolean("is_password_found");
                        if (isPasswordFound) {
                            showEnterPassLayout(); // Now if user is an existing user, user can login with pass
                        } else {
                            showSetPassLayout();
                        }
                    } else {
                        sendOtp(); // Send otp for login and new registration
                    }
                } else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                    showMobiNumLayout();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "checkIsNumRegistered");
                Alerts.toast(ctx, e.getMessage());
                showMobiNumLayout();
            }
        }, error -> {
            Print.volleyError(ctx, error, "checkIsNumRegistered", true);
            showMobiNumLayout();
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> fromData = Api.formData(ctx, "check_is_num_registered");
                fromData.put("num", phNo);
                Print.d(ctx, "fromData = " + fromData, "checkIsNumRegistered");
                return fromData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Called from the number check, from "Login with OTP" and from resend. Without a connection it
     * goes back to the number step. On success it records the send time, counts the send, starts
     * the countdown and shows the OTP step; every failure returns to the number step.
     */
    private void sendOtp() {
        if (Network.isNotConnected(ctx)) {
            showNoInternetMsg();
            showMobiNumLayout();
            return;
        }
        // When the SMS flag in the saved Data is anything other than "1", the OTP step is skipped.
        // Login with OTP returns to the password step, and a new number goes on to set a password.
        // In that case enteredOtp stays unset, and signUp sends an empty otp.
        if (!data.getFast2smsEnabled().equals("1")) {
            if (isClickedOnLoginWithOtpBtn) {
                Alerts.toast(ctx, "Login with OTP is not available");
                showEnterPassLayout();
            } else {
                showSetPassLayout();
            }
            return;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "sendOtp");
            try {
                JSONObject respObj = new JSONObject(response);
                int responseCode = Network.responseCode(respObj);
                if (responseCode == Api.OK) {
                    // The timestamp is set just before handleTimer, so the elapsed time is about 0
                    // and the countdown starts from the full 60 seconds.
                    lastOtpSentAt = TimeUtils.currentTimeSeconds();
                    totalOtpSentCounter += 1;
                    showOtpResendOtpBtn(false);
                    handleTimer();
                    showOtpLayout();
                } else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                    showMobiNumLayout();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "sendOtp");
                Alerts.toast(ctx, e.getMessage());
                showMobiNumLayout();
            }
        }, error -> {
            Print.volleyError(ctx, error, "sendOtp", true);
            showMobiNumLayout();
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> fromData = Api.formData(ctx, "send_otp");
                fromData.put("num", phNo);
                fromData.put("purpose", "Login-SignUp");
                Print.d(ctx, "fromData = " + fromData, "sendOtp");
                return fromData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Without a connection it only shows a toast and leaves the OTP step as it is. Every failure
     * path, including a response where is_verified is false, re-shows the OTP step and the
     * mismatch alert so the user can retry.
     */
    private void verifyOtp() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        showProgress(true, "Verifying...");
        b.fieldOtp.setEnabled(false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "verifyOtp");
            try {
                JSONObject respObj = new JSONObject(response);
                int responseCode = Network.responseCode(respObj);
                if (responseCode == Api.OK) {
                    JSONObject jsonObject = Network.dataObj(respObj);
                    boolean isVerified = jsonObject.optBoolean("is_verified");
                    if (isVerified) {
                        Alerts.snackBar(b.layoutParent, "Verified");
                        // The flag set by the "Login with OTP" button decides between fetching the
                        // existing user and continuing sign-up at the set-password step.
                        if (isClickedOnLoginWithOtpBtn) getUserWithNum();
                        else showSetPassLayout();
                    } else {
                        showOtpLayout();
                        showOtpMismatchAlert();
                    }
                } else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                    showOtpLayout();
                    showOtpMismatchAlert();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "verifyOtp");
                Alerts.toast(ctx, e.getMessage());
                showOtpLayout();
                showOtpMismatchAlert();
            }
        }, error -> {
            Print.volleyError(ctx, error, "verifyOtp", true);
            showOtpLayout();
            showOtpMismatchAlert();
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> fromData = Api.formData(ctx, "verify_otp");
                fromData.put("otp_num", phNo);
                fromData.put("otp", enteredOtp);
                fromData.put("purpose", "Login-SignUp");
                // Mask the OTP before logging
                HashMap<String, String> logData = new HashMap<>(fromData);
                logData.put("otp", "***");
                Print.d(ctx, "fromData = " + logData, "verifyOtp");
                return fromData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Re-enables the OTP field that verifyOtp disabled, so a corrected code can be submitted.
     */
    private void showOtpMismatchAlert() {
        b.fieldOtp.requestFocus();
        b.fieldOtp.setEnabled(true);
        b.fieldOtp.setError("Wrong OTP!");
        Alerts.toast(ctx, "Please enter valid OTP");
    }

    /**
     * Example: an OTP sent at t=1000 and checked at t=1000 leaves 60 seconds. Each tick fires
     * after 1 s and decrements: 59 is shown, and so on, until the tick that reaches 0 hides the
     * timer and offers resend. After that, isAlreadyResent is true, so later sends skip the
     * countdown entirely.
     */
    private void handleTimer() {
        if (totalOtpSentCounter <= 3 && !isAlreadyResent) {
            showOtpResendOtpBtn(false);
            int interval = 60;
            long currentTimeSeconds = TimeUtils.currentTimeSeconds();
            long durationBetweenCurrentAndLastOtpSentTime = currentTimeSeconds - lastOtpSentAt;
            // When 60 seconds or more have already passed, resend is offered at once without
            // starting a timer.
            if (durationBetweenCurrentAndLastOtpSentTime < interval) {
                timeLeftInSeconds = interval - durationBetweenCurrentAndLastOtpSentTime;
                Handler handler = new Handler(Looper.getMainLooper());
                // The runnable reposts itself on the same main-thread handler every second while
                // time remains, so only one chain runs per countdown.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timeLeftInSeconds--;
                        if (timeLeftInSeconds > 0) {
                            String txtTimerStr = "You can resend otp in <font color='#ffffff'>" + TimeUtils.convertSecondsToMmSs(timeLeftInSeconds) + "</font> seconds";
                            b.txtOtpTimer.setText(Html.fromHtml(txtTimerStr), TextView.BufferType.SPANNABLE);
                            Visibility.show(b.txtOtpTimer);
                            handler.postDelayed(this, 1000);
                        } else {
                            Visibility.hide(b.txtOtpTimer);
                            showOtpResendOtpBtn(true);
                            isAlreadyResent = true;
                        }
                    }
                }, 1000);
            } else {
                showOtpResendOtpBtn(true);
                isAlreadyResent = true;
            }
        } else {
            showOtpResendOtpBtn(false);
        }
    }

    /**
     * Shows either the resend button or the timer text, never both.
     */
    private void showOtpResendOtpBtn(boolean enable) {
        if (enable) {
            Visibility.show(b.layoutResendOtp);
            Visibility.hide(b.txtOtpTimer);
        } else {
            Visibility.hide(b.layoutResendOtp);
            Visibility.show(b.txtOtpTimer);
        }
    }

    /**
     * Sends all collected sign-up fields. On success it saves the login and user and shows the
     * success step. A server rejection moves to the password step, while parse or network errors
     * return to the age step with its input re-enabled.
     */
    private void signUp() {

        if (Network.isNotConnected(ctx)) {
            showNoInternetMsg();
            return;
        }
        showProgress(true, "Registering...");
        b.fieldAge.setEnabled(false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "signUp");
            try {
                JSONObject respObj = new JSONObject(response);
                int responseCode = Network.responseCode(respObj);
                if (responseCode == Api.OK) {
                    new Prefs(ctx).setLoggedIn(true);
                    JSONObject userObj = Network.firstObjFromDataArr(respObj);
                    User user = new Gson().fromJson(userObj.toString(), User.class);
                    new Prefs(ctx).saveUser(user);
                    showLayoutSuccess();
                } else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                    showEnterPassLayout();
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "signUp");
                Alerts.toast(ctx, e.getMessage());
                showAgeLayout();
            }
        }, error -> {
            Print.volleyError(ctx, error, "signUp", true);
            showAgeLayout();
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> fromData = Api.formData(ctx, "sign_up");
                fromData.put("name", userFullName);
                // A lower-cased name with every space removed: "Ravi Kumar " becomes "ravikumar".
                fromData.put("g_name", userFullName.toLowerCase().trim().replace(" ", ""));
                fromData.put("age", userAge);
                fromData.put("bnk_ac_typ", bankAccType);
                fromData.put("email", "");
                fromData.put("mobile", phNo);
                fromData.put("user_pass", userPassword);
                // Sends "not_found" when Vars.isValid rejects the token, for example when the
                // token request has not finished yet.
                fromData.put("fcm_token", Vars.isValid(fcmToken) ? fcmToken : "not_found");
                fromData.put("otp_num", phNo);
                // enteredOtp is null when the OTP step was skipped, so an empty string is sent
                // instead.
                fromData.put("otp", enteredOtp != null ? enteredOtp : "");
                fromData.put("purpose", "Login-SignUp");
                fromData.put("logged_in_app", "in.staria");
                fromData.put("logged_out_app", "");
                // Mask the password and OTP before logging
                HashMap<String, String> logData = new HashMap<>(fromData);
                logData.put("user_pass", "***");
                logData.put("otp", "***");
                Print.d(ctx, "fromData = " + logData, "signUp");
                return fromData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    private void showNoInternetMsg() {
        Alerts.snackBar(b.layoutParent, "No internet");
    }

    /**
     * On the success step, back behaves like "Finish" and opens the main screen; on every other
     * step it asks before leaving.
     */
    private void exit() {
        if (b.layoutSuccess.isShown()) {
            openMainActivity();
        } else {
            exitDialog();
        }
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it; "Exit" also finishes this
     * activity.
     */
    private void exitDialog() {
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(R.id.btnCancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.btnExit).setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
    }

    private void openMainActivity() {
        ActivityUtils.open(ctx, MainAct.class, true);
    }

}
