/*
 * Shows one recharge order fetched from the server. onCreate sets the toolbar and calls
 * getOrderDetails, which posts a "get_morders" request and passes the first order returned to
 * setData. setData fills the views, turns the status code into a label and sets isTimerRequire,
 * which handleTimer reads to decide whether to run a per-second countdown in layoutTimer. A bad
 * response code, an empty list, a parse error or a Volley error all end in showNoData, which
 * closes the screen.
 */
package com.evrovex.mrech.acts;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.mrech.models.MrOrder;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.HelpUtils;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;
import com.evrovex.utils.Visibility;

import de.hdodenhof.circleimageview.CircleImageView;

import in.staria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MrOrderDetailsAct extends AppCompatActivity {
    private final Context ctx = this;
    /**
     * Reset by setData for each order; it stays true unless the status is "1" or "9", and
     * handleTimer reads it.
     */
    private boolean isTimerRequire = true;
    private LinearLayout layoutTimer;
    private TextView textTimer;
    /**
     * Seconds left in the countdown; handleTimer sets it and the posted runnable decrements it
     * once per tick.
     */
    private long timeLeftInSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mr_order_details);

        TextView textToolbarTitle = findViewById(R.id.textToolbarTitle);
        textToolbarTitle.setText(getString(R.string.rech_details));
        findViewById(R.id.btnBack).setOnClickListener(e -> onBackPressed());
        getOrderDetails();
    }

    /**
     * The callbacks run after the request returns, so progress is shown first and hidden at the
     * start of the response handler, before any parsing can fail.
     */
    private void getOrderDetails() {
        if (Network.isConnected(ctx)) {
            showProgress(true);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(), response -> {
                showProgress(false);

                Print.d(ctx, response, "getItems");
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (Network.responseCode(respObj) == Api.OK) {
                        // Gson reads the "data" part as a list; only its first element is shown,
                        // even if the server returns several orders.
                        ArrayList<MrOrder> items = new Gson().fromJson(Network.data(respObj), new TypeToken<List<MrOrder>>(){}.getType());
                        if (items != null && items.size() > 0) {
                            Print.d(ctx, "items.size() = " + items.size());
                            setData(items.get(0));
                        } else {
                            showNoData();
                        }
                    } else {
                        Alerts.toast(ctx, Network.responseMessage(respObj));
                        showNoData();
                    }
                } catch (JSONException | JsonParseException e) {
                    Print.e(ctx, e.getMessage(), "getItems", true);
                    showNoData();
                }
            }, error -> {
                Print.volleyError(ctx, error, "getItems", true);
                showNoData();
            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> formData = Api.formData(ctx, "get_morders");
                    // The server expects the order id under "item_id", while the calling screen
                    // passes it as the "order_id" extra.
                    formData.put("item_id", getIntent().getStringExtra("order_id"));
                    Print.d(ctx, formData.toString(), "getItems");
                    return formData;
                }
            };
            Network.addRequest(ctx, stringRequest);
        } else {
            // Without a connection only a toast appears: no request is made and, unlike
            // showNoData, the screen stays open.
            Alerts.toast(ctx, "No internet!");
        }
    }

    private void setData(MrOrder item) {
        CircleImageView imgOperator = findViewById(R.id.imgOperator);
        String imgUrl = new Api(ctx).getImgUrl(item.getOperatorLogo());
        Print.d(ctx, "imgUrl = " + imgUrl, "imgOperator");
        Picasso.get().load(imgUrl).into(imgOperator);
        TextView txtOrderId = findViewById(R.id.txtOrderId);
        txtOrderId.setText("#" + item.getId());
        TextView txtDate = findViewById(R.id.txtDate);
        txtDate.setText(TimeUtils.getDateTime(item.getCreatedAt()));
        TextView txtAmount = findViewById(R.id.txtAmount);
        txtAmount.setText(ctx.getString(R.string.amount_with_rupee, item.getPrice()));
        TextView txtNumber = findViewById(R.id.txtNumber);
        txtNumber.setText(item.getMobile());
        TextView txtStatus = findViewById(R.id.txtStatus);
        // Status mapping: "1" gives successful and "9" gives failed, both without a timer. Any
        // other code gives pending with a timer. For example, status "0" with processed "1" is
        // relabelled processed, but isTimerRequire stays true, so the countdown still runs.
        String statusStr = ctx.getString(R.string.pending);
        String status = item.getStatus();
        isTimerRequire = true;
        if (status.equals("1")) {
            statusStr = ctx.getString(R.string.successful);
            isTimerRequire = false;
        } else if (status.equals("9")) {
            statusStr = ctx.getString(R.string.failed);
            isTimerRequire = false;
        }
        if (status.equals("0") && item.getProcessed().equals("1")) statusStr = ctx.getString(R.string.processed);
        txtStatus.setText(statusStr);

        findViewById(R.id.btnHelp).setOnClickListener(view -> HelpUtils.showHelpOptions(ctx));

        // These must be found before handleTimer runs, because it hides layoutTimer and its
        // runnable writes to textTimer.
        layoutTimer = findViewById(R.id.layoutTimer);
        textTimer = findViewById(R.id.textTimer);

        handleTimer(item);

        showData(true);
    }

    /**
     * showProgress and showData call each other only when showing, so showing one hides the other
     * without looping back.
     */
    private void showProgress(boolean show) {
        Visibility.show(findViewById(R.id.layoutProgress), show);
        if (show) showData(false);
    }

    private void showData(boolean show) {
        Visibility.show(findViewById(R.id.layoutData), show);
        if (show) showProgress(false);
    }

    /**
     * Every failure path leaves the screen here, so the user never sees an empty details layout.
     */
    private void showNoData() {
        Alerts.toast(ctx, "No record found");
        onBackPressed();
    }

    /**
     * createdAt is parsed as epoch seconds and compared with the timer duration from saved
     * settings. For example, with a duration of 300 and an order created 120 s ago, 180 seconds
     * are left. After 1 s the text shows 179, and the layout is hidden once the count reaches 0.
     * Until the first tick, textTimer keeps its layout text.
     */
    private void handleTimer(MrOrder item) {
        if (isTimerRequire) {

            long currentTimeSeconds = TimeUtils.currentTimeSeconds();
            long createdTimeSeconds = Long.parseLong(item.getCreatedAt());

            long durationBetweenCurrentAndCreated = currentTimeSeconds - createdTimeSeconds;
            int timerDuration = Integer.parseInt(new Prefs(ctx).getSetting().getTimerDuration());

            // If the window has already passed, or no timer is needed, no runnable is posted and
            // the timer layout is removed from the layout flow.
            if (durationBetweenCurrentAndCreated < timerDuration) {

                timeLeftInSeconds = timerDuration - durationBetweenCurrentAndCreated;

                // Counts down once per second until the pending window has passed
                Handler handler = new Handler(getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        timeLeftInSeconds --;

                        if (timeLeftInSeconds > 0) {
                            textTimer.setText(TimeUtils.convertSecondsToHMmSs(timeLeftInSeconds));
                            handler.postDelayed(this, 1000);
                        } else {
                            layoutTimer.setVisibility(View.GONE);
                        }

                    }
                }, 1000);

            } else {
                layoutTimer.setVisibility(View.GONE);
            }
        } else {
            layoutTimer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back and the toolbar back button both close through ActivityUtils.
        ActivityUtils.close(ctx);
    }
}
