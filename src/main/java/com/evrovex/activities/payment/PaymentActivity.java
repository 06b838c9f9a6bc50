/*
 * Runs checkout for one recharge plan that arrives as JSON extras. It works out a discounted
 * wallet price, asks the admin API which payment methods are enabled, and then either continues at
 * once with the one enabled method or shows the allowed buttons. Each choice goes through
 * addOrder, which creates the recharge request on the server. A wallet payment is marked paid when
 * it is created. Other methods save a LastOrder to preferences and hand off to a UPI app or to the
 * gateway order call. A UPI reply returns through onActivityResult, which parses it and calls
 * updateRechargeRequest to mark the stored order paid. Success and payment failure both open
 * OrderSuccessActivity with the plan and close this screen.
 */
package com.evrovex.activities.payment;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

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
import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.activities.initial.SplashActivity;
import com.evrovex.activities.recharge.OrderSuccessActivity;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.LastOrder;
import com.evrovex.model.PlanCat;
import com.evrovex.model.Prod;
import com.evrovex.model.User;
import com.evrovex.notifs.NotifManager;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Inputs;
import com.evrovex.utils.Network;
import com.evrovex.utils.PlayStore;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Vars;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the plan, its category and the IDs made at start-up in fields, so network callbacks and
 * onActivityResult can read them long after the launching intent was handled.
 */
public class PaymentActivity extends AppCompatActivity {
    /**
     * The activity itself, passed to the app's helpers and used as the Volley context; it lives
     * only as long as this screen.
     */
    private final Context ctx = this;
    /**
     * Parsed from the "plan" extra. addOrder later fills in the server id, creation time and
     * payment status, and the whole object is serialized to the result screen.
     */
    private Prod prod;
    private PlanCat planCat;
    /**
     * Unix time in seconds as text, taken once in onCreate, so the order date, txnRef and the
     * wallet txnId all share one value.
     */
    private String createdAt;
    private String txnRef;
    private RelativeLayout layoutProgress, layoutPaymentMethodProgress;
    private LinearLayout layoutPaymentOpt, layoutRazorPay;
    private LinearLayout btnPaytm, btnPaytmWallet, btnGPay, btnPhonepe;
    /**
     * Method code 1 to 5, set by a button or by auto-selection; the codes match the ids in the
     * payment methods list. addOrder switches on it, and it is stored in LastOrder as text.
     */
    private int paymentMethod;
    /**
     * Request code for the chooser started in payUsingUpiApp, matched in onActivityResult together
     * with RC_PAYTM_WALLET.
     */
    private final int RC_UPI = 24;
    private final int RC_PAYTM_WALLET = 25;
    private User user;
    /**
     * Whole-rupee price after discount, as text. It is shown on the wallet button, compared
     * against the balance and sent as price_for_wallet.
     */
    private String priceForWalletTransaction;
    /**
     * Balance text read from Prefs in onCreate; the wallet path subtracts the wallet price from
     * this copy.
     */
    private String walletBalance;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so that every layout inflation in this activity passes
        // through its interceptors; it has to be done here, before any view is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Launcher from the Activity Result API; registration must happen while the activity is being
     * created, before it is started.
     */
    private ActivityResultLauncher<Intent> arlAddBal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Registered ahead of the connectivity check, so the launcher exists even when the screen
        // closes at once.
        arlAddBal = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                    }
                });

        // With no connection the screen closes before the extras are read, so nothing below runs
        // and no order is created.
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet");
            finish();
            Anims.fadeOut(ctx);
            return;
        }

        // Both extras must be present as JSON; Gson returns null for a missing string, which would
        // leave prod or planCat null.
        prod = new Gson().fromJson(getIntent().getStringExtra("plan"), Prod.class);
        planCat = new Gson().fromJson(getIntent().getStringExtra("cat"), PlanCat.class);
        user = new Prefs(ctx).getUser();

        // Captured once here; addOrder sends it as the order date and both transaction IDs embed
        // it.
        createdAt = String.valueOf(TimeUtils.currentTimeSeconds());

        // txnRef is reference id of transaction, used by UPI
        String userId = new Prefs(ctx).getUser().getId();
        // For example, user id "42" with createdAt "1000" gives "42TREF1000". The same value goes
        // into the UPI link's tr field, into LastOrder and into the wallet request.
        txnRef = userId + "TREF" + createdAt;

        layoutProgress = findViewById(R.id.layoutProgress);
        layoutPaymentMethodProgress = findViewById(R.id.layoutPaymentMethodProgress);
        layoutPaymentOpt = findViewById(R.id.layoutPaymentOpt);
        layoutRazorPay = findViewById(R.id.layoutRazorPay);

        btnPaytm = findViewById(R.id.btnPaytm);
        btnPaytmWallet = findViewById(R.id.btnPaytmWallet);
        btnGPay = findViewById(R.id.btnGPay);
        btnPhonepe = findViewById(R.id.btnPhonepe);
        TextView textWalletBal = findViewById(R.id.textWalletBal);
        TextView btnPayByWallet = findViewById(R.id.btnPayByWallet);
        LinearLayout layoutNotEnoughBalance = findViewById(R.id.layoutNotEnoughBalance);
        TextView textWalletDiscount = findViewById(R.id.textWalletDiscount);

        walletBalance = new Prefs(ctx).getWalletBal();
        textWalletBal.setText(walletBalance);

        // Wallet - Applying discount
        String walletDiscount = new Prefs(ctx).getSetting().getWalletDiscount();
        // Only user type "1" with a wallet discount percent that is non-empty and not "0" uses
        // this branch; everyone else gets the category discount below.
        if (user.getUserType().equals("1") && walletDiscount != null && !walletDiscount.isEmpty() && !walletDiscount.equals("0")) {
            // The discount is a percent of the price, capped by the max setting. For example,
            // price "500" at "5" percent gives 25.0, a cap of "10" lowers it to 10, and the wallet
            // price becomes round(500 - 10) = 490.
            float discount = (Float.parseFloat(prod.getPrice()) * Float.parseFloat(walletDiscount)) / 100;
            if (discount > Float.parseFloat(new Prefs(ctx).getSetting().getWalletMaxDiscount())) {
                discount = Float.parseFloat(new Prefs(ctx).getSetting().getWalletMaxDiscount());
            }
            // The discount is rounded before it is subtracted. Price 99 at 3 percent gives 2.97,
            // which rounds to 3, so the wallet price is 96 and the text says "save ₹3".
            priceForWalletTransaction = String.valueOf(Math.round((Float.parseFloat(prod.getPrice()) - Math.round(discount))));
            String discString = "You will save ₹" + Math.round(discount) + " by using wallet";
            textWalletDiscount.setText(discString);
            // A discount that rounds to 0, such as 0.4, hides the savings line, but the price
            // above is still computed with it.
            if (Math.round(discount) < 1) {
                textWalletDiscount.setVisibility(View.GONE);
            }
        } else {
            // Otherwise the category discount applies.
            String categoryDiscount = planCat.getDiscount();
            // The category percent must parse as a number. It is capped by the same wallet max
            // discount setting as the branch above.
            float discount = (Float.parseFloat(prod.getPrice()) * Float.parseFloat(categoryDiscount)) / 100;
            if (discount > Float.parseFloat(new Prefs(ctx).getSetting().getWalletMaxDiscount())) {
                discount = Float.parseFloat(new Prefs(ctx).getSetting().getWalletMaxDiscount());
            }
            priceForWalletTransaction = String.valueOf(Math.round((Float.parseFloat(prod.getPrice()) - Math.round(discount))));
            String discString = "You will save ₹" + Math.round(discount) + " by using wallet";
            textWalletDiscount.setText(discString);
            if (Math.round(discount) < 1) {
                textWalletDiscount.setVisibility(View.GONE);
            }
        }

        // The button label is built from the string resource, with the rounded wallet price filled
        // in.
        btnPayByWallet.setText(getString(R.string.pay_using_wallet, priceForWalletTransaction));

        // Both strings are compared as doubles. A wallet price of "96" against a balance of "100"
        // enables the button, while "120" against "100" disables it and shows the
        // not-enough-balance panel with its add-balance button.
        if (Double.parseDouble(priceForWalletTransaction) <= Double.parseDouble(walletBalance)) {
            btnPayByWallet.setBackgroundResource(R.drawable.btn_primary);
            btnPayByWallet.setTextColor(getResources().getColor(R.color.color_btn_primary_fg));
            layoutNotEnoughBalance.setVisibility(View.GONE);
            btnPayByWallet.setEnabled(true);
            btnPayByWallet.setOnClickListener(v -> {
                // The wallet transaction id reuses createdAt, for example "42TID1000". It is
                // stored on prod so that addOrder's form can send it as txn_id.
                String txnId = new Prefs(ctx).getUser().getId() + "TID" + createdAt;
                prod.setTxnId(txnId);

                // do not save last order
                addOrder(true);
            });
        } else {
            btnPayByWallet.setBackgroundResource(R.drawable.btn_primary_disabled);
            btnPayByWallet.setTextColor(getResources().getColor(R.color.colorBtnPrimaryDisabledFg));
            layoutNotEnoughBalance.setVisibility(View.VISIBLE);
            btnPayByWallet.setEnabled(false);
            findViewById(R.id.btnAddBal).setOnClickListener(v -> {
                // Clearing the task restarts MainAct with the wallet flag and removes this screen
                // from the back stack, so after topping up the user starts checkout again.
                startActivity(new Intent(ctx, MainAct.class).putExtra("show_wallet", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                Anims.slideIn(ctx);
            });
        }

        // The gateway button needs no installed app and goes straight to addOrder with code 1.
        findViewById(R.id.btnRazorPay).setOnClickListener(v -> {
            paymentMethod = 1;
            addOrder(false);
        });

        btnPaytm.setOnClickListener(v -> {
            // Each UPI app button checks that its package is installed first. When it is missing,
            // only the install dialog is shown and no order is created.
            if (PlayStore.isInstalled(ctx, "net.one97.paytm")) {
                paymentMethod = 2;
                addOrder(false);
            } else {
                PlayStore.dialogInstall(ctx, "net.one97.paytm");
            }
        });

        // Code 5 has no install check and goes straight to addOrder.
        btnPaytmWallet.setOnClickListener(v -> {
            paymentMethod = 5;
            addOrder(false);
        });

        btnGPay.setOnClickListener(v -> {
            if (PlayStore.isInstalled(ctx, "com.google.android.apps.nbu.paisa.user")) {
                paymentMethod = 3;
                addOrder(false);
            } else {
                PlayStore.dialogInstall(ctx, "com.google.android.apps.nbu.paisa.user");
            }
        });

        btnPhonepe.setOnClickListener(v -> {
            if (PlayStore.isInstalled(ctx, "com.phonepe.app")) {
                paymentMethod = 4;
                addOrder(false);
            } else {
                PlayStore.dialogInstall(ctx, "com.phonepe.app");
            }
        });

        // Starts on the method progress layout; no payment buttons are visible until the methods
        // list answers.
        getPaymentMethods();
    }

    /**
     * Each of the three show methods makes one of the three layouts visible and hides the other
     * two. onBackPressed relies on layoutPaymentOpt being visible to allow leaving.
     */
    private void showPaymentOptions() {
        layoutPaymentOpt.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);
        layoutPaymentMethodProgress.setVisibility(View.GONE);
    }

    private void showProgress() {
        layoutProgress.setVisibility(View.VISIBLE);
        layoutPaymentOpt.setVisibility(View.GONE);
        layoutPaymentMethodProgress.setVisibility(View.GONE);
    }

    private void showPaymentMethodProgress() {
        layoutPaymentMethodProgress.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);
        layoutPaymentOpt.setVisibility(View.GONE);
    }

    /**
     * Posts the "payment_methods" mode to the admin API. It maps each returned item's id to an
     * enabled flag, then either auto-selects a method, shows the allowed buttons, or closes the
     * screen when nothing is usable or the request fails.
     */
    private void getPaymentMethods() {

        showPaymentMethodProgress();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {

                    Print.d(ctx, response, "getPaymentMethods");

                    try {
                        JSONObject respObj = new JSONObject(response);

                        if (Network.responseCode(respObj) == Api.OK) {

                            // The response data is decoded as a list of PaymentMethod through a
                            // TypeToken, because a generic list type cannot be passed to Gson as a
                            // plain class.
                            ArrayList<PaymentMethod> items = new Gson().fromJson(
                                    Network.data(respObj), new TypeToken<List<PaymentMethod>>() {
                                    }.getType()
                            );

                            // A null or empty list closes the screen with an error toast.
                            if (items != null && items.size() > 0) {

                                boolean razorPay = false, paytm = false, paytmWallet = false, gPay = false, phonePe = false, appWallet = false;

                                for (int i = 0; i < items.size(); i++) {
                                    PaymentMethod item = items.get(i);
                                    // Ids 1 to 5 are the same codes paymentMethod uses, and 6 is
                                    // the app wallet. Other ids are skipped, and when an id
                                    // repeats, its last status wins. Only status "1" counts as
                                    // enabled.
                                    switch (Integer.parseInt(item.getId())) {
                                        case 1:
                                            razorPay = item.getStatus().equals("1");
                                            break;
                                        case 2:
                                            paytm = item.getStatus().equals("1");
                                            break;
                                        case 3:
                                            gPay = item.getStatus().equals("1");
                                            break;
                                        case 4:
                                            phonePe = item.getStatus().equals("1");
                                            break;
                                        case 5:
                                            paytmWallet = item.getStatus().equals("1");
                                            break;
                                        case 6:
                                            appWallet = item.getStatus().equals("1");
                                            break;
                                    }
                                }

                                if (razorPay || paytm || paytmWallet || gPay || phonePe || appWallet) {
                                    // If only one payment method is enabled, proceed with it directly.
                                    if (razorPay && !paytm && !paytmWallet && !gPay && !phonePe && !appWallet) {
                                        paymentMethod = 1;
                                        addOrder(false);
                                        return;
                                    } else if (!razorPay && paytm && !paytmWallet && !gPay && !phonePe && !appWallet) {
                                        paymentMethod = 2;
                                        addOrder(false);
                                        return;
                                    } else if (!razorPay && paytmWallet && !gPay && !phonePe && !appWallet) {
                                        paymentMethod = 5;
                                        addOrder(false);
                                        return;
                                    } else if (!razorPay && !paytm && !paytmWallet && gPay && !phonePe && !appWallet) {
                                        paymentMethod = 3;
                                        addOrder(false);
                                        return;
                                    } else if (!razorPay && !paytm && !paytmWallet && !gPay && phonePe && !appWallet) {
                                        paymentMethod = 4;
                                        addOrder(false);
                                        return;
                                    } else {
                                        showPaymentOptions();

                                        // User type "1" sees the external methods filtered by
                                        // their flags. Any other user type has every external
                                        // option hidden and can pay only from the wallet section.
                                        if (user.getUserType().equals("1")) {

                                            if (!razorPay) layoutRazorPay.setVisibility(View.GONE);

                                            // When both paytm flags are on, only the wallet-style
                                            // button is shown.
                                            if (paytm || paytmWallet) {
                                                if (paytmWallet) {
                                                    btnPaytmWallet.setVisibility(View.VISIBLE);
                                                    btnPaytm.setVisibility(View.GONE);
                                                } else {
                                                    btnPaytmWallet.setVisibility(View.GONE);
                                                    btnPaytm.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                btnPaytmWallet.setVisibility(View.GONE);
                                                btnPaytm.setVisibility(View.GONE);
                                            }

                                            if (!gPay) btnGPay.setVisibility(View.GONE);
                                            if (!phonePe) btnPhonepe.setVisibility(View.GONE);
                                            // The whole UPI apps section is hidden only when all
                                            // five external methods are off, which here means only
                                            // the app wallet is enabled.
                                            if (!razorPay && !paytm && !paytmWallet && !gPay && !phonePe)
                                                findViewById(R.id.layoutUpiApps).setVisibility(View.GONE);
                                        } else {
                                            layoutRazorPay.setVisibility(View.GONE);
                                            btnPaytmWallet.setVisibility(View.GONE);
                                            btnPaytm.setVisibility(View.GONE);
                                            btnGPay.setVisibility(View.GONE);
                                            btnPhonepe.setVisibility(View.GONE);
                                            findViewById(R.id.layoutUpiApps).setVisibility(View.GONE);
                                        }
                                    }

                                } else {
                                    Alerts.toast(ctx, "All payment methods are disabled");
                                    Print.e(ctx, "All payment methods are disabled");
                                    finish();
                                    Anims.fadeOut(ctx);
                                }

                                TextView textPaymentAlert = findViewById(R.id.textPaymentAlert);
                                // The alert text comes from the title of the last item in the
                                // list. This runs only when the options are shown or everything is
                                // disabled, because the auto-select branches return first. An
                                // empty title hides the alert.
                                String paymentAlert = items.get(items.size() - 1).getTitle();
                                textPaymentAlert.setText(paymentAlert);

                                if (paymentAlert.isEmpty()) {
                                    textPaymentAlert.setVisibility(View.GONE);
                                } else {
                                    textPaymentAlert.setVisibility(View.VISIBLE);
                                }

                            } else {
                                Alerts.errorToast(ctx);
                                Print.e(ctx, "Null response", "getPaymentMethods");
                                finish();
                                Anims.fadeOut(ctx);
                            }
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            finish();
                            Anims.fadeOut(ctx);
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "getPaymentMethods", true);
                        finish();
                        Anims.fadeOut(ctx);
                    }
                }
                , error -> {
            Print.volleyError(ctx, error, "getPaymentMethods", true);
            finish();
            Anims.fadeOut(ctx);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The mode "payment_methods" tells the admin API which action to run; the form is
                // logged before it is sent.
                HashMap<String, String> formData = Api.formData(ctx, "payment_methods");
                Print.d(ctx, formData.toString(), "getPaymentMethods");
                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Creates the recharge request through the "create_recharge_req" mode. The wallet path
     * finishes payment locally, updates the balance and notifies. Other paths save a LastOrder and
     * dispatch on paymentMethod to a UPI app or the gateway. Any request failure closes the
     * screen.
     */
    private void addOrder(boolean paymentViaWallet) {

        // Show Play Protect activity if enabled.
        if (new Prefs(ctx).getSetting().getPlayProtect().equals("1") && !paymentViaWallet) {
            startActivity(new Intent(ctx, PlayProtectActivity.class));
            Anims.fadeIn(ctx);
            return;
        }

        // The progress layout hides the options, so a back press only shows the wait toast while
        // the request runs.
        showProgress();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {

                    Print.d(ctx, response, "addOrder");

                    try {
                        JSONObject respObj = new JSONObject(response);

                        if (Network.responseCode(respObj) == Api.OK) {

                            ArrayList<Prod> items = new Gson().fromJson(
                                    Network.data(respObj), new TypeToken<List<Prod>>() {
                                    }.getType()
                            );

                            // Only null is checked; the first element is taken as the record the
                            // server just created.
                            if (items != null) {

                                new Prefs(ctx).setNewRechargePlaced(true);

                                // The server's id, creation time and status are copied onto prod,
                                // so the result screen and LastOrder carry the real record.
                                prod.setReqCreatedAt(items.get(0).getCreatedAt());
                                prod.setId(items.get(0).getId());
                                prod.setPaymentStatus(items.get(0).getPaymentStatus());

                                if (paymentViaWallet) {
                                    // Set new balance & send notification
                                    String newWalletBal = String.valueOf(Math.round(Double.parseDouble(walletBalance) - Double.parseDouble(priceForWalletTransaction)));
                                    Print.d(ctx, "newWalletBal = " + newWalletBal, "addOrder");
                                    new Prefs(ctx).saveWalletBal(newWalletBal);
                                    sendNotif("₹" + priceForWalletTransaction + " is deducted from your wallet. Updated balance is ₹" + newWalletBal);
                                    showSuccessMessage();

                                } else {
                                    // Uses a fresh timestamp, so this id can differ from
                                    // createdAt, for example "42T1001".
                                    String paytmOrderId = new Prefs(ctx).getUser().getId() + "T" + TimeUtils.currentTimeSeconds();
                                    // Saved to preferences before leaving for another app, so that
                                    // updateRechargeRequest can read the id, txnRef and method
                                    // back after the payment result arrives.
                                    LastOrder lastOrder = new LastOrder();
                                    lastOrder.setId(prod.getId());
                                    lastOrder.setCreatedAt(createdAt);
                                    lastOrder.setTxnId(prod.getTxnId());
                                    lastOrder.setTxnRef(txnRef);
                                    lastOrder.setPaytmOrderId(paytmOrderId);
                                    lastOrder.setPaymentMethod(String.valueOf(paymentMethod));
                                    new Prefs(ctx).saveLastOrder(lastOrder);
                                    switch (paymentMethod) {
                                        case 1:
                                            generateRazorPayOrderId();
                                            break;
                                        case 2:
                                            payUsingUpiApp("net.one97.paytm");
                                            break;
                                        case 3:
                                            payUsingUpiApp("com.google.android.apps.nbu.paisa.user");
                                            break;
                                        case 4:
                                            payUsingUpiApp("com.phonepe.app");
                                            break;
                                        case 5:
                                            // Code 5 only runs the fade-in animation here.
                                            Anims.fadeIn(ctx);
                                            break;
                                    }
                                }
                            } else {
                                Alerts.errorToast(ctx);
                                Print.e(ctx, "Last record was not found");
                                finish();
                                Anims.fadeOut(ctx);
                            }
                        } else {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            finish();
                            Anims.fadeOut(ctx);
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "addOrder", true);
                        finish();
                        Anims.fadeOut(ctx);
                    }
                }, error -> {
            Print.volleyError(ctx, error, "addOrder", true);
            finish();
            Anims.fadeOut(ctx);
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Most plan fields are sent as they are; the free-text ones go through
                // Inputs.recheck first.
                HashMap<String, String> formData = Api.formData(ctx, "create_recharge_req");
                formData.put("user_type", new Prefs(ctx).getUser().getUserType());
                formData.put("price", prod.getPrice());
                formData.put("diamond", prod.getDiamond());
                formData.put("type", prod.getType());
                formData.put("date", createdAt);
                formData.put("pid", prod.getProvidedPid());
                formData.put("fb_email", Inputs.recheck(prod.getFbEmail()));
                formData.put("fb_pass", Inputs.recheck(prod.getFbPass()));
                formData.put("bkup_code", Inputs.recheck(prod.getRecoveryCode()));
                formData.put("mobile", prod.getMobile());
                formData.put("paytm_no", prod.getPaytmNo());
                formData.put("name", Inputs.recheck(prod.getInGameName()));
                // An empty gst is sent as "0".
                formData.put("gst", !prod.getGst().isEmpty() ? prod.getGst() : "0");
                formData.put("fb_type", prod.getFbType());
                formData.put("unit_type", prod.getUnitType());
                formData.put("double_diamond", prod.getDoubleDiamond());
                formData.put("double_diamond_2", prod.getDoubleDiamond2());
                formData.put("title", prod.getTitle());
                formData.put("details", Inputs.recheck(prod.getDetails()));
                formData.put("redeem_key", prod.getRedeemKey());
                formData.put("event", prod.getEvent());
                formData.put("provided_name", Inputs.recheck(prod.getProvidedName()));
                formData.put("provided_mobile", prod.getProvidedMobile());
                formData.put("provided_mobile_2", prod.getProvidedMobile2());
                formData.put("extra_fields", Inputs.recheck(prod.getExtraFields()));
                formData.put("offer_id", prod.getOfferId());
                formData.put("cat_id", planCat.getId());

                // A wallet order is marked paid at creation. It sends p_method "6", the id the
                // methods list uses for the app wallet, plus the discounted price. External
                // methods are created with p_status "0".
                if(paymentViaWallet) {
                    formData.put("p_status", "1");
                    formData.put("txn_id", prod.getTxnId());
                    formData.put("txn_ref", txnRef);
                    formData.put("p_method", String.valueOf(6));
                    formData.put("price_for_wallet", priceForWalletTransaction); // For wallet
                }
                else {
                    // Payment status is set after payment success
                    formData.put("p_status", "0");
                }
                // Keep account credentials out of the log
                HashMap<String, String> loggedData = new HashMap<>(formData);
                loggedData.remove("fb_pass");
                loggedData.remove("bkup_code");
                Print.d(ctx, loggedData.toString(), "addOrder");
                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Builds a UPI payment link for the given app and starts it through a chooser with RC_UPI. A
     * missing app or an unresolvable intent leads to the install dialog or the failure screen.
     */
    private void payUsingUpiApp(String packageName) {

        if (PlayStore.isInstalled(ctx, packageName)) {
            String unitType = "";

            // Unit type "1" uses the diamonds label and "2" the uc label. Any other value leaves
            // the label empty, so the note is just the amount and a space.
            switch (prod.getUnitType()) {
                case "1":
                    unitType = ctx.getString(R.string.diamonds);
                    break;
                case "2":
                    unitType = ctx.getString(R.string.uc);
                    break;
            }

            // The general UPI id is the default; the app-specific id below replaces it only when
            // that setting is non-empty.
            String upiId = new Prefs(ctx).getSetting().getUpi();

            switch (packageName) {
                case "com.google.android.apps.nbu.paisa.user":
                    if (!new Prefs(ctx).getSetting().getUpiGooglePay().isEmpty()) {
                        upiId = new Prefs(ctx).getSetting().getUpiGooglePay();
                    }
                    break;
                case "com.phonepe.app":
                    if (!new Prefs(ctx).getSetting().getUpiPhonePe().isEmpty()) {
                        upiId = new Prefs(ctx).getSetting().getUpiPhonePe();
                    }
                    break;
                case "net.one97.paytm":
                    if (!new Prefs(ctx).getSetting().getUpiPaytm().isEmpty()) {
                        upiId = new Prefs(ctx).getSetting().getUpiPaytm();
                    }
                    break;
            }

            // These are the standard UPI link parameters: pa is the payee address, pn the payee
            // name, cu the currency, am the amount, tn the note and tr the reference. am is the
            // plan price without the gst that the gateway path adds.
            Uri uri = Uri.parse("upi://pay").buildUpon()
                    .appendQueryParameter("pa", upiId)
                    .appendQueryParameter("pn", getString(R.string.app_name))
                    .appendQueryParameter("cu", "INR")
                    .appendQueryParameter("am", prod.getPrice())
                    .appendQueryParameter("tn", prod.getDiamond() + " " + unitType)
                    .appendQueryParameter("tr", txnRef)
                    .build();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            /*Paytm: net.one97.paytm
              Googlepay: com.google.android.apps.nbu.paisa.user
              PhonePe: com.phonepe.app*/

            intent.setPackage(packageName);

            // setPackage limits the match to that one app. If nothing resolves, the user sees a
            // toast and then the failure screen.
            Intent chooser = Intent.createChooser(intent, "Pay with");
            try {
                if (chooser.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(chooser, RC_UPI);
                } else {
                    Alerts.toast(ctx, "No UPI app found");
                    showError(packageName + " not installed", "App not found");
                }
            } catch (Exception e) {
                // An exception while starting the chooser is only logged.
                Print.e(ctx, e.getMessage(), true);
            }
        } else {
            // Shows the install dialog and then immediately opens the failure screen.
            PlayStore.dialogInstall(ctx, packageName);
            showError(packageName + " not installed", "App not found");
        }
    }

    /**
     * RC_UPI results are parsed from the "response" extra, and RC_PAYTM_WALLET results from
     * "txn_id". A successful reply with a transaction id goes to updateRechargeRequest; every
     * other outcome goes to showError.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_UPI && resultCode == RESULT_OK) {

            if (data != null) {

                String response = data.getStringExtra("response");
                Print.d(ctx, "response = " + response, "onActivityResult");

                if (response != null) {
                    // Example: "txnId=ABC&Status=SUCCESS" splits into two pairs. "Status=SUCCESS"
                    // then splits into ["Status","SUCCESS"]; at j=0 the key matches without regard
                    // to case, and the next cell, lowercased, equals "success", so success becomes
                    // true.
                    String[] responseArr = response.split("&");
                    boolean success = false;
                    String txnId = "";

                    if (responseArr.length > 0) {
                        for (String s : responseArr) {

                            String[] columnsArr = s.split("=");

                            if (columnsArr.length > 0) {
                                for (int j = 0; j < columnsArr.length; j++) {
                                    try {
                                        // In UPI response there are column names and their values are in next column.
                                        if (columnsArr[j].toLowerCase().equals("status")) {
                                            // The value is always the next cell. A later status
                                            // pair overwrites an earlier one, and a key with no
                                            // value throws an index error that is caught below.
                                            success = columnsArr[j + 1].toLowerCase().equals("success");
                                        }
                                        if (columnsArr[j].toLowerCase().equals("txnid")) {
                                            txnId = columnsArr[j + 1];
                                        }
                                    } catch (ArrayIndexOutOfBoundsException e) {
                                        Print.e(ctx, e.getMessage(), "onActivityResult");
                                        showError(e.getMessage(), "Payment failed");
                                    }
                                }
                            } else {
                                showError("columns length is 0", "Payment canceled");
                            }
                        }
                    } else {
                        showError("response length is 0", "Payment canceled");
                    }

                    // txnId stays "" if no txnid key was present, and that empty string is sent to
                    // the server.
                    if (success) {
                        updateRechargeRequest(txnId);
                    } else {
                        showError("Payment failed with response", "Payment failed");
                    }
                } else {
                    showError("response is null", "Payment canceled");
                }
            } else {
                showError("data is null", "Payment canceled");
            }
        } else if (requestCode == RC_PAYTM_WALLET && resultCode == RESULT_OK) {

            if (data != null) {
                String txnId = data.getStringExtra("txn_id");
                // Vars.isValid decides whether the returned id is usable before the order is
                // updated.
                if (Vars.isValid(txnId)) {
                    updateRechargeRequest(txnId);
                } else {
                    showError("txnId is null or empty", "Payment failed");
                }
            } else {
                showError("data is null", "Payment failed");
            }

        } else {
            // Any other request code or a non-OK result, such as the user backing out of the app,
            // goes to the failure screen.
            showError("requestCode mismatch or resultCode is not OK", "Payment canceled");
        }
    }

    /**
     * Posts a JSON order to the payment gateway's orders endpoint using Basic auth built from Api.
     * The success callback only reads the returned id, and errors go to the failure screen.
     */
    private void generateRazorPayOrderId() {

        if (Network.isConnected(ctx)) {

            try {
                JSONObject paramObj = new JSONObject();

                JSONObject notesObj = new JSONObject();
                notesObj.put("note1", prod.getMobile());

                // The amount is sent in the smallest currency unit. Price 100 plus gst 18 gives
                // 118, which is sent as 11800.0.
                double price = Double.parseDouble(prod.getPrice());

                if (prod.getGst() != null) {
                    if (!prod.getGst().isEmpty() && !prod.getGst().equals("0")) {
                        price += Double.parseDouble(prod.getGst());
                    }
                }

                paramObj.put("amount", 100 * price);
                paramObj.put("currency", "INR");
                // The receipt is "WB", the user id, "_", the time in milliseconds and the price,
                // all joined. User 42, time 5000 and price 100 give "WB42_5000100".
                paramObj.put("receipt", "WB" + new Prefs(ctx).getUser().getId() + "_" + TimeUtils.currentTimeMillis() + prod.getPrice());
                paramObj.put("payment_capture", 1);
                paramObj.put("notes", notesObj);

                Print.d(ctx, "paramObj = " + paramObj.toString());

                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        "https://api.razorpay.com/v1/orders",
                        paramObj,
                        response -> {

                            Print.d(ctx, "response = " + response, "generateRazorPayOrderId");

                            try {
                                // If the response has no "id", a JSONException is thrown and the
                                // failure screen opens.
                                response.getString("id");
                            } catch (JSONException e) {
                                showError(e.getMessage(), e.getMessage());
                            }
                        },
                        error -> {
                            if (error != null) {
                                NetworkResponse response = error.networkResponse;

                                // A server error body is decoded with the charset from its
                                // headers, falling back to UTF-8, and passed to showError. The
                                // message check below still runs afterwards.
                                if (error instanceof ServerError && response != null) {
                                    try {
                                        String res = new String(response.data,
                                                HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                                        JSONObject obj = new JSONObject(res);
                                        showError(obj.toString(), obj.toString());
                                    } catch (UnsupportedEncodingException e1) {
                                        // Couldn't properly decode data to string
                                        e1.printStackTrace();
                                    } catch (JSONException e2) {
                                        // returned data is not a JSONObject
                                        e2.printStackTrace();
                                    }
                                }

                                if(error.getMessage() != null) {
                                    showError(error.getMessage(), error.getMessage());
                                } else {
                                    showError(error.toString(), error.toString());
                                }
                            }
                        }
                ) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> authHeaders = new HashMap<>();
                        final String credentials = new Api(ctx).razorPayUid() + ":" + new Api(ctx).razorPayPass();
                        // The Basic scheme is "id:secret" encoded as Base64; NO_WRAP keeps it on
                        // one header line. Only the header names are logged.
                        String auth = "Basic "
                                + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                        authHeaders.put("Content-Type", "application/json");
                        authHeaders.put("Authorization", auth);
                        Print.d(ctx, "authHeaders = " + authHeaders.keySet(), "getHeaders");
                        return authHeaders;
                    }
                };

                // This request runs on a new Volley queue, not on the one behind
                // Network.addRequest.
                RequestQueue requestQueue = Volley.newRequestQueue(ctx);
                requestQueue.add(jsonObjectRequest);
            } catch (JSONException e) {
                showError(e.getMessage(), e.getMessage());
            }
        } else {
            showError("No internet", "No internet");
        }
    }

    /**
     * Marks the stored order paid through the "update_recharge_req" mode, reading its id,
     * reference and method from the saved LastOrder. Success opens the result screen; any failure
     * goes to showError.
     */
    private void updateRechargeRequest(String txnId) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                new Api(ctx).adminApi(),
                response -> {

                    Print.d(ctx, response, "updateItem");

                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            // Payment success message
                            prod.setPaymentStatus("1");
                            showSuccessMessage();
                            // The saved order is cleared only after the server accepts the update.
                            // Finishing the activity does not stop this line from running.
                            new Prefs(ctx).saveLastOrder(null);
                        } else {
                            showError(Network.responseMessage(respObj), Network.responseMessage(respObj));
                        }
                    } catch (JSONException e) {
                        showError(e.getMessage(), e.getMessage());
                    }
                }, error -> {
            showError(error.toString(), error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                // A LastOrder must already be in preferences; only the non-wallet path of addOrder
                // saves one.
                LastOrder lastOrder = new Prefs(ctx).getLastOrder();
                // parameters; mode & id to find which record needs to update
                HashMap<String, String> formData = Api.formData(ctx, "update_recharge_req");
                formData.put("p_status", "1");
                formData.put("id", lastOrder.getId());
                formData.put("txn_id", txnId);
                formData.put("txn_ref", lastOrder.getTxnRef());
                // paytm_oid is filled only for method "5" and is empty for every other method.
                formData.put("paytm_oid", lastOrder.getPaymentMethod().equals(String.valueOf(5)) ? lastOrder.getPaytmOrderId() : "");
                formData.put("p_method", lastOrder.getPaymentMethod());
                // The date sent is the time of this update, not the order's createdAt.
                formData.put("date", String.valueOf(TimeUtils.currentTimeSeconds()));
                Print.d(ctx, formData.toString(), "updateItem");
                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    private void showSuccessMessage() {
        // The result screen gets prod as JSON. After updateRechargeRequest its payment status is
        // "1"; on the wallet path it is whatever the server returned.
        startActivity(new Intent(ctx, OrderSuccessActivity.class)
                .putExtra("data", new Gson().toJson(prod)));
        finish();
        Anims.fadeOut(ctx);
    }

    /**
     * Logs debugMsg, shows msg to the user, then opens the same result screen that success uses.
     */
    private void showError(String debugMsg, String msg) {
        Print.e(ctx, debugMsg, "showError");
        Alerts.toast(ctx, msg);
        showPaymentFailureMessage();
    }

    private void showPaymentFailureMessage() {
        // Opens the same screen with the same extra as showSuccessMessage; only the state of prod
        // differs between the two.
        startActivity(new Intent(ctx, OrderSuccessActivity.class)
                .putExtra("data", new Gson().toJson(prod)));
        finish();
        Anims.fadeOut(ctx);
    }

    /**
     * Posts a "Balance deducted" notification with the given text on a channel named after the
     * package; tapping it opens SplashActivity.
     */
    private void sendNotif(String body) {

        NotificationManager notificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Using the package name as the channel id means every call targets the same channel.
        // Creating a channel that already exists is allowed and keeps its current importance.
        String NOTIFICATION_CHANNEL_ID = ctx.getPackageName();

        // Notification channels exist only on Android 8.0 and later; older versions rely on the
        // builder's defaults alone.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "Notification",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationChannel.setDescription(
                    ctx.getString(R.string.app_name) + " Notifications");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx,
                NOTIFICATION_CHANNEL_ID);

        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle("Balance deducted")
                .setContentText(body)
                .setContentInfo(ctx.getString(R.string.app_name) + " Notifications")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body));

        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setColor(getResources().getColor(R.color.colorPrimary));

        // NotifManager supplies the PendingIntent that opens SplashActivity when the notification
        // is tapped.
        PendingIntent contentIntent = NotifManager.getPendingIntent(ctx,
                new Intent(ctx, SplashActivity.class));

        builder.setContentIntent(contentIntent);

        // Random() to show multiple notifications with different IDs.
        notificationManager.notify(new Random().nextInt(), builder.build());
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only while the options are shown. During method loading or order
        // processing, the user only sees a wait toast and stays on the screen.
        if (layoutPaymentOpt.isShown()) {
            Alerts.toast(ctx, getString(R.string.payment_canceled));
            finish();
            Anims.fadeOut(ctx);
        } else {
            Alerts.toast(ctx, "Payment is in progress, please wait!");
        }
    }
}
