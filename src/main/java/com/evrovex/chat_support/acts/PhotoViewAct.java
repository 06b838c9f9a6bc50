/*
 * Shows one image full-screen from the URL passed in the launching intent under KEY_URL. onCreate
 * inflates the binding, applies the edge-to-edge layout to laytParent, routes system back to
 * onBackClicked and then starts the Picasso load into binding.mPhotoView. A failed load and a back
 * press both end in onBackClicked, so they leave the screen the same way.
 */
package com.evrovex.chat_support.acts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evrovex.activities.databinding.ActPhotoViewBinding;
import com.evrovex.debug.Print;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Alerts;

public class PhotoViewAct extends AppCompatActivity {

    /**
     * Callers such as MsgAdptr put the image URL under this key; without it getStringExtra returns
     * null and that null is what reaches Picasso.load.
     */
    public static final String KEY_URL = "url";

    private final Context ctx = this;
    private ActPhotoViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init a binding
        binding = ActPhotoViewBinding.inflate(getLayoutInflater());
        // The content view and binding must exist before loadImage runs at the end of onCreate,
        // because the load targets binding.mPhotoView.
        setContentView(binding.getRoot());

        // following activity will go behind the system bars & edge to edge
        // adjust layout as per system windows
        com.evrovex.utils.System.setChatSupportPageEdgeToEdgeEnforcement(this, binding.laytParent);
        // hook on back pressed
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBackClicked();
                    }
                });

        // load image via picasso
        loadImage();
    }

    /**
     * Load image from the intent in image view
     */
    private void loadImage() {
        String url = getIntent().getStringExtra(KEY_URL);
        Print.d(ctx, "url = " + url, "loadImage");
        Picasso.get()
                .load(url)
                .placeholder(in.staria.R.color.color_fg_5)
                .into(binding.mPhotoView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // do nothing
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure the exception message is logged and shown as a toast, and
                        // then the screen closes, so the user is not left on the placeholder.
                        Print.e(ctx, e.getMessage(), "imageView");
                        Alerts.toast(ctx, e.getMessage());
                        onBackClicked();
                    }
                });
    }

    /**
     * On back Clicked
     */
    private void onBackClicked() {
        // Shared exit for back presses and load errors; closing is delegated to
        // ActivityUtils.close.
        ActivityUtils.close(ctx);
    }
}
