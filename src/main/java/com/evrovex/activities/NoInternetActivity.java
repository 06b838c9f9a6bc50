/*
 * Holds the simple class name of an earlier screen, taken from the "data" extra, and reopens that
 * screen when reload runs, then closes itself. Back and the close action only close this screen.
 */
package com.evrovex.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evrovex.activities.initial.SplashActivity;
import com.evrovex.activities.recharge.MyOrdersActivity;
import com.evrovex.activities.recharge.ProdsAct;
import com.evrovex.utils.Anims;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class NoInternetActivity extends AppCompatActivity {

    private final Context context = this;
    /**
     * Matched against simple class names, so renaming a listed activity stops its branch from
     * matching.
     */
    private String lastActivity;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        lastActivity = getIntent().getStringExtra("data");
    }

    public void reload(View view) {
        // A name that matches no branch starts nothing and only closes this screen; a missing
        // extra leaves lastActivity null and equals throws here.
        if (lastActivity.equals(SplashActivity.class.getSimpleName())) {
            startActivity(new Intent(context, SplashActivity.class));
        } else if (lastActivity.equals(MainAct.class.getSimpleName())) {
            startActivity(new Intent(context, MainAct.class));
        } else if (lastActivity.equals(MyOrdersActivity.class.getSimpleName())) {
            startActivity(new Intent(context, MyOrdersActivity.class));
        } else if (lastActivity.equals(AboutAct.class.getSimpleName())) {
            startActivity(new Intent(context, AboutAct.class));
        } else if (lastActivity.equals(ProdsAct.class.getSimpleName())) {
            // For ProdsAct the code does not reopen that screen; it starts MainAct instead,
            // clearing the existing task so MainAct becomes its root.
            openMainActivity();
        }
        close();
    }

    private void openMainActivity() {
        startActivity(new Intent(context, MainAct.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * The single View parameter matches the signature android:onClick handlers need.
     */
    public void close(View view) {
        close();
    }

    /**
     * Back, close(View) and the end of reload all finish through here, so each exit runs
     * Anims.fadeOut.
     */
    private void close() {
        finish();
        Anims.fadeOut(context);
    }

}
