/*
 * Shows the user's recharge order history. On create it sets up the screen, then posts a single
 * form request for orders with state "all". It parses the JSON reply into MrOrder objects with
 * Gson and hands a non-empty list to MrOrderAdptr in a RecyclerView. The progress and no-data
 * layouts are switched through showProgress and showNoData, and each hides the other when it
 * shows, so at most one is visible after any call. With no connection the activity shows a toast
 * and closes itself.
 */
package com.evrovex.mrech.acts;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.mrech.adptrs.MrOrderAdptr;
import com.evrovex.mrech.models.MrOrder;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Network;
import com.evrovex.utils.Visibility;

import in.staria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMrOrdersAct extends AppCompatActivity {

    /**
     * Kept as a field so the lambdas and the anonymous request class can pass the activity
     * wherever a Context is needed.
     */
    private final Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_mr_orders);
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, findViewById(R.id.layoutParent));

        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        TextView textToolbarTitle = findViewById(R.id.textToolbarTitle);
        textToolbarTitle.setText(getString(R.string.mobi_rech_hist));
        // Loading starts only after setContentView, because the response handler looks up
        // listItems and the state layouts by id.
        getData();
    }

    private void getData() {
        // When offline, no request is queued: the user gets a toast and the screen closes through
        // onBackPressed.
        if (Network.isConnected(ctx)) {
            showProgress(true);
            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    new Api(ctx).adminApi(), response -> {
                showProgress(false);
                Print.d(ctx, response, "getItems");
                try {
                    JSONObject respObj = new JSONObject(response);
                    // Any code other than Api.OK shows the server's message as a toast and then
                    // falls back to the no-data state.
                    if (Network.responseCode(respObj) == Api.OK) {
                        ArrayList<MrOrder> items = new Gson().fromJson(Network.data(respObj),
                                new TypeToken<List<MrOrder>>() {
                                }.getType());
                        // A null result from Gson (for example a JSON null data field) and an
                        // empty array both end in the no-data state rather than an empty list.
                        if (items != null && items.size() > 0) {
                            Print.d(ctx, "items.size() = " + items.size());
                            RecyclerView listItems = findViewById(R.id.listItems);
                            listItems.setLayoutManager(new LinearLayoutManager(ctx));
                            MrOrderAdptr adptr = new MrOrderAdptr(items);
                            listItems.setAdapter(adptr);
                        } else {
                            showNoData(true);
                        }
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                        showNoData(true);
                    }
                } catch (JSONException | JsonParseException e) {
                    Print.e(ctx, e.getMessage(), "getItems", true);
                    showNoData(true);
                }
            }, error -> {
                // Network or server errors are logged through Print.volleyError, and the spinner
                // is replaced by the no-data layout.
                Print.volleyError(ctx, error, "getItems", true);
                showNoData(true);
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley calls getParams when it sends the request, so the form is built then.
                    // It starts from Api.formData for the get_morders action, and state is sent as
                    // "all".
                    HashMap<String, String> formData = Api.formData(ctx, "get_morders");
                    formData.put("state", "all");
                    Print.d(ctx, formData.toString(), "getItems");
                    return formData;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else {
            Alerts.toast(ctx, "No internet");
            onBackPressed();
        }
    }

    private void showProgress(boolean show) {
        Visibility.show(findViewById(R.id.layoutProgress), show);
        // The two toggles call each other only with false, so the mutual calls stop after one
        // step.
        if (show) {
            showNoData(false);
        }
    }

    private void showNoData(boolean show) {
        Visibility.show(findViewById(R.id.layoutNoData), show);
        if (show) {
            showProgress(false);
        }
    }

    /**
     * Back closes the screen through ActivityUtils.close instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.close(ctx);
    }

}
