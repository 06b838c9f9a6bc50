/*
 * Loads and shows the order history. onCreate sets up the list and calls getItems once, which
 * posts the recharge_reqs form to the admin API. Every outcome (success, server error, parse
 * failure or Volley error) ends in setItems. setItems toggles the list against the no-record panel
 * and builds a fresh adapter only when rows exist. Back navigation depends on whether this screen
 * is the root of its task.
 */
package com.evrovex.activities.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.evrovex.activities.MainAct;
import com.evrovex.activities.NoInternetActivity;
import com.evrovex.activities.databinding.ActivityMyOrdersBinding;
import com.evrovex.adapter.OrderAdptr;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.Req;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Visibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's shop orders (Req rows from "recharge_reqs"); a row opens OrderDetailsAct. The
 * no-record panel shows on an empty, failed or unparsable result.
 */
public class MyOrdersActivity extends AppCompatActivity {

    private final Context ctx = this;
    /**
     * The binding is assigned in onCreate before getItems runs, so the response callbacks can
     * always reach the views.
     */
    private ActivityMyOrdersBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityMyOrdersBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, b.layoutParent);
        // The layout manager is set once here; setItems only swaps adapters.
        b.listItems.setLayoutManager(new LinearLayoutManager(ctx));
        getItems();
    }

    /**
     * Without a connection the no-internet screen takes over; its retry reopens this screen by
     * its simple name.
     */
    private void getItems() {
        if (Network.isNotConnected(ctx)) {
            ActivityUtils.open(ctx, new Intent(ctx, NoInternetActivity.class)
                    .putExtra("data", MyOrdersActivity.class.getSimpleName()), true);
            return;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
            Print.d(ctx, response, "getItems");
            try {
                JSONObject respObj = new JSONObject(response);
                // Only an OK code reaches Gson. Any other code toasts the server message and shows
                // the empty panel.
                if (Network.responseCode(respObj) == Api.OK) {
                    // A null or empty result from Gson is handled by setItems the same way as no
                    // rows.
                    ArrayList<Req> items = new Gson().fromJson(Network.data(respObj),
                            new TypeToken<List<Req>>() {
                            }.getType());
                    setItems(items);
                } else {
                    Alerts.toast(ctx, Network.responseMessage(respObj));
                    setItems(null);
                }
            } catch (JSONException | JsonParseException e) {
                Print.e(ctx, e.getMessage(), "getItems", true);
                setItems(null);
            }
        }, error -> {
            Print.volleyError(ctx, error, "getItems", true);
            setItems(null);
        }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, Api.METHOD_RECHARGE_REQS);
                Print.d(ctx, formData.toString(), "getItems");
                return formData;
            }
        };
        Network.addRequest(ctx, stringRequest);
    }

    private void setItems(ArrayList<Req> items) {
        // A null or empty list gives hasItems false: the panel shows, the list hides, and the
        // method returns before any adapter is made. A list of two orders gives two tappable rows.
        boolean hasItems = items != null && items.size() > 0;
        Visibility.show(b.layoutNoRecordFound, !hasItems);
        Visibility.show(b.listItems, hasItems);
        if (!hasItems) return;
        OrderAdptr adptr = new OrderAdptr(items);
        // The adapter calls its listener on every row tap, so it must be set.
        adptr.setOnItemClickListener(position -> ActivityUtils.open(ctx,
                new Intent(ctx, OrderDetailsAct.class).putExtra("data", new Gson().toJson(items.get(position)))));
        // Each time data arrives, a new adapter replaces any earlier one.
        b.listItems.setAdapter(adptr);
    }

    /**
     * Opened alone in its task (order result, notification), back leads to the main screen.
     */
    @Override
    public void onBackPressed() {
        // isTaskRoot is true when no activity lies below this one, so a plain close would leave
        // the app. The main screen is opened instead.
        if (isTaskRoot()) ActivityUtils.open(ctx, MainAct.class, true);
        else ActivityUtils.close(ctx);
    }
}
