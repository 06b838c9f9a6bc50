/*
 * Lists test coin products from the admin API in a two-column grid. Tapping one stores a new
 * unfinished CoinTran holding only that product's coin amount in Memory, which is the record
 * CoinsWalletAct later completes. It then opens PlayGtwayAct2 with the product's Google Play id.
 * When the gateway returns anything other than RESULT_OK with data, the stored record is cleared
 * and a failure toast is shown.
 */
package com.evrovex.coins.acts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.databinding.ActPlayProdsBinding;
import com.evrovex.api.Api;
import com.evrovex.coins.adptrs.TestCoinProdAdptr;
import com.evrovex.coins.models.CoinProd;
import com.evrovex.coins.models.CoinTran;
import com.evrovex.debug.Print;
import com.evrovex.play_gtway.acts.PlayGtwayAct2;
import com.evrovex.play_gtway.models.PlayPaymentResult;
import com.evrovex.play_gtway.utils.Const;
import com.evrovex.play_gtway.utils.Memory;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.ListUtils;
import com.evrovex.utils.Network;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayProdsAct extends AppCompatActivity
{
    private final Context ctx = this;
    private ActPlayProdsBinding b;
    /**
     * Set by the grid's click listener immediately before purchaseItem, which reads it; it stays
     * null until the first tap.
     */
    private CoinProd selectedItem = null;
    private ActivityResultLauncher<Intent> arlPayment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        b = ActPlayProdsBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, b.layoutParent);
        String title = "Purchase Gems (Testers Only)";
        b.toolbar.textToolbarTitle.setText(title);
        b.toolbar.btnBack.setOnClickListener(view -> onBackPressed());
        // Registered in onCreate, before the activity starts, as AndroidX requires. A cancelled
        // result or one without data clears the unfinished record saved by purchaseItem, so
        // CoinsWalletAct will not try to finish it.
        arlPayment = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
        {
            if (result.getResultCode() == RESULT_OK)
            {
                Intent data = result.getData();
                if (data != null)
                {
                    String resultDataStr = data.getStringExtra("RESULT_DATA");
                    Print.d(ctx, "resultDataStr = " + resultDataStr, "arlPayment");
                    PlayPaymentResult paymentResult = new Gson().fromJson(resultDataStr, PlayPaymentResult.class);
                }
                else
                {
                    Memory.saveUnfinishedCoinTran(ctx, null);
                    Alerts.toast(ctx, "Payment failed");
                }
            }
            else
            {
                Memory.saveUnfinishedCoinTran(ctx, null);
                Alerts.toast(ctx, "Payment failed");
            }
        });
        getItems();
    }

    /**
     * Requests the test product list; the form carries only the action name, with no user id. A
     * non-OK reply or bad JSON shows a toast or a log entry but not the no-data view, which
     * appears only for an empty list.
     */
    private void getItems()
    {
        showProgress(true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response ->
                {
                    showProgress(false);
                    Print.d(ctx, response, "getItems");
                    try
                    {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK)
                        {
                            ArrayList<CoinProd> items = new Gson().fromJson(Network.data(respObj), new TypeToken<List<CoinProd>>() {}.getType());
                            if (items != null && items.size() > 0)
                            {
                                Print.d(ctx, "items.size() = " + items.size(), "getItems");
                                ListUtils.setGridLayoutManager(ctx, b.listItems, 2);
                                TestCoinProdAdptr adptr = new TestCoinProdAdptr(items);
                                b.listItems.setAdapter(adptr);
                                // The click listener captures this call's items list, so the
                                // position indexes the same data the adapter shows.
                                adptr.setOnItemClickListener(pos ->
                                {
                                    selectedItem = items.get(pos);
                                    purchaseItem();
                                });
                            }
                            else
                            {
                                showNoData(true);
                            }
                        }
                        else
                        {
                            Alerts.toast(ctx, Network.responseMessage(respObj));
                        }
                    }
                    catch (JSONException e)
                    {
                        Print.e(ctx, e.getMessage(), "getItems", true);
                    }
                },
                error ->
                {
                    // Only the error path needs its own showProgress(false); the success path
                    // already hid the spinner at its start.
                    showProgress(false);
                    Print.volleyError(ctx, error, "getItems", true);
                })
        {
            @Override
            protected Map<String, String> getParams()
            {
                HashMap<String, String> frmData = Api.formData(ctx, "get_test_coin_prods_for_mdh");
                Print.d(ctx, "formData = " + frmData, "getItems");
                return frmData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    /**
     * Showing the spinner hides the no-data view and vice versa; the nested call always passes
     * false, so the mutual recursion ends.
     */
    private void showProgress(boolean show)
    {
        Visibility.show(b.mProgBar, show);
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

    /**
     * Saves the unfinished transaction before launching the gateway, so the amount is already in
     * Memory when billing results arrive. The Const flag is reset to false on every launch.
     */
    private void purchaseItem()
    {
        CoinTran unfinishedCoinTran = new CoinTran();
        unfinishedCoinTran.setAmnt(selectedItem.getCoins());
        Memory.saveUnfinishedCoinTran(ctx, unfinishedCoinTran);
        Const.IS_GOOGLE_PLAY_GATEWAY_ALREADY_OPENING = false;
        Intent purchaseIntent = new Intent(ctx, PlayGtwayAct2.class).putExtra("GOOGLE_PLAY_PROD_ID", selectedItem.getGooglePlayProdId());
        ActivityUtils.openActivityForResult(ctx, arlPayment, purchaseIntent);
    }

    @Override
    public void onBackPressed()
    {
        // Back reports a cancelled result through ActivityUtils instead of calling the default
        // back handling.
        ActivityUtils.setResultCancelled(ctx);
    }

    private void showErrNClose(String msg)
    {
        if (Vars.isValid(msg))
        {
            Alerts.toast(ctx, msg);
        }
        ActivityUtils.close(ctx);
    }
}
