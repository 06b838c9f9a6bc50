/*
 * Creates a wallet deposit request on the server, or resumes one passed in as "depo_id", and then
 * sends the user to pay. addDepoReq stores the returned id in depoId and picks a payment path:
 * with no terminal it opens a generic UPI chooser whose result comes back through
 * onActivityResult; a "upi" terminal goes through an app picker and arlAutoCaptureUpiPay; a "qr"
 * terminal goes to AddDepoQRAct through arlQr; a "shopee" terminal opens a link. Payment results
 * lead to addBalByAutoCapture, getDepoStatus or markFailed, and all three post depoId, so it must
 * be set first. getDepoStatus keeps requesting the status while the deposit is pending and opens
 * DepoDetailsAct once it is settled.
 */
package com.evrovex.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.evrovex.activities.databinding.ActAddDepoBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.wallet.models.LastDecimalObj;
import com.evrovex.wallet.models.PayTerminal;
import com.evrovex.wallet.models.Tran;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDepoAct extends AppCompatActivity {

    private final Context ctx = this;
    private ActAddDepoBinding b;

    private String amount;
    private String depoId;
    private PayTerminal terminal;

    /**
     * Request code for the chooser started with startActivityForResult in payUsingUpiApps;
     * onActivityResult handles only this code.
     */
    private static final int RC_UPI = 25;
    private ActivityResultLauncher<Intent> arlQr, arlAutoCaptureUpiPay;
    /**
     * onBackPressed sets isCancelApiRequest, which stops getDepoStatus from issuing another status
     * request. Once isDetailsLoaded is true, showDepoStatus stops showing the spinner for a
     * resumed deposit.
     */
    private boolean isCancelApiRequest = false, isDetailsLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b = ActAddDepoBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        // The amount and request-id rows stay hidden until getDepoStatus has a transaction to fill
        // them.
        Visibility.hide(b.txtAmnt, b.layoutReqId);

        if (Network.isConnected(ctx)) {

            // get amount
            amount = getIntent().getStringExtra("amount");

            // Only an OK result from the QR screen triggers a status check. Any other result is
            // ignored and leaves the current view as it is.
            arlQr = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) getDepoStatus();
            });

            // An OK result whose response has a transaction id and a success status credits the
            // balance. An OK result with a response that fails those checks, or any non-OK result,
            // marks the deposit failed. An OK result with no response string falls back to a
            // status check. An OK result with null data does nothing.
            arlAutoCaptureUpiPay = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Process based on the data in response
                        String upiPaymentResponse = data.getStringExtra("response");
                        Log.d(getClass().getSimpleName(), "upiPaymentResponse = " + upiPaymentResponse);
                        if (Vars.isValid(upiPaymentResponse)) {
                            String txnId = UpiPaymentResponse.getTxnid(upiPaymentResponse);
                            boolean isPaymentSuccess = UpiPaymentResponse.getStatus(upiPaymentResponse);
                            if ((txnId != null) && isPaymentSuccess) addBalByAutoCapture(txnId);
                            else markFailed();
                        } else getDepoStatus();
                    }
                } else markFailed();
            });

            // if an existing deposit id is passed, check its status
            if (getIntent().hasExtra("depo_id")) {
                // Resuming a deposit skips creation; depoId comes from the extra, so every later
                // request uses it.
                depoId = getIntent().getStringExtra("depo_id");
                getDepoStatus();
            }
            // otherwise create a new deposit request
            else addDepoReq();

            b.btnClose.setOnClickListener(v -> onBackPressed());
        } else showError("No internet!", "No internet!");
    }

    private void addDepoReq() {
        if (Network.isConnected(ctx)) {

            // The creation spinner shows while the request runs; showDepoProgress also hides the
            // status layout.
            showDepoProgress(true);

            // Without a "terminal" extra, terminal stays null, and both the response handler and
            // getParams fall back to plain UPI.
            if (getIntent().hasExtra("terminal")) {
                // get terminal
                terminal = new Gson().fromJson(getIntent().getStringExtra("terminal"), PayTerminal.class);
                // if in this terminal enabled decimal system
                // then generate random digits
                if (terminal.getDecimalSystem().equals("1")) {
                    // get last decimal from pref
                    LastDecimalObj lastDecimalObj = new Prefs(ctx).getLastDecimalObj();
                    // The generated digits are saved in Prefs next to the base amount, replacing
                    // the stored object. amount is a String, so += joins the digits onto its end
                    // rather than adding them, and the request then posts the longer value.
                    String decimal = com.evrovex.utils.System.generateDecimalDigits();
                    lastDecimalObj = new LastDecimalObj();
                    lastDecimalObj.setAmnt(amount);
                    lastDecimalObj.setNumber(decimal);
                    new Prefs(ctx).setLastDecimalObj(lastDecimalObj);
                    amount += decimal;
                }
            }

            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                Print.d(ctx, response, "addDepoReq");
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (Network.responseCode(respObj) == Api.OK) {
                        // depoId is set here, before any payment path starts. The UPI note,
                        // addBalByAutoCapture, getDepoStatus and markFailed all read it.
                        depoId = Network.firstObjFromDataArr(respObj).getString("id");
                        // if no terminal
                        if (terminal == null) payUsingUpiApps(amount);
                            // otherwise of terminal
                        else {
                            // A terminal type other than these three matches no case, so the
                            // creation spinner stays on screen and no payment starts.
                            switch (terminal.getType()) {
                                case "upi":
                                    payUsingUpiAutoCapture(amount, terminal.getAutoCaptureUpiId());
                                    break;
                                case "qr":
                                    ActivityUtils.openActivityForResult(ctx, arlQr, new Intent(ctx, AddDepoQRAct.class)
                                            .putExtra("depo_id", depoId)
                                            .putExtra("amount", amount)
                                            .putExtra("terminal", new Gson().toJson(terminal)));
                                    break;
                                case "shopee":
                                    ActivityUtils.openLink(ctx, terminal.getShopeeLink(), true);
                                    break;
                            }
                        }
                    } else {
                        // A non-OK code shows the server message as a toast and again in the
                        // closing dialog.
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                        showError(Network.responseMessage(respObj), Network.responseMessage(respObj));
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "addDepoReq", false);
                    showError(e.getMessage(), e.getMessage());
                }
            }, error -> {
                Print.volleyError(ctx, error, "addDepoReq", false);
                showError(error.toString(), error.toString());
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls getParams when it builds the request body, so amount already
                    // includes any digits appended above.
                    HashMap<String, String> jsonObject = Api.formData(ctx, "add_depo_req");
                    // depo_type defaults to "upi". An unrecognised terminal type keeps that
                    // default but still sends terminal_id.
                    String depo_type = "upi";
                    if (terminal != null) {
                        switch (terminal.getType()) {
                            case "upi":
                                depo_type = "upi";
                                break;
                            case "qr":
                                depo_type = "qr";
                                break;
                            case "shopee":
                                depo_type = "shopee";
                                break;
                        }
                        jsonObject.put("terminal_id", terminal.getId());
                    }
                    jsonObject.put("depo_type", depo_type);
                    jsonObject.put("amount", amount);
                    jsonObject.put("time", TimeUtils.unixTime());
                    Print.d(ctx, jsonObject.toString(), "addDepoReq");
                    return jsonObject;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else showError("No internet", "No internet");
    }

    /**
     * Pays to the UPI id in the saved user data rather than a terminal's id. The note "RID " plus
     * depoId carries the deposit id into the payment. The result arrives in onActivityResult under
     * RC_UPI, not through either launcher.
     */
    private void payUsingUpiApps(String amount) {
        String upiId = new Prefs(ctx).getData().getUpiId();
        Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", getString(in.staria.R.string.app_name))
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("am", amount)
                .appendQueryParameter("tn", "RID " + depoId)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        Intent chooser = Intent.createChooser(intent, "Pay with");
        // When nothing resolves the chooser, an error dialog appears and the deposit is not marked
        // failed.
        if (chooser.resolveActivity(getPackageManager()) != null) startActivityForResult(chooser, RC_UPI);
        else {
            Alerts.toast(ctx, "No UPI app found");
            showError("No UPI payment apps found!", "No UPI payment apps found!");
        }
    }

    /**
     * Shows SelectAppFrag and waits for a package name. The UPI intent is pinned to that package
     * with setPackage and pays the terminal's auto-capture UPI id. A non-empty package that is not
     * installed, or an empty or null choice, marks the deposit failed, each with its own toast.
     */
    private void payUsingUpiAutoCapture(String amnt, String upiId) {
        SelectAppFrag fragment = new SelectAppFrag();
        fragment.setOnSelectedListener(appPackageName -> {
            if (Vars.isValid(appPackageName) && com.evrovex.utils.System.isAppInstalled(ctx, appPackageName)) {
                Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", upiId)
                        .appendQueryParameter("pn", getString(in.staria.R.string.app_name))
                        .appendQueryParameter("cu", "INR")
                        .appendQueryParameter("am", amnt)
                        .appendQueryParameter("tn", "RID " + depoId)
                        .build();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage(appPackageName);
                intent.setData(uri);
                Intent chooser = Intent.createChooser(intent, "Pay with");
                if (chooser.resolveActivity(getPackageManager()) != null) ActivityUtils.openActivityForResult(ctx, arlAutoCaptureUpiPay, chooser);
                else {
                    Alerts.toast(ctx, "No UPI Payment App found!");
                    markFailed();
                }
            } else {
                if (appPackageName != null && !appPackageName.isEmpty()) Alerts.toast(ctx, "App not installed, please install the app first!");
                else Alerts.toast(ctx, "Payment cancelled!");
                markFailed();
            }
        });
        fragment.show(getSupportFragmentManager(), "Select an app to pay");
    }

    /**
     * Posts the payment app's transaction id with depoId under "add_bal_by_api_auto_capture". On
     * an OK code it sets isDetailsLoaded, so the following status check shows no spinner, then
     * reads the status.
     */
    private void addBalByAutoCapture(String pTxnId) {
        if (Network.isConnected(ctx)) {
            showDepoStatus(true);
            String txnId = pTxnId;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                Print.d(ctx, response, "addBal");
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (Network.responseCode(respObj) == Api.OK) {
                        isDetailsLoaded = true;
                        getDepoStatus();
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                        showError(Network.responseMessage(respObj), Network.responseMessage(respObj));
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "addBal", false);
                    showError(e.getMessage(), e.getMessage());
                }
            }, error -> {
                Print.volleyError(ctx, error, "addBal", false);
                showError(error.toString(), error.toString());
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> jsonObject = Api.formData(ctx, "add_bal_by_api_auto_capture");
                    jsonObject.put("depo_id", depoId);
                    jsonObject.put("p_txn_id", txnId);
                    jsonObject.put("cur_tm", TimeUtils.unixTime());
                    Print.d(ctx, jsonObject.toString(), "addBal");
                    return jsonObject;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else showError("No internet", "No internet");
    }

    /**
     * Posts "get_tran_details" for depoId and parses the first data object as a Tran. It fills the
     * amount, the request id for method "7", and the contact button, then either requests the
     * status again or opens the details screen.
     */
    private void getDepoStatus() {
        if (Network.isConnected(ctx)) {
            showDepoStatus(true);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                Print.d(ctx, response, "getDepoStatus");
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (Network.responseCode(respObj) == Api.OK) {
                        Tran tran = new Gson().fromJson(Network.firstObjFromDataArr(respObj).toString(), Tran.class);
                        // show details
                        Visibility.show(b.txtAmnt);
                        b.txtAmnt.setText(com.evrovex.utils.System.formatToINRStyle(tran.getAmount(), true));
                        // if payment method is 7
                        if (tran.getpMethod().equals("7")) {
                            Visibility.show(b.layoutReqId);
                            b.txtReqId.setText(tran.getId());
                        }
                        // show contact us button if time passed
                        long createdTime = Long.parseLong(tran.getCreatedAt())/60;
                        long currentTime = Long.parseLong(TimeUtils.unixTime())/60;
                        Visibility.show(b.btnContactUs, (currentTime - createdTime) > 5);
                        b.btnContactUs.setOnClickListener(v -> ActivityUtils.openLink(ctx, new Prefs(ctx).getSetting().getUpiSupportLink()));

                        // For method "7", any status other than "9" or "1" counts as not settled.
                        // Only "0" triggers another request, sent as soon as this response arrives
                        // with no delay in this code. The loop ends when the status changes, back
                        // is pressed, or a request fails. Status "9" or "1", or any method other
                        // than "7", opens the details screen.
                        if (!tran.getpStatus().equals("9") && !tran.getpStatus().equals("1") && tran.getpMethod().equals("7")) {
                            // still pending, keep polling
                            if (tran.getpStatus().equals("0") && !isCancelApiRequest) {
                                isDetailsLoaded = true;
                                getDepoStatus();
                            }
                        } else ActivityUtils.open(ctx, new Intent(ctx, DepoDetailsAct.class).putExtra("depo_id", depoId), true);
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                        showError(Network.responseMessage(respObj), Network.responseMessage(respObj));
                    }
                } catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "updateTran", false);
                    showError(e.getMessage(), e.getMessage());
                }
            }, error -> {
                Print.volleyError(ctx, error, "updateTran", false);
                showError(error.toString(), error.toString());
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> jsonObject = Api.formData(ctx, "get_tran_details");
                    jsonObject.put("depo_id", depoId);
                    Print.d(ctx, jsonObject.toString(), "getDepoStatus");
                    return jsonObject;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else showError("No internet", "No internet");
    }

    /**
     * Posts "update_depo_req" with status "9", the same value getDepoStatus treats as settled. The
     * response body is not checked: any reply shows "Payment failed" and opens the details screen,
     * and only a network error shows the error dialog.
     */
    private void markFailed() {
        if (Network.isConnected(ctx)) {
            showDepoStatus(true);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                Print.d(ctx, response, "markFailed");
                Alerts.toast(ctx, "Payment failed");
                ActivityUtils.open(ctx, new Intent(ctx, DepoDetailsAct.class).putExtra("depo_id", depoId), true);
            }, error -> {
                Print.volleyError(ctx, error, "markFailed", false);
                showError(error.toString(), error.toString());
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> jsonObject = Api.formData(ctx, "update_depo_req");
                    jsonObject.put("depo_id", depoId);
                    jsonObject.put("status", "9");
                    jsonObject.put("time", TimeUtils.unixTime());
                    Print.d(ctx, jsonObject.toString(), "markFailed");
                    return jsonObject;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else showError("No internet", "No internet");
    }

    // loading
    private void showDepoProgress(boolean show) {
        // Showing progress hides the status layout, and showDepoStatus does the reverse, so at
        // most one of the two is visible. Hiding one calls nothing back, so the pair does not
        // recurse.
        Visibility.show(b.layoutDepoProgress, show);
        if (show) showDepoStatus(false);
    }

    private void showDepoStatus(boolean show) {
        Visibility.show(b.layoutDepoStatus, show);
        if (show) {
            showDepoProgress(false);
            // The inner spinner appears only for a resumed deposit, one started with "depo_id",
            // before details have loaded.
            Visibility.show(b.layoutProgress, (getIntent().hasExtra("depo_id") & !isDetailsLoaded));
        }
    }

    /**
     * debugMsg goes to the log and msg to the user. Pressing OK closes the screen through
     * onBackPressed, which also stops the polling.
     */
    private void showError(String debugMsg, String msg) {
        Print.e(ctx, debugMsg, "showError");
        Alerts.toast(ctx, msg);
        Dialog dialog = Alerts.setDialog(ctx, in.staria.R.layout.dialog_alert_no_title, false);
        dialog.show();
        TextView textMessage = dialog.findViewById(in.staria.R.id.textMessage);
        textMessage.setText(msg);
        dialog.findViewById(in.staria.R.id.btnOk).setOnClickListener(v -> {
            dialog.dismiss();
            onBackPressed();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the response is logged here; the status comes from the server through
        // getDepoStatus. An OK result with null data does nothing, and any other result code marks
        // the deposit failed.
        if (requestCode == RC_UPI) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String upiPaymentResponse = data.getStringExtra("response");
                    Print.d(ctx, "upiPaymentResponse = " + upiPaymentResponse, "onActivityResult");
                    getDepoStatus();
                }
            } else markFailed();
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is set before closing, so a status response that is already in flight does not
        // start another poll.
        isCancelApiRequest = true;
        ActivityUtils.close(ctx);
    }
}
