/*
 * Confirms an added recharge: it shows a countdown for the configured timer duration and sends the
 * user to MyMrOrdersAct from either OK or back. handleTimer takes both timestamps from the current
 * time, so the elapsed time is normally zero and the countdown starts at the full duration. For
 * example, with 300 configured, the first tick after one second shows 299. A duration of zero or
 * less hides the timer at once.
 */
package com.evrovex.mrech.acts;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrovex.debug.Print;
import com.evrovex.notifs.NotificationApiResponse;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.TimeUtils;

import in.staria.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class MrRechSuccessAct extends AppCompatActivity implements NotificationApiResponse {
    private final Context ctx = this;
    private LinearLayout layoutTimer;
    private TextView textTimer;
    private long timeLeftInSeconds;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context before the activity uses it, so views inflated here pass
        // through its wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mr_rech_success);

        layoutTimer = findViewById(R.id.layoutTimer);
        textTimer = findViewById(R.id.textTimer);

        findViewById(R.id.btnOk).setOnClickListener(e -> showHistory());

        handleTimer();
    }

    private void handleTimer() {
        long currentTimeSeconds = TimeUtils.currentTimeSeconds();
        long createdTimeSeconds = TimeUtils.currentTimeSeconds();

        long durationBetweenCurrentAndCreated = currentTimeSeconds - createdTimeSeconds;
        int timerDuration = Integer.parseInt(new Prefs(ctx).getSetting().getTimerDuration());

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

    }

    @Override
    public void onBackPressed() {
        // Back does not return to the plan list; it goes to the order history like the OK button.
        showHistory();
    }

    private void showHistory() {
        ActivityUtils.open(ctx, MyMrOrdersAct.class, true);
    }

    @Override
    public void onNotificationResponse(String response) {
        // Notification responses are only logged here and do not change the screen.
        Print.d(ctx, "response = " + response, "onNotificationResponse");
    }
}
