/*
 * Turns an order id into a full order record before it is shown. onCreate shows a loading layout
 * and calls getOrder once. getOrder posts a form to the admin API and, on success, serialises the
 * first returned Req back to JSON for OrderDetailsAct. This screen never displays the order
 * itself: each path ends by opening the detail screen or by an error alert that closes it.
 */
package com.evrovex.activities.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.databinding.ActGetOrderDetailsBinding;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.Req;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loading step for a shop order known only by its "order_id" extra: fetches it from
 * "recharge_reqs" and hands it to OrderDetailsAct, then closes. Any failure toasts and closes.
 */
public class GetOrderDetailsAct extends AppCompatActivity {

    private final Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActGetOrderDetailsBinding.inflate(getLayoutInflater()).getRoot());
        getOrder(getIntent().getStringExtra("order_id"));
    }

    private void getOrder(String orderId) {
        // The connection is checked before the request is built, so being offline closes the
        // screen at once instead of waiting for a Volley error.
        if (Network.isNotConnected(ctx)) {
            Alerts.showErrorAndClose(ctx, "No internet!");
            return;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "getOrder");
            try {
                JSONObject respObj = new JSONObject(response);
                // A response that parses but carries a non-OK code closes the screen with the
                // server's own message.
                if (Network.responseCode(respObj) != Api.OK) {
                    Alerts.showErrorAndClose(ctx, Network.responseMessage(respObj));
                    return;
                }
                // Only the first element is used, so a result with several rows still opens a
                // single order. A null or empty list takes the "No record found" branch.
                ArrayList<Req> items = new Gson().fromJson(Network.data(respObj),
                        new TypeToken<List<Req>>() {
                        }.getType());
                if (items != null && items.size() > 0) {
                    // The order goes on as JSON under "data", the same extra that MyOrdersActivity
                    // uses for its rows.
                    ActivityUtils.open(ctx, new Intent(ctx, OrderDetailsAct.class)
                            .putExtra("data", new Gson().toJson(items.get(0))), true);
                } else {
                    Alerts.showErrorAndClose(ctx, "No record found");
                }
            } catch (JSONException | JsonParseException e) {
                Print.e(ctx, e.getMessage(), "getOrder");
                Alerts.showErrorAndClose(ctx, "Something went wrong");
            }
        }, error -> {
            Print.volleyError(ctx, error, "getOrder");
            Alerts.showErrorAndClose(ctx, "Something went wrong");
        }) {
            @Override
            protected Map<String, String> getParams() {
                // This is the same form method that MyOrdersActivity posts without an id. Here
                // PARAM_ITEM_ID carries the order id. Volley calls getParams when it builds the
                // request body.
                HashMap<String, String> formData = Api.formData(ctx, Api.METHOD_RECHARGE_REQS);
                formData.put(Api.PARAM_ITEM_ID, orderId);
                Print.d(ctx, formData.toString(), "getOrder");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }
}
