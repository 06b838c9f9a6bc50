/*
 * Shows the result of a recharge order passed in as JSON under the "data" extra, or sends unit
 * types "3" and "4" straight to GetOrderDetailsAct. For other types, onCreate fills in the amount
 * line and the success or failure visuals from the Prod's payment status. A failed payment also
 * fires deleteRequest, a POST whose reply is only logged. handleTimer then runs a one-second
 * countdown on the main looper, based on the request's creation time and the timer duration in the
 * stored settings. It hides the timer row when the time runs out or the payment failed, and back
 * and the history button both restart the task at MyOrdersActivity.
 */
package com.evrovex.activities.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.evrovex.activities.R;
import com.evrovex.api.Api;
import com.evrovex.debug.Print;
import com.evrovex.model.Prod;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Anims;
import com.evrovex.utils.Network;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSuccessActivity extends AppCompatActivity {

    /**
     * Holds the activity itself so lambdas and anonymous request classes can pass it as a Context.
     */
    private final Context ctx = this;
    private Prod prod;
    private LinearLayout layoutTimer;
    private TextView textTimer;
    /**
     * Set only by handleTimer and then counted down by its Runnable, one per tick.
     */
    private long timeLeftInSeconds;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);

        // Every later step reads this Prod, so it must be parsed before any branch below.
        prod = new Gson().fromJson(getIntent().getStringExtra("data"), Prod.class);

        // These types leave at once for the order details screen with NEW_TASK and CLEAR_TASK, and
        // the return skips all view setup and the timer.
        if (prod.getUnitType().equals("3") || prod.getUnitType().equals("4")) {
            ActivityUtils.open(ctx,
                    new Intent(ctx, GetOrderDetailsAct.class)
                            .putExtra("order_id", prod.getId())
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK),
                    true);
            return;
        }

        layoutTimer = findViewById(R.id.layoutTimer);
        textTimer = findViewById(R.id.textTimer);
        TextView textDiamond = findViewById(R.id.textDiamond);

        String diamond = "";
        // Only types "1" and "2" get a unit label; for example, type "1" with diamond 100 and
        // price 99 reads "100 <diamond label> (₹99)".
        switch (prod.getUnitType()) {
            case "1":
                diamond = ctx.getString(R.string.diamond);
                break;
            case "2":
                diamond = ctx.getString(R.string.uc);
                break;
        }

        diamond = prod.getDiamond() + " " + diamond + " (₹" + prod.getPrice() + ")";
        textDiamond.setText(diamond);

        LottieAnimationView lottieSuccess = findViewById(R.id.lottieSuccess);
        LottieAnimationView lottieFailed = findViewById(R.id.lottieFailed);
        TextView textPaymentStatus = findViewById(R.id.textPaymentStatus);

        // Any status other than "1" takes the failure branch.
        if (prod.getPaymentStatus().equals("1")) { // success
            textPaymentStatus.setText(getString(R.string.payment_successful_msg));
            textPaymentStatus.setTextColor(getResources().getColor(R.color.color_green));
            lottieSuccess.setVisibility(View.VISIBLE);
            lottieFailed.setVisibility(View.GONE);
        } else { // failed
            findViewById(R.id.layoutTextRequestSuccess).setVisibility(View.GONE);
            textPaymentStatus.setText(getString(R.string.payment_failed_msg));
            textPaymentStatus.setTextColor(getResources().getColor(R.color.color_red));
            lottieSuccess.setVisibility(View.GONE);
            lottieFailed.setVisibility(View.VISIBLE);

            // The failure path asks the admin API to remove the request; the screen does not
            // change whatever the reply.
            deleteRequest();
        }

        // Runs for both outcomes; handleTimer hides the row itself when the status is not "1".
        handleTimer();
    }

    /**
     * Posts action "dlt_recharge_req" with the Prod id through the shared request queue; an OK
     * code, an error code, a JSON error and a network error are each only logged.
     */
    private void deleteRequest() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new Api(ctx).adminApi(),
                response -> {
                    Print.d(ctx, response, "updateItem");

                    try {
                        JSONObject respObj = new JSONObject(response);
                        if (Network.responseCode(respObj) == Api.OK) {
                            Print.d(ctx, "Deleted successfully", "deleteRequest");
                        } else {
                            Print.e(ctx, Network.responseMessage(respObj), "deleteRequest");
                        }
                    } catch (JSONException e) {
                        Print.e(ctx, e.getMessage(), "deleteRequest");
                    }
                }, error -> Print.volleyError(ctx, error, "deleteRequest")) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> formData = Api.formData(ctx, "dlt_recharge_req");
                formData.put("id", prod.getId());
                Print.d(ctx, formData.toString(), "updateItem");
                return formData;
            }
        };

        Network.addRequest(ctx, stringRequest);
    }

    private void handleTimer() {
        long currentTimeSeconds = TimeUtils.currentTimeSeconds(); // current timestamp
        // Both times are in seconds, and the creation time arrives as a numeric string; parseLong
        // throws on anything else.
        long createdTimeSeconds = Long.parseLong(prod.getReqCreatedAt()); // timestamp when request was made
        long durationBetweenCurrentAndCreated = currentTimeSeconds - createdTimeSeconds; // seconds elapsed since request creation

        int timerDuration = Integer.parseInt(new Prefs(ctx).getSetting().getTimerDuration());

        // if duration is less than timer duration and payment status is success
        if (durationBetweenCurrentAndCreated < timerDuration && prod.getPaymentStatus().equals("1")) {
            // With a 600-second timer and a request made 150 seconds ago, 450 seconds remain, and
            // the first tick one second later shows 449.
            timeLeftInSeconds = timerDuration - durationBetweenCurrentAndCreated; // remove elapsed seconds from timer seconds

            // update timer every second
            Handler handler = new Handler(getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The count drops before drawing, so the text first changes on the first tick;
                    // each tick re-posts itself until the count reaches zero, then the row hides.
                    timeLeftInSeconds--;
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
    }

    @Override
    public void onBackPressed() {
        // Back leads to the order history instead of just finishing, the same as the history
        // button.
        showHistory(null);
    }

    public void showHistory(View view) {
        // Clearing the task removes this screen and everything under it, so back from the orders
        // list cannot return here.
        startActivity(new Intent(ctx, MyOrdersActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Anims.fadeIn(ctx);
    }
}
