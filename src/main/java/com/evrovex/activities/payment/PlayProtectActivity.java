/*
 * Builds the warning screen in one pass during creation. It inflates the binding, fills in the
 * device label and the stored message, and swaps the progress animation for the error panel.
 * Nothing here fetches data.
 */
package com.evrovex.activities.payment;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrovex.activities.databinding.ActivityPlayProtectBinding;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Visibility;

/**
 * Play-Protect warning, opened instead of a payment while Setting.play_protect is "1": shows the
 * server's message for this device; the close button leaves.
 */
public class PlayProtectActivity extends AppCompatActivity {

    private final Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlayProtectBinding b = ActivityPlayProtectBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        b.textBrand.setText(com.evrovex.utils.System.brandNameAndModelName());
        // The message is whatever settings Prefs already holds, so an outdated stored setting
        // shows outdated text.
        b.textError.setText(new Prefs(ctx).getSetting().getPlayProtectMessage());
        Visibility.hide(b.lottieProgress);
        Visibility.show(b.layoutError);
        b.btnClose.setOnClickListener(v -> ActivityUtils.close(ctx));
    }
}
