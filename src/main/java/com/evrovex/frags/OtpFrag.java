/*
 * Verifies a phone number in a bottom sheet with a six-digit code that is generated on the device
 * and sent through a URL template stored in Prefs. The check only runs when the Data flag read in
 * onCreateView equals "1"; otherwise the sheet marks itself verified and dismisses at once.
 * onCreateView reads the "mobile" argument, generates the code and sends it. verifyOtp compares
 * the typed code locally. handleTimer uses the counter, the send timestamp and isAlreadyResent to
 * gate the resend button. onDismiss always reports isVerified, so callers must set the listener
 * before the sheet closes.
 */
package com.evrovex.frags;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovex.activities.databinding.FragOtpBinding;
import com.evrovex.debug.Print;
import com.evrovex.dev_settings.DevSettings;
import com.evrovex.model.Data;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpFrag extends BottomSheetDialogFragment {
    private Context ctx;
    /**
     * phNo comes from the "mobile" argument; sentOtp is what verifyOtp compares against, and test
     * mode overwrites it.
     */
    private String phNo, sentOtp;
    private FragOtpBinding b;
    /**
     * Stays false unless verifyOtp finds a match or the feature flag is off; it is reported on
     * every dismissal.
     */
    private boolean isVerified = false;
    /**
     * Incremented only after a send succeeds; handleTimer stops offering the countdown once it
     * passes 3.
     */
    private int totalOtpSentCounter = 0;
    /**
     * Both values are whole seconds from TimeUtils.currentTimeSeconds; timeLeftInSeconds is the
     * countdown the timer runnable decrements.
     */
    private long lastOtpSentAt, timeLeftInSeconds;
    private OnVerifiedListener onVerifiedListener;
    /**
     * Set once a countdown ends, after which a later successful real send leaves resend disabled.
     * Example: the first send ends its 60s countdown, the user resends, the counter reaches 2, and
     * handleTimer takes its else branch.
     */
    private boolean isAlreadyResent = false;
    @Override
    public void onAttach(@NonNull Context context) {
        this.ctx = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragOtpBinding.inflate(inflater, container, false);
        Data data = new Prefs(ctx).getData();
        if (data.getFast2smsEnabled().equals("1")) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                this.phNo = bundle.getString("mobile");
                // Generated once per view; resends reuse the same code because sendOtp only
                // substitutes sentOtp into the URL.
                this.sentOtp = generateOtp();

                b.btnBack.setOnClickListener(v->dismiss());
                b.btnSubmit.setOnClickListener(v->{
                    String otp = Objects.requireNonNull(b.fieldOtp.getText()).toString();
                    // Six or more characters go to verifyOtp. Shorter input toasts "Required" when
                    // empty or "OTP Mismatch" otherwise, followed by the six-digit hint.
                    if (otp.length() > 5) verifyOtp(otp);
                    else {
                        b.fieldOtp.requestFocus();
                        Alerts.toast(ctx, otp.length() < 1 ? "Required":"OTP Mismatch");
                        Alerts.toast(ctx, "Please enter a valid 6 digit OTP");
                    }
                });

                b.btnResend.setOnClickListener(v -> {
                    enableResendButton(false);
                    sendOtp();
                });

                sendOtp();
                showVerificationProgress(false);
            }else {
                Alerts.toast(ctx, "No mobile number found");
                dismiss();
            }
        }else {
            // No code is sent; dismiss triggers onDismiss, which reports true.
            isVerified = true;
            dismiss();
        }
        return b.getRoot();
    }

    private void sendOtp() {
        if (Network.isConnected(ctx)) {
            
            // Test mode: fixed OTP for configured test numbers
            if (DevSettings.get(ctx).getOtp_test_mode().equals("1") && DevSettings.isNumExistsInOtpTestNums(ctx, phNo)) {
                sentOtp = "123456";
                totalOtpSentCounter++;
                lastOtpSentAt = TimeUtils.currentTimeSeconds();
                isAlreadyResent=false;
                handleTimer();
                return;
            }

            showSendingProgress(true);
            // #OTP# and #MOBILE# in the template are replaced, so the code travels in the GET URL.
            String url = new Prefs(ctx).getData().getOtpApi()
                    .replace("#OTP#", sentOtp)
                    .replace("#MOBILE#", phNo);

            StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
                showSendingProgress(false);
                Print.d(ctx, response, "sendOtp");
                try {
                    JSONObject respObj = new JSONObject(response);
                    // Success needs "return" to be true and the first message to contain
                    // "successful", ignoring case. Missing keys throw JSONException, which
                    // re-enables resend below.
                    boolean isReturnedTrue = respObj.getBoolean("return");
                    String message = respObj.getJSONArray("message").getString(0);
                    boolean isSentSuccessfully = message.toLowerCase().contains("successful");

                    Print.d(ctx, "isReturnedTrue: " + isReturnedTrue);
                    Print.d(ctx, "message: " + message);
                    Print.d(ctx, "isSentSuccessfully: " + isSentSuccessfully);

                    if(isReturnedTrue && isSentSuccessfully) {
                        // The countdown is measured from when the response arrives.
                        lastOtpSentAt = TimeUtils.currentTimeSeconds();
                        showSendingProgress(false);
                        totalOtpSentCounter++;
                        enableResendButton(false);
                        handleTimer();
                    }else {
                        enableResendButton(true);
                        Alerts.toast(ctx, message);
                    }
                }catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "sendOtp");
                    enableResendButton(true);
                    Alerts.toast(ctx, e.getMessage());
                }


            }, error -> {
                showSendingProgress(false);
                Print.volleyError(ctx, error, "sendOtp");
                enableResendButton(true);
                Alerts.toast(ctx, error.toString());
            });
            Network.addRequest(ctx, request);
        }else {
            enableResendButton(true);
            Alerts.toast(ctx, "No internet!");
        }
    }


    public static String generateOtp() {
        // nextInt(999999) yields 0 to 999998, and %06d zero-pads the result, so 42 becomes
        // "000042".
        int number = new SecureRandom().nextInt(999999);
        return String.format(Locale.ENGLISH, "%06d", number);
    }

    private void handleTimer() {
        // A countdown starts only while at most three sends have succeeded and no earlier
        // countdown has finished.
        if(totalOtpSentCounter <= 3 && !isAlreadyResent) {
            // enable resend otp button after 60sec
            enableResendButton(false);
            int interval = 1 * 60;
            long currentTimeSeconds = TimeUtils.currentTimeSeconds();
            long durationBetweenCurrentAndLastOtpSentTime = currentTimeSeconds - lastOtpSentAt;
            // If the code was sent 15 seconds ago, timeLeftInSeconds is 45, and the first tick one
            // second later shows 44.
            if(durationBetweenCurrentAndLastOtpSentTime < interval) {
                timeLeftInSeconds = interval - durationBetweenCurrentAndLastOtpSentTime;
                // Posting to the main looper keeps view updates on the UI thread; the runnable
                // reposts itself each second until the count reaches zero.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timeLeftInSeconds = (timeLeftInSeconds - 1);
                        if(timeLeftInSeconds > 0){
                            String txtTimerStr = "You can resend otp in <font color='#00AA52'>" + TimeUtils.convertSecondsToMmSs(timeLeftInSeconds) + "</font> seconds";
                            b.txtTimer.setText(Html.fromHtml(txtTimerStr), TextView.BufferType.SPANNABLE);
                            Visibility.show(b.txtTimer);
                            handler.postDelayed(this, 1000);
                        } else {
                            // At zero the timer text is hidden, resend is enabled, and further
                            // countdowns are blocked.
                            Visibility.hide(b.txtTimer);
                            enableResendButton(true);
                            isAlreadyResent = true;
                        }
                    }
                }, 1000);
            } else {
                enableResendButton(true);
                isAlreadyResent=true;
            }
        } else {
            enableResendButton(false);
        }
    }

    /**
     * The enabled state and the text colour change together, so a disabled button also looks
     * dimmed.
     */
    private void enableResendButton(boolean enable) {
        if (enable) {
            b.btnResend.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
            b.btnResend.setEnabled(true);
        } else {
            b.btnResend.setTextColor(ctx.getResources().getColor(R.color.color_fg_25));
            b.btnResend.setEnabled(false);
        }
    }

    private void showSendingProgress(boolean show) {
        // The progress layout replaces the input fields while a send is pending.
        Visibility.show(b.layoutProgress, show);
        Visibility.show(b.layoutInputs, !show);
    }


    private void verifyOtp(String otp) {
        if(Network.isConnected(ctx)) {
            // The comparison is a local string match with the generated code; connectivity is
            // still required first.
            if(otp.equals(sentOtp)) {
                isVerified = true;
                dismiss();
            }else Alerts.toast(ctx, "OTP Mismatch");
        }else Alerts.toast(ctx, "No internet");
    }


    private void showVerificationProgress(boolean show) {
        Visibility.show(b.mProgressBar, show);
        Visibility.show(b.btnSubmit, !show);
        b.fieldOtp.setEnabled(!show);
    }


    public interface OnVerifiedListener{
        void onVerified(boolean isVerified);
    }

    public void setOnVerifiedListener(OnVerifiedListener onVerifiedListener) {
        this.onVerifiedListener = onVerifiedListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // This runs on every dismissal, including the back button and the disabled-flag path, and
        // passes the current isVerified.
        if (onVerifiedListener != null) onVerifiedListener.onVerified(isVerified);
        super.onDismiss(dialog);
    }
}
