/*
 * Runs a wallet top-up for the amount passed in the "amount" intent extra. It first asks the admin
 * API which payment methods are enabled. When exactly one is enabled it starts that method
 * straight away; otherwise it shows the matching buttons. The chosen method is recorded on the
 * server as a pending transaction (add_tran), and the server returns the row id. The flow then
 * goes to a Razorpay order request or a UPI deep link. The result from onActivityResult is sent
 * back as update_tran, and the new wallet balance is returned to the caller. All steps share the
 * amount, txnRef, itemId and paymentMethod fields. Every failure goes through showError, whose OK
 * button closes the screen.
 */
package com.evrovex.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.payment.PaymentMethod;
import com.evrovex.activities.payment.PlayProtectActivity;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.User;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Network;
import com.evrovex.utils.PlayStore;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;
import com.evrovex.wallet.models.Tran;

import in.staria.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one of three panels is shown at a time: method-loading progress, the options list, or
 * request progress. onBackPressed uses this to decide whether the user may leave.
 */
public class AddBalActivity extends AppCompatActivity {
    /**
     * Holds the activity itself, so it is used both as a Context and as the target of
     * finish/animation helpers.
     */
    private final Context ctx = this;
    private LinearLayout layoutPaymentOpt;
    private LinearLayout layoutRazorPay;
    private LinearLayout btnPaytm;
    private LinearLayout btnPaytmWallet;
    private LinearLayout btnGPay;
    private LinearLayout btnPhonepe;
    private RelativeLayout layoutProgress;
    private RelativeLayout layoutPaymentMethodProgress;
    /**
     * Server id of the pending transaction row created by addTran; payUsingUpiApps uses it as the
     * order id.
     */
    private String itemId;
    /**
     * Kept as the raw extra string. It is sent unchanged as "am" in UPI links and parsed to a
     * double only for Razorpay.
     */
    private String amount;
    /**
     * Epoch seconds captured once in onCreate and sent as created_at. txnRef reuses the same
     * value, so the two always match.
     */
    private String createdAt;
    /**
     * User id and createdAt joined by an underscore; for example id 42 and createdAt 1000 give
     * "42_1000". The old UPI method sends it as the "tr" reference.
     */
    private String txnRef;
    /**
     * User id, "T", then a second reading of the clock. For example 42 and 1001 give "42T1001". It
     * can differ from createdAt by a second if the clock ticks between the two reads.
     */
    private String paytmOrderId;

    /**
     * Request code for every UPI chooser launch. onActivityResult matches on it to parse the UPI
     * response string.
     */
    private final int RC_UPI = 24;
    /**
     * Request code that onActivityResult treats as a Paytm wallet result carrying a "txn_id"
     * extra.
     */
    private final int RC_PAYTM_WALLET = 25;
    /**
     * Method code shared with the server: 1 Razorpay, 2 Paytm, 3 Google Pay, 4 PhonePe, 5 Paytm
     * wallet, 7 generic UPI. It is matched against server ids in getPaymentMethods, sent as
     * p_method, and switched on in addTran.
     */
    private int paymentMethod;
    /**
     * Loaded from Prefs in onCreate. It supplies the name, id and email used in the payment note,
     * the UPI note and the Razorpay notes.
     */
    private User user;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its view inflation interceptors apply to this
        // screen's layouts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bal);
        // Passes the root layout so edge-to-edge handling can apply window insets to it.
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(ctx, this, findViewById(R.id.layoutParent));

        // Without a connection nothing is set up and the screen closes immediately. Later methods
        // therefore never run with null views.
        if (Network.isConnected(ctx)) {
            // Setting core variables
            amount = getIntent().getStringExtra("amount");
            createdAt = String.valueOf(TimeUtils.currentTimeSeconds());
            user = new Prefs(ctx).getUser();
            // Set once per screen, so every UPI attempt from this screen reuses the same
            // reference.
            txnRef = user.getId() + "_" + createdAt;
            paytmOrderId = new Prefs(ctx).getUser().getId() + "T" + TimeUtils.currentTimeSeconds();

            // Init layouts
            layoutProgress = findViewById(R.id.layoutProgress);
            layoutPaymentMethodProgress = findViewById(R.id.layoutPaymentMethodProgress);
            layoutPaymentOpt = findViewById(R.id.layoutPaymentOpt);
            layoutRazorPay = findViewById(R.id.layoutRazorPay);
            btnPaytm = findViewById(R.id.btnPaytm);
            btnPaytmWallet = findViewById(R.id.btnPaytmWallet);
            btnGPay = findViewById(R.id.btnGPay);
            btnPhonepe = findViewById(R.id.btnPhonepe);

            // Razorpay has no installed-app check because it goes through an HTTP order request,
            // not another app.
            findViewById(R.id.btnRazorPay).setOnClickListener(v -> {
                paymentMethod = 1;
                addTran();
            });
            btnPaytm.setOnClickListener(v -> {
                // The UPI buttons only proceed when the target package is installed; otherwise the
                // install dialog opens and paymentMethod is left unchanged.
                if (PlayStore.isInstalled(ctx, "net.one97.paytm")) {
                    paymentMethod = 2;
                    addTran();
                }
                else {
                    PlayStore.dialogInstall(ctx, "net.one97.paytm");
                }
            });
            // The wallet button skips the install check that the other Paytm button does.
            btnPaytmWallet.setOnClickListener(v -> {
                paymentMethod = 5;
                addTran();
            });
            btnGPay.setOnClickListener(v -> {
                if (PlayStore.isInstalled(ctx, "com.google.android.apps.nbu.paisa.user")) {
                    paymentMethod = 3;
                    addTran();
                }
                else {
                    PlayStore.dialogInstall(ctx, "com.google.android.apps.nbu.paisa.user");
                }
            });
            btnPhonepe.setOnClickListener(v -> {
                if (PlayStore.isInstalled(ctx, "com.phonepe.app")) {
                    paymentMethod = 4;
                    addTran();
                }
                else {
                    PlayStore.dialogInstall(ctx, "com.phonepe.app");
                }
            });

            // Must run after the views are bound, because its callback toggles them.
            getPaymentMethods();
        }
        else {
            // No internet
            Alerts.toast(ctx, "No internet");
            // finish is followed by the fade animation so the exit transition plays over the
            // closing activity.
            finish();
            Anims.fadeOut(ctx);
        }
    }

    /**
     * Show payment options layout, and hide progress bar
     */
    private void showPaymentOptions() {
        // Once this panel is visible, the back button is allowed to close the screen.
        layoutPaymentOpt.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);
        layoutPaymentMethodProgress.setVisibility(View.GONE);
    }

    /**
     * Show progress bar, and hide payment options layout
     */
    private void showProgress() {
        // Shown while a server or gateway request is in flight. Hiding the options also blocks
        // back presses.
        layoutProgress.setVisibility(View.VISIBLE);
        layoutPaymentOpt.setVisibility(View.GONE);
        layoutPaymentMethodProgress.setVisibility(View.GONE);
    }

    /**
     * Show payment methods progress bar, and hide the other layouts
     */
    private void showPaymentMethodProgress() {
        // The first state of the screen, shown until the enabled-methods response arrives.
        layoutPaymentMethodProgress.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);
        layoutPaymentOpt.setVisibility(View.GONE);
    }

    /**
     * Get payment methods which are enabled from the server
     */
    private void getPaymentMethods() {
        // Any failure in this request closes the screen, because no method can be offered without
        // the list.
        showPaymentMethodProgress();
        // Posts form data for the "payment_methods" action to the admin API. The response body is
        // parsed by hand, not through a JSON request type.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "getPaymentMethods");

            try {
                JSONObject respObj = new JSONObject(response);
                // Network.responseCode reads the API's own status code from the body; any value
                // other than Api.OK is shown as a toast before closing.
                if (Network.responseCode(respObj) == Api.OK) {
                    Gson gson = new Gson();
                    // Gson deserializes the data payload into PaymentMethod objects; a null or
                    // empty result falls to the error branch below.
                    ArrayList<PaymentMethod> items = gson.fromJson(Network.data(respObj), new TypeToken<List<PaymentMethod>>() {}.getType());

                    if (items != null && items.size() > 0) {
                        boolean isRazorpayEnabled = false;
                        boolean isPaytmEnabled = false;
                        boolean isPaytmWalletEnabled = false;
                        boolean isGooglePayEnabled = false;
                        boolean isPhonepeEnabled = false;
                        boolean isUpiPaymentEnabled = false;

                        for (int i = 0; i < items.size(); i++) {
                            PaymentMethod item = items.get(i);
                            // The server id is numeric text that maps to the paymentMethod codes
                            // listed on the field.
                            int id = Integer.parseInt(item.getId());

                            // Ids without a case are ignored. If an id appears twice, the later
                            // entry's status wins.
                            switch (id) {
                                case 1:
                                    // Only the exact status string "1" counts as enabled; any
                                    // other value, such as "0", leaves the flag false.
                                    isRazorpayEnabled = item.getStatus().equals("1");
                                    break;
                                case 2:
                                    isPaytmEnabled = item.getStatus().equals("1");
                                    break;
                                case 5:
                                    isPaytmWalletEnabled = item.getStatus().equals("1");
                                    break;
                                case 3:
                                    isGooglePayEnabled = item.getStatus().equals("1");
                                    break;
                                case 4:
                                    isPhonepeEnabled = item.getStatus().equals("1");
                                    break;
                                case 7:
                                    isUpiPaymentEnabled = item.getStatus().equals("1");
                                    break;
                            }
                        }

                        // With no enabled method there is nothing to offer, so the screen closes.
                        // The alert text below is still set before the activity goes away.
                        if (!isRazorpayEnabled && !isPaytmEnabled && !isPaytmWalletEnabled && !isGooglePayEnabled
                                && !isPhonepeEnabled && !isUpiPaymentEnabled) {
                            Alerts.toast(ctx, "All payment methods are disabled");
                            Print.e(ctx, "All payment methods are disabled");
                            finish();
                            Anims.fadeOut(ctx);
                        }
                        else {
                            // When exactly one method is enabled, it is selected and started
                            // without showing the options. Each return skips the alert text at the
                            // end.
                            if (isRazorpayEnabled && !isPaytmEnabled && !isPaytmWalletEnabled &&
                                    !isGooglePayEnabled && !isPhonepeEnabled && !isUpiPaymentEnabled) {
                                paymentMethod = 1;
                                addTran();
                                return;
                            }
                            else if (!isRazorpayEnabled && isPaytmEnabled && !isPaytmWalletEnabled &&
                                    !isGooglePayEnabled && !isPhonepeEnabled && !isUpiPaymentEnabled) {
                                paymentMethod = 2;
                                addTran();
                                return;
                            }
                            else if (!isRazorpayEnabled && isPaytmWalletEnabled &&
                                    !isGooglePayEnabled && !isPhonepeEnabled && !isUpiPaymentEnabled) {
                                paymentMethod = 5;
                                addTran();
                                return;
                            }
                            else if (!isRazorpayEnabled && !isPaytmEnabled && !isPaytmWalletEnabled &&
                                    isGooglePayEnabled && !isPhonepeEnabled && !isUpiPaymentEnabled) {
                                paymentMethod = 3;
                                addTran();
                                return;
                            }
                            else if (!isRazorpayEnabled && !isPaytmEnabled && !isPaytmWalletEnabled &&
                                    !isGooglePayEnabled && isPhonepeEnabled && !isUpiPaymentEnabled) {
                                paymentMethod = 4;
                                addTran();
                                return;
                            }
                            else if (!isRazorpayEnabled && !isPaytmEnabled && !isPaytmWalletEnabled &&
                                    !isGooglePayEnabled && !isPhonepeEnabled && isUpiPaymentEnabled) {
                                paymentMethod = 7;
                                addTran();
                                return;
                            }
                            // More than one method is enabled, let the user choose
                            else {
                                // Show payment options layout
                                showPaymentOptions();
                                
                                if (!isRazorpayEnabled) {
                                    layoutRazorPay.setVisibility(View.GONE);
                                }

                                // The two Paytm buttons never show together. If the wallet is
                                // enabled it replaces the plain Paytm button, even when plain
                                // Paytm is also enabled.
                                if (!isPaytmEnabled && !isPaytmWalletEnabled) {
                                    btnPaytmWallet.setVisibility(View.GONE);
                                    btnPaytm.setVisibility(View.GONE);
                                }
                                else {
                                    if (isPaytmWalletEnabled) {
                                        btnPaytmWallet.setVisibility(View.VISIBLE);
                                        btnPaytm.setVisibility(View.GONE);
                                    }
                                    else {
                                        btnPaytmWallet.setVisibility(View.GONE);
                                        btnPaytm.setVisibility(View.VISIBLE);
                                    }
                                }

                                if (!isGooglePayEnabled) {
                                    btnGPay.setVisibility(View.GONE);
                                }

                                if (!isPhonepeEnabled) {
                                    btnPhonepe.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Set alert message
                        TextView textPaymentAlert = findViewById(R.id.textPaymentAlert);
                        // The banner text comes from the title of the last item in the list, not
                        // from a dedicated field. For example, items [A, B, C] use C's title, and
                        // an empty title hides the banner.
                        String title = items.get(items.size() - 1).getTitle();
                        textPaymentAlert.setText(title);
                        if (title.isEmpty()) {
                            textPaymentAlert.setVisibility(View.GONE);
                        }
                        else {
                            textPaymentAlert.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        // Reached when the data array is missing or empty. A server "OK" with no
                        // methods still closes the screen.
                        Alerts.errorToast(ctx);
                        Print.e(ctx, "Null response", "getPaymentMethods");
                        finish();
                        Anims.fadeOut(ctx);
                    }
                }
                else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                    finish();
                    Anims.fadeOut(ctx);
                }
            }
            catch (JSONException e) {
                // A malformed body also closes the screen; the trailing flag is passed to Print.e
                // here but is false in the later request handlers.
                Print.e(ctx, e.getMessage(), "getPaymentMethods", true);
                finish();
                Anims.fadeOut(ctx);
            }
        }, error -> {
            // Network or HTTP errors close the screen as well, because no method list is
            // available.
            Print.volleyError(ctx, error, "getPaymentMethods", true);
            finish();
            Anims.fadeOut(ctx);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Api.formData builds the common form fields for the named action; this request
                // adds nothing to them.
                HashMap<String, String> formData = Api.formData(ctx, "payment_methods");
                Print.d(ctx, formData.toString(), "getPaymentMethods");
                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Add transaction details to the server
     */
    private void addTran() {
        // Entered from both the buttons and the single-method auto-select, with paymentMethod
        // already set by the caller.
        if (Network.isConnected(ctx)) {
            // Redirect user to the Play Protect screen when the setting requires it
            if (new Prefs(ctx).getSetting().getPlayProtect().equals("1")) {
                startActivity(new Intent(ctx, PlayProtectActivity.class));
                Anims.fadeIn(ctx);
                return;
            }

            // Hides the options so the back button is blocked while the transaction is created.
            showProgress();

            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                Print.d(ctx, response, "addTran");
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (Network.responseCode(respObj) == Api.OK) {
                        // The new row's id is taken from the first object in the data array. If
                        // that object has no id, the JSONException path opens the error dialog.
                        itemId = Network.firstObjFromDataArr(respObj).getString("id");

                        // Dispatches on the same code that was sent as p_method, so the server row
                        // and the chosen flow agree.
                        switch (paymentMethod) {
                            case 1: {
                                generateRazorPayOrderId();
                                break;
                            }
                            case 2: {
                                payUsingUpiAppOldMethod("net.one97.paytm");
                                break;
                            }
                            // The wallet case only stores the pending transaction in Prefs for
                            // updateTran to read later. It launches no activity of its own.
                            case 5: {
                                // Preparing last transaction object and saving it to the prefs
                                Tran tran = new Tran();
                                tran.setId(itemId);
                                tran.setAmount(amount);
                                tran.setTxnId("");
                                tran.setTxnRef(txnRef);
                                tran.setPaytmOrderId(paytmOrderId);
                                new Prefs(ctx).saveLastTranDetails(tran);
                                Anims.fadeIn(ctx);
                                break;
                            }
                            case 3: {
                                payUsingUpiAppOldMethod("com.google.android.apps.nbu.paisa.user");
                                break;
                            }
                            case 4: {
                                payUsingUpiAppOldMethod("com.phonepe.app");
                                break;
                            }
                            case 7: {
                                payUsingUpiApps(itemId);
                                break;
                            }
                        }
                    }
                    else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                        // The server message is shown twice, as a toast and in the blocking
                        // dialog, and the dialog's OK closes the screen.
                        showError(Network.responseMessage(respObj), Network.responseMessage(respObj));
                    }
                }
                catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "addTran", false);
                    showError(e.getMessage(), e.getMessage());
                }
            }, error -> {
                Print.volleyError(ctx, error, "addTran", false);
                showError(error.toString(), error.toString());
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Records a pending row: p_status "0" plus empty txn_id and txn_ref.
                    // updateTran later supplies the gateway transaction id.
                    HashMap<String, String> formData = Api.formData(ctx, "add_tran");
                    formData.put("id", new Prefs(ctx).getUser().getId());
                    formData.put("amount", amount);
                    formData.put("p_status", "0");
                    formData.put("p_method", String.valueOf(paymentMethod));
                    formData.put("txn_id", "");
                    formData.put("txn_ref", "");
                    // Only the wallet method sends its order id; every other method sends an empty
                    // string.
                    formData.put("paytm_oid", paymentMethod == 5 ? paytmOrderId : "");
                    formData.put("created_at", createdAt);
                    Print.d(ctx, formData.toString(), "addTran");
                    return formData;
                }
            };

            Network.addRequest(ctx, stringRequest);
        }
        else {
            showError("No internet", "No internet");
        }
    }

    /**
     * Fire dialog to select the app for transaction
     * @param packageName Package name of the app
     */
    private void payUsingUpiAppOldMethod(String packageName) {        
        // Checked again here because the auto-select path in getPaymentMethods reaches this
        // without the button's install check.
        if (PlayStore.isInstalled(ctx, packageName)) {
            // The general UPI id is the fallback. Each known package can override it with its own
            // id, but only when that id is non-empty.
            String upiId = new Prefs(ctx).getSetting().getUpi();

            switch (packageName) {
                case "net.one97.paytm":
                    String upiIdPaytm = new Prefs(ctx).getSetting().getUpiPaytm();
                    if (!upiIdPaytm.isEmpty()) {
                        upiId = upiIdPaytm;
                    }
                    break;
                    
                case "com.google.android.apps.nbu.paisa.user":
                    String upiIdGPay = new Prefs(ctx).getSetting().getUpiGooglePay();
                    if (!upiIdGPay.isEmpty()) {
                        upiId = upiIdGPay;
                    }
                    break;
                    
                case "com.phonepe.app":
                    String upiIdPhonepe = new Prefs(ctx).getSetting().getUpiPhonePe();
                    if (!upiIdPhonepe.isEmpty()) {
                        upiId = upiIdPhonepe;
                    }
                    break;
            }

            // Builds a standard UPI deep link. pa is the payee id, pn the app name, cu the
            // currency, am the raw amount, tn the note, and tr this screen's txnRef. For example,
            // user 42 named N gives tn "N (ID 42)".
            Uri uri = Uri
                    .parse("upi://pay")
                    .buildUpon()
                    .appendQueryParameter("pa", upiId)
                    .appendQueryParameter("pn", getString(R.string.app_name))
                    .appendQueryParameter("cu", "INR")
                    .appendQueryParameter("am", amount)
                    .appendQueryParameter("tn", user.getName() + " (ID " + user.getId() + ")")
                    .appendQueryParameter("tr", txnRef)
                    .build();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // setPackage limits resolution to the named app, so the chooser only lists that app
            // when it can handle upi links.
            intent.setPackage(packageName);
            Intent chooser = Intent.createChooser(intent, "Pay with");

            // resolveActivity returns null when no installed activity handles the intent, so the
            // error dialog opens instead of a failed launch.
            if (chooser.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(chooser, RC_UPI);
            }
            else {
                Alerts.toast(ctx, "No UPI app found");
                showError(packageName + " not installed", "App not found");
            }
        }
        else {
            // Opens the install prompt and the error dialog together; the dialog's OK closes the
            // screen.
            PlayStore.dialogInstall(ctx, packageName);
            showError(packageName + " not installed", "App not found");
        }
    }

    /**
     * Fire dialog to select the app for transaction
     */
    private void payUsingUpiApps(String orderId) {
        // Unlike the per-app method, this uses only the general UPI id and sends no "tr"
        // reference. The note is "Order ID " plus the server row id, for example "Order ID 57".
        String upiId = new Prefs(ctx).getSetting().getUpi();

        Uri uri = Uri
                .parse("upi://pay")
                .buildUpon()
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", getString(R.string.app_name))
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("am", amount)
                .appendQueryParameter("tn", "Order ID " + orderId)
                .build();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // The intent is still pinned to the Paytm package, so only that app can resolve it despite
        // the generic chooser title.
        intent.setPackage("net.one97.paytm");
        Intent chooser = Intent.createChooser(intent, "Pay with");

        if (chooser.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(chooser, RC_UPI);
        }
        else {
            Alerts.toast(ctx, "No UPI app found");
            showError("No UPI payment apps found!", "No UPI payment apps found!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // UPI Payments response
        if (requestCode == RC_UPI && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // UPI apps return a query-style string. For example, "txnId=AB1&Status=SUCCESS"
                // splits on "&" into two pairs, then on "=" into key and value. Keys are compared
                // case-insensitively, giving isSuccess true and txnId "AB1".
                String response = data.getStringExtra("response");
                Print.d(ctx, "response = " + response, "onActivityResult");
                if (response != null) {
                    boolean isSuccess = false;
                    String txnId = "";
                    String[] responseArr = response.split("&");

                    // split drops trailing empty strings, so an input made only of separators such
                    // as "&&" yields length 0 and lands in the else branch.
                    if (responseArr.length > 0) {
                        for (String s : responseArr) {
                            String[] columnsArr = s.split("=");
                            if (columnsArr.length > 0) {
                                for (int i = 0; i < columnsArr.length; i++) {
                                    try {
                                        // If the key appears more than once, the last occurrence
                                        // wins. A key with no value, such as "Status" alone, makes
                                        // i + 1 out of range.
                                        if (columnsArr[i].toLowerCase().equals("status")) {
                                            isSuccess = columnsArr[i + 1].toLowerCase().equals("success");
                                        }
                                        if (columnsArr[i].toLowerCase().equals("txnid")) {
                                            txnId = columnsArr[i + 1];
                                        }
                                    }
                                    catch (ArrayIndexOutOfBoundsException e) {
                                        Print.e(ctx, e.getMessage(), "onActivityResult");
                                        showError(e.getMessage(), "Payment failed");
                                    }
                                }
                            }
                            else {
                                showError("columns length is 0", "Payment canceled");
                            }
                        }
                    }
                    else {
                        showError("response length is 0", "Payment canceled");
                    }

                    // This runs even after an error dialog was opened above, so a failed parse can
                    // show more than one dialog.
                    if (isSuccess) {
                        updateTran(txnId);
                    }
                    else {
                        showError("Payment failed with response", "Payment failed");
                    }
                }
                else {
                    showError("response is null", "Payment canceled");
                }
            }
            else {
                showError("data is null", "Payment canceled");
            }
        }

        // Paytm Payments response
        else if (requestCode == RC_PAYTM_WALLET && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String txnId = data.getStringExtra("txn_id");
                if (Vars.isValid(txnId)) {
                    updateTran(txnId);
                }
                else {
                    showError("txnId is null or empty", "Payment failed");
                }
            }
            else {
                showError("data is null", "Payment failed");
            }
        }

        // All other conditions
        else {
            showError("requestCode mismatch or resultCode is not OK", "Payment canceled");
        }
    }

    /**
     * Generate RazorPay order ID to proceed the transaction
     */
    private void generateRazorPayOrderId() {
        if (Network.isConnected(ctx)) {
            try {
                JSONObject paramObj = new JSONObject();
                JSONObject notesObj = new JSONObject();
                notesObj.put("note1", user.getEmail());
                // Converts the rupee string to the smallest unit by multiplying by 100. For
                // example, "99.50" becomes 9950.0, which is sent as a JSON number.
                double price = Double.parseDouble(amount);
                price = price * 100;

                paramObj.put("amount", price);
                paramObj.put("currency", "INR");
                // "WB", the user id, "_", the current millis and then the amount, with no
                // separator between the last two. For example, id 42, millis 5000 and amount "100"
                // give "WB42_5000100".
                paramObj.put("receipt", "WB" + new Prefs(ctx).getUser().getId() + "_" + TimeUtils.currentTimeMillis() + amount);
                // A value of 1 asks Razorpay to capture the payment automatically once it is
                // authorised.
                paramObj.put("payment_capture", 1);
                paramObj.put("notes", notesObj);
                Print.d(ctx, "paramObj = " + paramObj.toString());

                // Sent straight to Razorpay's orders endpoint with basic auth from getHeaders, not
                // through the admin API.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.razorpay.com/v1/orders", paramObj, response -> {
                    Print.d(ctx, "response = " + response, "generateRazorPayOrderId");

                    try {
                        // The returned order id is only read. A response without it throws
                        // JSONException, which opens the error dialog.
                        response.getString("id");
                    }
                    catch (JSONException e) {
                        showError(e.getMessage(), e.getMessage());
                    }
                }, error -> {
                    if (error != null) {
                        NetworkResponse response = error.networkResponse;
                        // A server error with a body shows the parsed JSON. The message check
                        // below then runs as well, so a second dialog can appear.
                        if (error instanceof ServerError && response != null) {
                            try {
                                String res = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                                JSONObject obj = new JSONObject(res);

                                showError(obj.toString(), obj.toString());
                            }
                            catch (UnsupportedEncodingException | JSONException e1) {
                                e1.printStackTrace();
                            }
                        }

                        if (error.getMessage() != null) {
                            showError(error.getMessage(), error.getMessage());
                        }
                        else {
                            showError(error.toString(), error.toString());
                        }
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        // Builds a basic auth header from the uid and pass in "uid:pass" form,
                        // Base64-encoded. NO_WRAP keeps the header on one line.
                        Map<String, String> authHeaders = new HashMap<>();
                        String creds = new Api(ctx).razorPayUid() + ":" + new Api(ctx).razorPayPass();
                        String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                        authHeaders.put("Content-Type", "application/json");
                        authHeaders.put("Authorization", auth);
                        return authHeaders;
                    }
                };

                // Uses a fresh Volley queue instead of Network.addRequest, so this request
                // bypasses the app's shared queue.
                RequestQueue requestQueue = Volley.newRequestQueue(ctx);
                requestQueue.add(jsonObjectRequest);
            }
            catch (JSONException e) {
                showError(e.getMessage(), e.getMessage());
            }
        }
        else {
            showError("No internet", "No internet");
        }
    }

    /**
     * Update transaction details to server using txnId got from payment gateways
     * @param txnId Transaction ID
     */
    private void updateTran(String txnId) {
        // Called only from onActivityResult after a success, with the gateway's transaction id.
        if (Network.isConnected(ctx)) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                Print.d(ctx, response, "updateTran");
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (Network.responseCode(respObj) == Api.OK) {
                        // The amount is read before the stored transaction is cleared on the next
                        // lines, so it can still be returned to the caller.
                        String recentlyAmountAdded = new Prefs(ctx).getLastTranDetails().getAmount();
                        String totalWalletBalance = Network.firstObjFromDataArr(respObj).getString("wallet_bal");
                        // Clears the saved transaction by storing null, so a later top-up starts
                        // without stale details.
                        new Prefs(ctx).saveLastTranDetails(null);
                        // The caller receives the server's new balance as "total_wallet_bal" and
                        // the just-paid amount as "recently_added_amount".
                        setResult(RESULT_OK, new Intent().putExtra("total_wallet_bal", totalWalletBalance).putExtra("recently_added_amount", recentlyAmountAdded));
                        finish();
                        Anims.fadeOut(ctx);
                    }
                    else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                        showError(Network.responseMessage(respObj), Network.responseMessage(respObj));
                    }
                }
                catch (JSONException e) {
                    Print.e(ctx, e.getMessage(), "updateTran", false);
                    showError(e.getMessage(), e.getMessage());
                }
            }, error -> {
                Print.volleyError(ctx, error, "updateTran", false);
                showError(error.toString(), error.toString());
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley builds the body only when the request is sent. The stored transaction
                    // must therefore still be in Prefs then, and it is cleared only after a
                    // successful response.
                    Tran tran = new Prefs(ctx).getLastTranDetails();
                    HashMap<String, String> formData = Api.formData(ctx, "update_tran");
                    formData.put("id", new Prefs(ctx).getUser().getId());
                    formData.put("amount", tran.getAmount());
                    formData.put("item_id", tran.getId());
                    formData.put("txn_id", txnId);
                    formData.put("txn_ref", tran.getTxnRef());
                    // Records the completion time in epoch seconds, matching the unit of
                    // created_at.
                    formData.put("updated_at", String.valueOf(TimeUtils.currentTimeSeconds()));
                    Print.d(ctx, formData.toString(), "updateTran");
                    return formData;
                }
            };

            Network.addRequest(ctx, stringRequest);
        }
        else {
            showError("No internet", "No internet");
        }
    }

    /**
     * Custom function to display error message
     * @param debugMsg Error message for debugging
     * @param msg Error message for client
     */
    private void showError(String debugMsg, String msg) {
        // The detail text goes only to the log, while the user sees msg in a toast and in the
        // dialog.
        Print.e(ctx, debugMsg, "showError");
        Alerts.toast(ctx, msg);
        // Uses the title-less alert layout. The dialog is shown before its views are looked up,
        // and its textMessage and btnOk ids must exist in that layout.
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dialog_alert_no_title, false);
        dialog.show();
        TextView textMessage = dialog.findViewById(R.id.textMessage);
        textMessage.setText(msg);

        // Every error path ends here, so pressing OK always closes the top-up screen.
        dialog.findViewById(R.id.btnOk).setOnClickListener(view -> {
            dialog.dismiss();
            finish();
            finish();
            Anims.fadeOut(ctx);
        });
    }

    @Override
    public void onBackPressed() {
        // Back only works while the options are visible. During loading or payment it shows a
        // toast and stays, because the default back handling is never called.
        if (layoutPaymentOpt.isShown()) {
            finish();
            Anims.fadeOut(ctx);
        }
        else {
            Alerts.toast(ctx, "Critical task is in progress, please wait!");
        }
    }
}
