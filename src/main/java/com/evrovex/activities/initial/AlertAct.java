/*
 * Shows a full-screen alert built from the stored Setting. Title and description appear only when
 * both are present, and an image is loaded from a URL when one is set. Tapping the text or the
 * image opens the configured link. The close button, a link tap and the system back press all
 * leave the same way, by reporting an OK result to the caller.
 */
package com.evrovex.activities.initial;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evrovex.activities.databinding.ActAlertBinding;
import com.evrovex.debug.Print;
import com.evrovex.model.Setting;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;
import com.evrovex.utils.Visibility;

public class AlertAct extends AppCompatActivity {

    private final Context ctx = this;
    private ActAlertBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, binding.layoutParent);

        Setting setting = new Prefs(ctx).getSetting();
        // Both strings must be valid. If either is missing, the whole text block is hidden rather
        // than showing only half of it. Html.fromHtml renders any markup the strings contain.
        if (Vars.isValid(setting.getAlertTitle()) && Vars.isValid(setting.getAlertDesc())) {
            Visibility.show(binding.layoutTxts);
            binding.txtTitle.setText(Html.fromHtml(setting.getAlertTitle()));
            binding.txtDesc.setText(Html.fromHtml(setting.getAlertDesc()));
        } else Visibility.hide(binding.layoutTxts);

        if (Vars.isValid(setting.getAlertImage())) {
            Visibility.show(binding.imgAlert);
            // A failed image load is only logged. The image view stays visible.
            Picasso.get().load(setting.getAlertImage()).into(binding.imgAlert, new Callback() {
                @Override
                public void onSuccess() {}

                @Override
                public void onError(Exception e) {
                    Print.e(ctx, e.getMessage(), "onCreate");
                }
            });
        } else Visibility.hide(binding.imgAlert);

        // One listener is shared by the title, the description and the image. With no valid link,
        // a tap does nothing and the screen stays open.
        View.OnClickListener openLink = v -> {
            String link = setting.getAlertLink();
            if (Vars.isValid(link)) {
                ActivityUtils.openLink(ctx, link);
                onBackPressed();
            }
        };

        binding.txtTitle.setOnClickListener(openLink);
        binding.txtDesc.setOnClickListener(openLink);
        binding.imgAlert.setOnClickListener(openLink);

        binding.btnClose.setOnClickListener(v -> onBackPressed());
    }

    /**
     * The default back behaviour is not called here. Instead an OK result is reported through
     * ActivityUtils, so all three ways out end on this path.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.setResultOk(ctx, true);
    }
}
