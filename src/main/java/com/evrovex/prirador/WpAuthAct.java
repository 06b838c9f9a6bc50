/*
 * onCreate either forwards an autofill intent and quits, or checks the network and WhatsApp
 * support and asks for the phone hint, which opens the dialog. Every later step shares dialog,
 * fieldInput and wpNum. While wpNum is null a submit calls sendOtp, which starts the zero-tap
 * handshake and, on an OK answer, stores the number and turns the field into the code field. After
 * that a typed or auto-read code goes to verifyOtp, which ends with RESULT_OK. sendOtp and
 * verifyOtp use dialog and fieldInput, so they only run after showDialog.
 */
package com.evrovex.prirador;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.evrovex.activities.databinding.ActWpAuthBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.widgets.ProgressDialog;
import com.prirador.main.WhatsappOtpReaderImpl;
import com.prirador.utils.OtpResult;
import com.prirador.utils.PriradorPhoneHintManagerImpl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import in.staria.R;
import kotlin.Unit;

/**
 * Verifies the user's WhatsApp number before a deposit (started for result by WalletAct). The
 * number comes from the SIM phone number hint or is typed; the server sends a code to it on
 * WhatsApp (send_otp), WhatsApp hands the code back by zero-tap or one-tap autofill or it is typed,
 * and verify_otp confirms it. Result: RESULT_OK with extra "wp_num", else RESULT_CANCELED.
 */
public class WpAuthAct extends AppCompatActivity {

    /**
     * Sent as purpose with both send_otp and verify_otp, so both requests name the same use.
     */
    private static final String PURPOSE = "WhatsApp";
    private final Context ctx = this;
    private final PriradorPhoneHintManagerImpl phoneHint = new PriradorPhoneHintManagerImpl();
    private WhatsappOtpReaderImpl otpReader;
    private Dialog dialog;
    private EditText fieldInput;
    private String wpNum; // set once the code has been sent to it

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActWpAuthBinding.inflate(getLayoutInflater()).getRoot());

        otpReader = new WhatsappOtpReaderImpl(this);
        if (otpReader.isAutoReadIntent(getIntent())) {
            // One-tap started a new instance: hand the code to the reader of the running flow
            sendBroadcast(new Intent(getIntent()).setClassName(this, "com.prirador.main.PriradorZeroTapReceiver"));
            // finish and return stop this extra instance before it registers the hint or shows
            // anything.
            finish();
            return;
        }
        phoneHint.register(this, true);

        // Either failure cancels before showDialog runs, so dialog is still null when cancel is
        // called.
        if (Network.isNotConnected(ctx))
            cancel("No internet!");
        else if (!otpReader.isWhatsAppHandshakeSupported(ctx))
            cancel("WhatsApp is not installed on this device");
        else
            phoneHint.showPhoneNumberHint(false, hint -> {
                // The picker gives +91XXXXXXXXXX; the app keeps 10-digit numbers
                String num = hint.getFirst() == null ? "" : hint.getFirst().replaceAll("\\D", "");
                // Example: +91 followed by 10 digits gives 12 digits, and substring(2) keeps the
                // last 10; a null hint gives an empty field, and fewer than 10 digits are kept
                // whole.
                showDialog(num.substring(Math.max(0, num.length() - 10)));
                return Unit.INSTANCE;
            });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (otpReader.isAutoReadIntent(intent))
            otpReader.processOneTapIntent(intent);
    }

    /**
     * One dialog for both steps: the number (prefilled from the hint), then the code.
     */
    private void showDialog(String num) {
        dialog = Alerts.setDialog(ctx, R.layout.dia_wp_auth, false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.txtMsg)).setText("Your WhatsApp number");
        // fieldInput holds the number until the code is sent and the code afterwards, so what it
        // means follows wpNum.
        fieldInput = dialog.findViewById(R.id.fieldInput);
        fieldInput.setText(num);
        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> cancel(null));
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            String text = fieldInput.getText().toString().trim();
            // Before the code is sent, any 10-character text calls sendOtp; afterwards, any
            // non-empty text calls verifyOtp. Example: 12345 before sending shows Invalid Number,
            // and an empty field after sending shows Required.
            if (wpNum == null && text.length() == 10)
                sendOtp(text);
            else if (wpNum != null && !text.isEmpty())
                verifyOtp(text);
            else
                fieldInput.setError(wpNum == null ? "Invalid Number" : "Required");
        });
    }

    private void sendOtp(String num) {
        // Unlike onCreate, a missing network here only shows a toast and leaves the dialog open
        // for another try.
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        // The handshake must come before WhatsApp receives the code
        otpReader.initZeroTap(result -> {
            onAutoRead(result);
            return Unit.INSTANCE;
        });
        // The progress dialog cannot be cancelled, so the user cannot submit again while the
        // request is pending; both listeners dismiss it.
        ProgressDialog pd = progress("Sending code on WhatsApp ...");
        StringRequest request = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            pd.dismiss();
            Print.d(ctx, response, "sendOtp");
            try {
                JSONObject respObj = new JSONObject(response);
                if (Network.responseCode(respObj) == Api.OK) {
                    // wpNum is set only on an OK answer, which moves every later submit to
                    // verifyOtp and fixes the number that verify_otp will send; on any other
                    // answer it stays null, so the number can be edited and sent again.
                    wpNum = num;
                    ((TextView) dialog.findViewById(R.id.txtMsg)).setText("Enter the code sent on WhatsApp to " + num);
                    fieldInput.setText("");
                } else
                    Alerts.toast(ctx, Network.responseMessage(respObj));
            } catch (JSONException e) {
                // A reply that is not JSON is only logged; wpNum stays as it was, so the dialog
                // stays on the same step.
                Print.e(ctx, e.getMessage(), "sendOtp", true);
            }
        }, error -> {
            pd.dismiss();
            Print.volleyError(ctx, error, "sendOtp", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body, adding num and purpose to
                // the base form for the send_otp action.
                HashMap<String, String> formData = Api.formData(ctx, "send_otp");
                formData.put("num", num);
                formData.put("purpose", PURPOSE);
                return formData;
            }
        };
        Network.addRequest(ctx, request);
    }

    private void onAutoRead(OtpResult result) {
        // Failed reads, and codes that arrive before wpNum is set, are only logged; a good code is
        // shown in the field and sent to verifyOtp without a tap.
        if (result.getSuccess() && wpNum != null) {
            fieldInput.setText(result.getOtp());
            verifyOtp(result.getOtp());
        } else
            Print.d(ctx, "WhatsApp autofill: " + result.getErrorMessage(), "onAutoRead");
    }

    private void verifyOtp(String otp) {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        ProgressDialog pd = progress("Verifying...");
        StringRequest request = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            pd.dismiss();
            Print.d(ctx, response, "verifyOtp");
            try {
                JSONObject respObj = new JSONObject(response);
                // Both an OK code and is_verified true are needed; optBoolean gives false when the
                // key is missing, which counts as a wrong code.
                if (Network.responseCode(respObj) == Api.OK && Network.dataObj(respObj).optBoolean("is_verified")) {
                    dialog.dismiss();
                    // The result carries wpNum, the number the code was sent to, not the current
                    // text of the field.
                    ActivityUtils.setResultOk(ctx, new Intent().putExtra("wp_num", wpNum));
                } else {
                    fieldInput.setError("Wrong OTP!");
                    Alerts.toast(ctx, "Please enter valid OTP");
                }
            } catch (JSONException e) {
                Print.e(ctx, e.getMessage(), "verifyOtp", true);
            }
        }, error -> {
            pd.dismiss();
            Print.volleyError(ctx, error, "verifyOtp", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "verify_otp");
                // otp_num is read from wpNum when the body is built, so it is the number that
                // send_otp succeeded for.
                formData.put("otp_num", wpNum);
                formData.put("otp", otp);
                formData.put("purpose", PURPOSE);
                return formData;
            }
        };
        Network.addRequest(ctx, request);
    }

    private ProgressDialog progress(String msg) {
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setCancelable(false);
        pd.setMessage(msg);
        pd.show();
        return pd;
    }

    private void cancel(String msg) {
        if (msg != null)
            Alerts.toast(ctx, msg);
        if (dialog != null)
            dialog.dismiss();
        ActivityUtils.setResultCancelled(ctx);
    }
}
