/*
 * A screen that lists coin packs from the admin API and buys them. The product request fills a
 * two-column grid, and tapping a pack stores it in selectedItem and opens a confirmation dialog
 * that compares the stored wallet balance with the pack price. Confirming posts a wallet purchase,
 * then adds the coins and subtracts the price in the locally stored user before setting an OK
 * result. A second path saves an unfinished transaction in Memory and launches the Play gateway
 * screen, and addRecord reports such a transaction to the server. Error paths end with a cancelled
 * result.
 */
package com.evrovex.coins.acts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.databinding.ActCoinProdsBinding;
import com.evrovex.api.Api;
import com.evrovex.coins.adptrs.CoinProdAdptr;
import com.evrovex.coins.models.CoinProd;
import com.evrovex.coins.models.CoinTran;
import com.evrovex.debug.Print;
import com.evrovex.model.User;
import com.evrovex.notifs.NotifManager;
import com.evrovex.play_gtway.acts.PlayGtwayAct2;
import com.evrovex.play_gtway.models.PlayPaymentResult;
import com.evrovex.play_gtway.utils.Const;
import com.evrovex.play_gtway.utils.Memory;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.ListUtils;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.widgets.ProgressDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import in.staria.R;

public class CoinProdsAct extends AppCompatActivity {

    /**
     * The view binding is set in onCreate before any view is touched.
     */
    private ActCoinProdsBinding b;
    /**
     * The activity itself, kept as a Context for helpers and lambdas.
     */
    private final Context ctx = this;
    private BillingClient billingClient;
    /**
     * showPurchaseConfDia and purchaseUsingWallet read this without a null check. In the flow here
     * they run only after a grid tap has set it.
     */
    private CoinProd selectedItem = null;
    /**
     * This launcher is registered in onCreate, before the activity starts, as the Activity Result
     * API requires.
     */
    private ActivityResultLauncher<Intent> arlPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActCoinProdsBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, b.layoutParent);


        // Routes system back through onBackClicked so that leaving sets a cancelled result.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackClicked();
            }
        });

        String title = "Purchase " + ctx.getString(R.string.coins_currency_name);
        b.toolbar.textToolbarTitle.setText(title);
        // The toolbar button calls onBackPressed, which reaches the dispatcher callback registered
        // above.
        b.toolbar.btnBack.setOnClickListener(view -> onBackPressed());

        // On RESULT_OK with data, the gateway's JSON result is parsed and an OK result is set. A
        // missing intent or any other result code clears the unfinished transaction and reports
        // failure.
        arlPayment = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Transaction successful!
                        Intent data = result.getData();
                        if (data != null) {
                            String resultDataStr = data.getStringExtra(PlayGtwayAct2.KEY_RESULT_DATA);
                            Print.d(ctx, "resultDataStr = " + resultDataStr, "arlPayment");
                            final Gson gson = new Gson();
                            final PlayPaymentResult res = gson.fromJson(resultDataStr, PlayPaymentResult.class);
                            ActivityUtils.setResultOk(ctx);

                        } else {
                            Memory.saveUnfinishedCoinTran(ctx, null);
                            Alerts.toast(ctx, "Payment failed");
                        }
                    } else {
                        Memory.saveUnfinishedCoinTran(ctx, null);
                        Alerts.toast(ctx, "Payment failed");
                    }
                }
        );

        // Products load once for each creation of the activity.
        getItems();

    }

    /**
     * Posts get_coin_prods and shows the returned packs. A null or empty list shows the no-data
     * layout, and a non-OK code shows the server's message.
     */
    private void getItems() {
        showProgress(true);
        String url = new Api(ctx).adminApi();
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    showProgress(false);
                    Print.d(ctx, response, "getItems");
                    try {
                        final JSONObject respObj = new JSONObject(response);
                        final int responseCode = Network.responseCode(respObj);
                        if (responseCode == Api.OK) {
                            final Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic List<CoinProd>
                            // type, so Gson builds CoinProd objects rather than maps.
                            final Type listType = new TypeToken<List<CoinProd>>() {
                            }.getType();
                            final ArrayList<CoinProd> items = gson.fromJson(Network.data(respObj), listType);
                            if (items != null && items.size() > 0) {
                                Print.d(ctx, "items.size() = " + items.size(), "getItems");
                                ListUtils.setGridLayoutManager(ctx, b.listItems, 2);
                                CoinProdAdptr adptr = new CoinProdAdptr(items);
                                b.listItems.setAdapter(adptr);
                                // pos indexes the same captured list the adapter displays, so the
                                // tapped pack is the one stored.
                                adptr.setOnItemClickListener(pos -> {
                                    selectedItem = items.get(pos);
                                    showPurchaseConfDia();
                                });
                            } else {
                                showNoData(true);
                            }
                        } else {
                            String responseMessage = Network.responseMessage(respObj);
                            Alerts.toast(ctx, responseMessage);
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged; the spinner is already hidden, and
                        // neither the list nor the no-data view appears.
                        Print.e(ctx, e.getMessage(), "getItems", true);
                    }
                },
                error -> {
                    showProgress(false);
                    Print.volleyError(ctx, error, "getItems", true);
                }
        ) {
            // Volley calls getParams when it builds the POST body, so the form data is read at
            // send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "get_coin_prods");
                Print.d(ctx, "formData = " + formData, "getItems");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }


    /**
     * showProgress and showNoData keep the spinner and the no-data layout from showing together.
     * Each calls the other only with false, which doesn't call back, so the pair can't recurse
     * endlessly.
     */
    private void showProgress(boolean show) {
        Visibility.show(b.mProgBar, show);
        if (show) showNoData(false);
    }


    private void showNoData(boolean show) {
        Visibility.show(b.layoutNoData, show);
        if (show) showProgress(false);
    }

    /**
     * Saves a transaction holding only the pack's coin count before launching the gateway, so
     * addRecord can read the amount back later. The failure branches in arlPayment reset it to
     * null.
     */
    private void purchaseItem() {
        CoinTran unfinishedCoinTran = new CoinTran();
        unfinishedCoinTran.setAmnt(selectedItem.getCoins());
        Memory.saveUnfinishedCoinTran(ctx, unfinishedCoinTran);

        Const.IS_GOOGLE_PLAY_GATEWAY_ALREADY_OPENING = false;
        ActivityUtils.openActivityForResult(
                ctx,
                arlPayment,
                new Intent(ctx, PlayGtwayAct2.class)
                        .putExtra(PlayGtwayAct2.KEY_GOOGLE_PLAY_PROD_ID, selectedItem.getGooglePlayProdId())
        );
    }

    /**
     * Reports the stored unfinished transaction to the server. When the returned record has
     * purchase state "1", it credits the stored amount to the local user. The order, token, time
     * and state fields are sent exactly as they are held in the stored object.
     */
    private void addRecord(PlayPaymentResult res) {

        CoinTran unfinishedCoinTran = Memory.getUnfinishedCoinTran(ctx);
        if (unfinishedCoinTran == null) {
            showErrNClose("No transaction object found");
            return;
        }

        // The dialog can't be cancelled, so the user stays on the screen while the purchase is
        // verified.
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setMessage("Verifying purchase ...");
        pd.setCancelable(false);
        pd.show();
        String url = new Api(ctx).adminApi();
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    pd.dismiss();
                    Print.d(ctx, response, "addRecord");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        int responseCode = Network.responseCode(respObj);
                        if (responseCode == 200) {
                            JSONObject dataObj = Network.firstObjFromDataArr(respObj);
                            Gson gson = new Gson();
                            CoinTran coinTran = gson.fromJson(dataObj.toString(), CoinTran.class);

                            // Only state "1" credits coins. Any other state still falls through to
                            // an OK result without changing the balance, and the state must be
                            // non-null for equals.
                            if (coinTran.getGpPurchaseState().equals("1")) {
                                // payment successful
                                // delete stored unfinished order id
                                if (Vars.isValid(coinTran.getGpOrderId())) {
                                    Memory.saveUnfinishedCoinTran(ctx, null);
                                }
                                Prefs prefs = new Prefs(ctx);
                                User user = prefs.getUser();
                                // Coin balances are integer strings: a stored "120" plus a pack of
                                // "50" saves "170". The amount comes from the stored transaction,
                                // not from the server record.
                                int updatedCoinBalance = Integer.parseInt(user.getCoins()) + Integer.parseInt(unfinishedCoinTran.getAmnt());
                                user.setCoins(String.valueOf(updatedCoinBalance));
                                prefs.saveUser(user);

                                String notifTitle = ctx.getString(R.string.coins_currency_name) + " Purchase Successful.";
                                String notifBody = "You have purchased " + unfinishedCoinTran.getAmnt() + " " + ctx.getString(R.string.coins_currency_name).toLowerCase() + " successfully.";
                                NotifManager.sendNotif(ctx, notifTitle, notifBody);
                            }

                            ActivityUtils.setResultOk(ctx);
                        } else {
                            String valMsg = Network.responseMessage(respObj);
                            showErrNClose(valMsg);
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "addRecord");
                        showErrNClose(e.getMessage());
                    }
                },
                error -> {
                    // A network error logs, then ends with a cancelled result and no toast,
                    // because showErrNClose receives null.
                    pd.dismiss();
                    Print.volleyError(ctx, error, "addRecord", true);
                    showErrNClose(null);
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "add_or_update_coin_purchase_record");
                formData.put("user_id", new Prefs(ctx).getUser().getId());
                formData.put("coins", unfinishedCoinTran.getAmnt());
                formData.put("gp_curr_code", unfinishedCoinTran.getGpCurrencyCode());
                formData.put("gp_order_id", unfinishedCoinTran.getGpOrderId());
                formData.put("gp_pur_token", unfinishedCoinTran.getGpPurchaseToken());
                formData.put("gp_order_time", unfinishedCoinTran.getGpOrderTime());
                formData.put("gp_purchase_state", unfinishedCoinTran.getGpPurchaseState());
                Print.d(ctx, formData.toString(), "addRecord");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Checks connectivity first. It then shows the user's name, id and wallet balance with either
     * the confirm message and button or the insufficient-balance label.
     */
    private void showPurchaseConfDia() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_coins_purchase_confirmation, true);
        dialog.show();

        TextView txtUserName = dialog.findViewById(R.id.txtUserName);
        TextView txtUserId = dialog.findViewById(R.id.txtUserId);
        TextView txtWalBal = dialog.findViewById(R.id.txtWalBal);
        TextView txtMsg = dialog.findViewById(R.id.txtMsg);
        TextView txtInsufficientBal = dialog.findViewById(R.id.txtInsufficientBal);
        TextView btnPos = dialog.findViewById(R.id.btnPos);

        User user = new Prefs(ctx).getUser();
        txtUserName.setText(user.getName());
        txtUserId.setText(user.getId());
        txtWalBal.setText(user.getWalletBalance());

        dialog.findViewById(R.id.btnCopyUserId).
                setOnClickListener(view -> com.evrovex.utils.System.copy(ctx, user.getId(), "User ID Copied"));

        // Both strings must parse as doubles. For example, a balance of 100 against a price of 149
        // shows only the insufficient label, so no confirm button and no purchase; a balance of
        // 200 shows the message and the button.
        double currentBal = Double.parseDouble(user.getWalletBalance());
        double itemPrice = Double.parseDouble(selectedItem.getPriceInInr());

        // Hides all three views first, so only one of the two states ends up visible.
        Visibility.hide(txtMsg, txtInsufficientBal, btnPos);
        if (currentBal < itemPrice) {
            Visibility.show(txtInsufficientBal);
        } else {
            Visibility.show(txtMsg, btnPos);
        }

        // Prefixes the rupee sign to the price exactly as the product string gives it.
        String msg = "\u20b9" + selectedItem.getPriceInInr() + " will be deducted from your balance, click confirm to purchase.";
        txtMsg.setText(msg);

        dialog.findViewById(R.id.btnNeg).setOnClickListener(view -> dialog.dismiss());
        // The dialog closes before the request; purchaseUsingWallet then shows its own progress
        // dialog.
        btnPos.setOnClickListener(view -> {
            dialog.dismiss();
            purchaseUsingWallet();
        });

    }

    /**
     * Posts purchase_coins_using_wallet with the pack's coins and price. A 200 code updates the
     * stored user to mirror the purchase, posts a notification and sets an OK result. Any other
     * code, a parse error or a network error shows a message where one exists and cancels.
     */
    private void purchaseUsingWallet() {
        if (Network.isNotConnected(ctx)) {
            Alerts.toast(ctx, "No internet!");
            return;
        }
        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setMessage("Purchasing...");
        pd.setCancelable(false);
        pd.show();
        String url = new Api(ctx).adminApi();
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    pd.dismiss();
                    Print.d(ctx, response, "purchaseUsingWallet");
                    try {
                        JSONObject respObj = new JSONObject(response);
                        int responseCode = Network.responseCode(respObj);
                        if (responseCode == 200) {
                            JSONObject dataObj = Network.firstObjFromDataArr(respObj);
                            Gson gson = new Gson();
                            CoinTran coinTran = gson.fromJson(dataObj.toString(), CoinTran.class);

                            Prefs prefs = new Prefs(ctx);
                            User user = prefs.getUser();
                            // Coins use the amount the server returned: a stored "120" plus "50"
                            // saves "170".
                            int updatedCoinBalance = Integer.parseInt(user.getCoins()) + Integer.parseInt(coinTran.getAmnt());
                            user.setCoins(String.valueOf(updatedCoinBalance));
                            // The wallet is reduced by the pack price locally: "500" minus "149"
                            // stores "351.0", because String.valueOf on a double keeps the decimal
                            // part.
                            double updatedInrBal = Double.parseDouble(user.getWalletBalance()) - Double.parseDouble(selectedItem.getPriceInInr());
                            user.setWalletBalance(String.valueOf(updatedInrBal));
                            prefs.saveUser(user);

                            String notifTitle = ctx.getString(R.string.coins_currency_name) + " Purchase Successful.";
                            String notifBody = "You have purchased " + coinTran.getAmnt() + " " + ctx.getString(R.string.coins_currency_name).toLowerCase() + " successfully.";
                            NotifManager.sendNotif(ctx, notifTitle, notifBody);

                            ActivityUtils.setResultOk(ctx);
                        } else {
                            String valMsg = Network.responseMessage(respObj);
                            showErrNClose(valMsg);
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "purchaseUsingWallet");
                        showErrNClose(e.getMessage());
                    }
                },
                error -> {
                    pd.dismiss();
                    Print.volleyError(ctx, error, "purchaseUsingWallet", true);
                    showErrNClose(null);
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> formData = Api.formData(ctx, "purchase_coins_using_wallet");
                formData.put("user_id", new Prefs(ctx).getUser().getId());
                formData.put("coins", selectedItem.getCoins());
                formData.put("item_price", selectedItem.getPriceInInr());
                Print.d(ctx, formData.toString(), "purchaseUsingWallet");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Leaving through back sets a cancelled result, never an OK one.
     */
    private void onBackClicked() {
        ActivityUtils.setResultCancelled(ctx);
    }

    /**
     * A null or invalid message skips the toast, but the result is still set to cancelled.
     */
    private void showErrNClose(String msg) {
        if (Vars.isValid(msg))
            Alerts.toast(ctx, msg);
        ActivityUtils.setResultCancelled(ctx);
    }

}
