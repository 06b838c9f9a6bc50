/*
 * Shows the user's coin balance and coin transaction history from the admin API, and finishes any
 * coin purchase still stored in Memory as an unfinished CoinTran. On create it loads the balance
 * and the history. Only when an unfinished record exists does it connect a BillingClient and query
 * in-app purchases. If the first purchase's token matches the stored record, that purchase is
 * acknowledged and consumed. Billing callbacks write the resulting purchase state into the stored
 * record and post it through updateCoinPurchaseRecord, which also runs on every onResume; the
 * server's reply decides whether the record is cleared, the cached balance raised and a
 * notification sent. Returning from CoinProdsAct with RESULT_OK reloads balance and history.
 */
package com.evrovex.coins.acts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.MainAct;
import com.evrovex.activities.databinding.ActCoinsWalletBinding;
import com.evrovex.api.Api;
import com.evrovex.coins.adptrs.CoinTranAdptr;
import com.evrovex.coins.models.CoinTran;
import com.evrovex.debug.Print;
import com.evrovex.model.User;
import com.evrovex.notifs.NotifManager;
import com.evrovex.play_gtway.utils.Memory;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;
import com.evrovex.wallet.utils.WalletUtils;

import in.staria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinsWalletAct extends AppCompatActivity
{
    private final Context ctx = this;
    private final Class<?> cls = CoinsWalletAct.class;
    private ActCoinsWalletBinding b;
    /**
     * Built only by playBillingRelated when an unfinished record exists; every other billing
     * method runs from callbacks of this client, so none of them reaches it while it is still
     * null.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        b = ActCoinsWalletBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, b.layoutParent);
        b.toolbar.textToolbarTitle.setText(getString(R.string.coins_currency_name));
        b.toolbar.btnBack.setOnClickListener(v -> onBackPressed());
        b.btnTransfer.setOnClickListener(v -> ActivityUtils.open(ctx, TransferCoinsAct.class, true));
        // The launcher is registered here in onCreate because AndroidX requires registration
        // before the activity is started. Its callback refreshes balance and history only on
        // RESULT_OK; a cancelled purchase screen leaves the current data as it is.
        ActivityResultLauncher<Intent> arlPurchase = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
        {
            if (result.getResultCode() == RESULT_OK)
            {
                getBalance();
                getMyTrans();
            }
        });
        b.btnPurchaseCoins.setOnClickListener(view -> ActivityUtils.openActivityForResult(ctx, arlPurchase, new Intent(ctx, CoinProdsAct.class)));
        getBalance();
        getMyTrans();
        // Billing runs after the two server requests are queued, and it does nothing at all unless
        // Memory holds an unfinished coin transaction.
        playBillingRelated();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onResume also follows onCreate, so on first open the stored record is posted once before
        // billing answers; with no stored record the call returns at once. Coming back from any
        // other screen re-sends a still unfinished record.
        updateCoinPurchaseRecord();
    }

    private void playBillingRelated()
    {
        CoinTran unfinishedCoinTran = Memory.getUnfinishedCoinTran(ctx);
        if (unfinishedCoinTran == null)
        {
            // It is checking because of unfinished actions
            return;
        }
        // The purchase listener is left empty because this screen does not start purchases; it
        // only looks them up through queryPurchases after connecting.
        billingClient = BillingClient.newBuilder(this)
                .setListener((billingResult, list) ->
                {
                    // Required callback, can be dummy if not used
                })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        startConnection();
    }

    private void startConnection()
    {
        // Connection is asynchronous; queryPurchases runs only on an OK setup result, and any
        // other setup code is silently ignored.
        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected()
            {
                // Retry the connection
                startConnection();
            }
        });
    }

    private void queryPurchases()
    {
        // Only one-time in-app products are queried, the same type that CoinsWalletAct
        // acknowledges and then consumes.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryPurchasesAsync(params, (billingResult, purchasesList) ->
        {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
            {
                handlePurchases(purchasesList);
            }
            else
            {
                Print.e(ctx, "Billing", "Error querying purchases: " + billingResult.getResponseCode());
            }
        });
    }

    /**
     * The stored record is read again here because updateCoinPurchaseRecord may have cleared it
     * while the billing query was running. Without a saved Play token there is nothing to match,
     * so the method stops.
     */
    private void handlePurchases(List<Purchase> purchasesList)
    {
        CoinTran unfinishedCoinTran = Memory.getUnfinishedCoinTran(ctx);
        if (unfinishedCoinTran == null)
        {
            // It is checking because of unfinished actions
            return;
        }
        String purchaseToken = unfinishedCoinTran.getGpPurchaseToken();
        if (purchaseToken == null)
        {
            // It is checking because of unfinished actions
            return;
        }
        if (purchasesList == null || purchasesList.size() <= 0)
        {
            Print.d(ctx, "PurchaseDetails", "No purchases found.");
            return;
        }
        // Only the first returned purchase is compared with the stored token; if it differs,
        // nothing further happens and the record stays stored for a later visit.
        Purchase purchase = purchasesList.get(0);
        if (purchase.getPurchaseToken().equals(purchaseToken))
        {
            Print.d(ctx, "PurchaseDetails", "Purchase found: " + purchase);
            String orderId = purchase.getOrderId();
            String productId = purchase.getProducts().get(0);
            String purchaseTime = String.valueOf(purchase.getPurchaseTime());
            boolean isAcknowledged = purchase.isAcknowledged();
            Print.d(ctx, "PurchaseDetails", "Order ID: " + orderId);
            Print.d(ctx, "PurchaseDetails", "Product ID: " + productId);
            Print.d(ctx, "PurchaseDetails", "Purchase Time: " + purchaseTime);
            Print.d(ctx, "PurchaseDetails", "Is Acknowledged: " + isAcknowledged);
            acknowledgePurchase(purchase);
        }
    }

    /**
     * Acknowledgement is requested only for a purchase that is not yet acknowledged, but
     * consumption is started right after without waiting for its result, so an unacknowledged
     * purchase produces two callbacks into handleBillingResult and therefore up to two
     * updateCoinPurchaseRecord posts.
     */
    private void acknowledgePurchase(Purchase purchase)
    {
        if(!purchase.isAcknowledged())
        {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                // Handle the result
                Print.d(ctx, "Acknowledged");
                handleBillingResult(billingResult, purchase);
            });
        }
        consumePurchase(purchase);
    }

    /**
     * Consuming the purchase token lets the same one-time product be bought again; the result is
     * handled by the same path as acknowledgement.
     */
    private void consumePurchase(Purchase purchase)
    {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeResponseListener consumeResponseListener = (billingResult, s) ->
        {
            // Handle the result
            Print.d(ctx, "Consumed");
            handleBillingResult(billingResult, purchase);
        };
        billingClient.consumeAsync(consumeParams, consumeResponseListener);
    }

    /**
     * Copies the billing outcome into the stored record only when its token matches the purchase,
     * compared case-insensitively, and then re-posts it. OK and ITEM_ALREADY_OWNED store the
     * purchase's own state as a string. ITEM_NOT_OWNED stores "4", the value the server-reply
     * branch in updateCoinPurchaseRecord handles as a failed purchase. Any other response code
     * leaves the record untouched.
     */
    private void handleBillingResult(BillingResult billingResult, Purchase purchase)
    {
        int respCode = billingResult.getResponseCode();
        CoinTran unfinishedCoinTran = Memory.getUnfinishedCoinTran(ctx);
        if (respCode == BillingClient.BillingResponseCode.OK || respCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        {
            if (unfinishedCoinTran != null)
            {
                if (unfinishedCoinTran.getGpPurchaseToken().equalsIgnoreCase(purchase.getPurchaseToken()))
                {
                    unfinishedCoinTran.setGpPurchaseState(String.valueOf(purchase.getPurchaseState()));
                    Memory.saveUnfinishedCoinTran(ctx, unfinishedCoinTran);
                    updateCoinPurchaseRecord();
                }
            }
        }
        else if (respCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
        {
            if (unfinishedCoinTran != null)
            {
                if (unfinishedCoinTran.getGpPurchaseToken().equalsIgnoreCase(purchase.getPurchaseToken()))
                {
                    unfinishedCoinTran.setGpPurchaseState("4");
                    Memory.saveUnfinishedCoinTran(ctx, unfinishedCoinTran);
                    updateCoinPurchaseRecord();
                }
            }
        }
        else if (respCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
        {
            Print.e(ctx, "Service disconnected");
        }
    }

    /**
     * Posts the stored unfinished transaction to the admin API and acts on the purchase state the
     * server echoes back. Without a record or a network connection it returns quietly; the next
     * onResume tries again.
     */
    private void updateCoinPurchaseRecord()
    {
        CoinTran unfinishedCoinTran = Memory.getUnfinishedCoinTran(ctx);
        if (unfinishedCoinTran == null)
        {
            // It is checking because of unfinished actions
            return;
        }

        if (Network.isNotConnected(ctx))
        {
            return;
        }

        // The request and its getParams both capture the record read at the start of this call, so
        // changes saved to Memory afterwards are sent only by a later call.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response ->
                {
                    Print.d(ctx, response, "updateCoinPurchaseRecord");
                    try
                    {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == 200)
                        {
                            CoinTran coinTran = new Gson().fromJson(Network.firstObjFromDataArr(respObj).toString(), CoinTran.class);
                            // State "1" is the success branch. The record is cleared only when the
                            // server returned a valid order id; otherwise it stays in Memory and
                            // is re-sent on the next resume.
                            if (coinTran.getGpPurchaseState().equals("1"))
                            {
                                // Transaction is successful, so, remove the saved unfinished tran from memory
                                if (Vars.isValid(coinTran.getGpOrderId()))
                                {
                                    Memory.saveUnfinishedCoinTran(ctx, null);
                                }
                                User user = new Prefs(ctx).getUser();
                                // The new balance is computed locally: a cached balance of "50"
                                // plus a record amount of "100" is saved as "150", without waiting
                                // for getBalance.
                                int updatedCoinBalance = Integer.parseInt(user.getCoins()) + Integer.parseInt(unfinishedCoinTran.getAmnt());
                                user.setCoins(String.valueOf(updatedCoinBalance));
                                new Prefs(ctx).saveUser(user);
                                String notifTitle = getString(R.string.coins_currency_name) + " Purchase Successful.";
                                String notifBody = "You have purchased " + unfinishedCoinTran.getAmnt() + " " + getString(R.string.coins_currency_name).toLowerCase() + " successfully.";
                                NotifManager.sendNotif(ctx, notifTitle, notifBody);
                                // Reopens this screen so that balance and history are loaded again
                                // after the purchase.
                                ActivityUtils.open(ctx, CoinsWalletAct.class, true);
                            }
                            else if (coinTran.getGpPurchaseState().equals("4"))
                            {
                                // Transaction is Failed, so, remove the saved unfinished tran from memory
                                Memory.saveUnfinishedCoinTran(ctx, null);
                                String notifTitle = getString(R.string.coins_currency_name) + " Purchase Failed.";
                                String notifBody = "Your recent " + unfinishedCoinTran.getAmnt() + " " + getString(R.string.coins_currency_name).toLowerCase() + " purchase was failed.";
                                NotifManager.sendNotif(ctx, notifTitle, notifBody);
                            }
                        }
                        else
                        {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                        }
                    }
                    catch (JSONException e)
                    {
                        Print.e(ctx, e.getMessage(), "updateCoinPurchaseRecord", true);
                    }
                },
                error ->
                {
                    Print.volleyError(ctx, error, "updateCoinPurchaseRecord", true);
                })
        {
            @Override
            protected Map<String, String> getParams()
            {
                HashMap<String, String> frmData = Api.formData(ctx, "add_or_update_coin_purchase_record");
                frmData.put("user_id", new Prefs(ctx).getUser().getId());
                frmData.put("coins", unfinishedCoinTran.getAmnt());
                frmData.put("gp_curr_code", unfinishedCoinTran.getGpCurrencyCode());
                frmData.put("gp_order_id", unfinishedCoinTran.getGpOrderId());
                frmData.put("gp_pur_token", unfinishedCoinTran.getGpPurchaseToken());
                frmData.put("gp_order_time", unfinishedCoinTran.getGpOrderTime());
                frmData.put("gp_purchase_state", unfinishedCoinTran.getGpPurchaseState());
                Print.d(ctx, "fromData = " + frmData, "addRecord");
                return frmData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Loads the current coin balance into both the cached Prefs user and the balance text. Because
     * the balance is required here, a non-OK reply, unparsable JSON or a network error all show an
     * error and close the screen, unlike getMyTrans.
     */
    private void getBalance()
    {
        Network.closePageIfNoInternet(ctx);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response ->
                {
                    Print.d(ctx, response, "getBalance");
                    try
                    {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK)
                        {
                            // Only the first object of the data array is read, and its "coins"
                            // value is stored as a string.
                            JSONObject jo = Network.firstObjFromDataArr(respObj);
                            User user = new Prefs(ctx).getUser();
                            user.setCoins(jo.getString("coins"));
                            new Prefs(ctx).saveUser(user);
                            b.txtBal.setText(WalletUtils.setCoinsBalanceAmountText(user.getCoins()));
                        }
                        else
                        {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            Alerts.showErrorAndClose(ctx, Network.responseMessage(respObj));
                        }
                    }
                    catch (JSONException e)
                    {
                        Print.e(ctx, e.getMessage(), "getBalance", true);
                        Alerts.showErrorAndClose(ctx, e.getMessage());
                    }
                },
                error ->
                {
                    Print.volleyError(ctx, error, "getBalance", true);
                    Alerts.showErrorAndClose(ctx, error.getMessage());
                })
        {
            @Override
            protected Map<String, String> getParams()
            {
                HashMap<String, String> frmData = Api.formData(ctx, "get_balance");
                frmData.put("user_id", new Prefs(ctx).getUser().getId());
                Print.d(ctx, "formData = " + frmData, "addDeposit");
                return frmData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    private void getMyTrans()
    {
        // Loads the user's coin transactions into the list. A spinner is shown while the request
        // runs, and every failure path ends on the no-data view instead of closing the screen.
        Network.closePageIfNoInternet(ctx);
        showProgress(true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response ->
                {
                    showProgress(false);
                    Print.d(ctx, response, "getMyTrans");
                    try
                    {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK)
                        {
                            ArrayList<CoinTran> items = new Gson().fromJson(Network.data(respObj), new TypeToken<List<CoinTran>>() {}.getType());
                            if (items != null && items.size() > 0)
                            {
                                Print.d(ctx, "items.size() = " + items.size());
                                // A new layout manager and adapter are set on every load, so a
                                // reload replaces the list instead of appending to it.
                                b.listItems.setLayoutManager(new LinearLayoutManager(ctx));
                                CoinTranAdptr adapter = new CoinTranAdptr(items);
                                b.listItems.setAdapter(adapter);
                                showNoData(false);
                            }
                            else
                            {
                                showNoData(true);
                            }
                        }
                        else
                        {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                            showNoData(true);
                        }
                    }
                    catch (JSONException e)
                    {
                        Print.e(ctx, e.getMessage(), "getMyTrans", true);
                        showNoData(true);
                    }
                },
                error ->
                {
                    Print.volleyError(ctx, error, "getMyTrans", true);
                    showNoData(true);
                })
        {
            @Override
            protected Map<String, String> getParams()
            {
                HashMap<String, String> frmData = Api.formData(ctx, "get_my_coin_trans");
                frmData.put("user_id", new Prefs(ctx).getUser().getId());
                Print.d(ctx, "formData = " + frmData, "getMyTrans");
                return frmData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * showProgress and showNoData keep the two views mutually exclusive: showing one hides the
     * other. The recursion stops because the nested call always passes false.
     */
    private void showProgress(boolean show)
    {
        Visibility.show(b.layoutProgress.layoutProgress, show);
        if (show)
        {
            showNoData(false);
        }
    }

    private void showNoData(boolean show)
    {
        Visibility.show(b.layoutNoData, show);
        if (show)
        {
            showProgress(false);
        }
    }

    @Override
    public void onBackPressed()
    {
        // When this activity is the only one in its task, back opens MainAct instead of closing,
        // so the task is not left empty.
        if (isTaskRoot())
        {
            ActivityUtils.open(ctx, MainAct.class, true);
        }
        else
        {
            ActivityUtils.close(ctx);
        }
    }
}
