/*
 * Shows a static demo layout whose only behaviour is closing through ActivityUtils.close. The
 * on-screen back button and the system back gesture both reach it through onExitPressed.
 */
package com.evrovex.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.evrovex.activities.databinding.ActDemoUiBinding;
import com.evrovex.utils.ActivityUtils;

public class DemoUiAct extends AppCompatActivity {

    private final Context ctx = this;
    private ActDemoUiBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b = ActDemoUiBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        com.evrovex.utils.System.setHomePageEdgeToEdgeEnforcement(this, b.laytParent);

        // Passing this activity as lifecycle owner makes the callback active only while the
        // activity is started; true enables it at once.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onExitPressed();
            }
        });

        b.btnBack.setOnClickListener(view -> onExitPressed());
    }

    private void onExitPressed() {
        ActivityUtils.close(ctx);
    }
}
