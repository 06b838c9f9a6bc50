/*
 * Shows an about screen whose version comes from BuildConfig and whose website, contact number and
 * HTML description come from the About record returned by Prefs. onCreate inflates the binding and
 * applies edge-to-edge handling to the parent layout. It then wires the toolbar, a website button
 * that opens a Custom Tab and a button that opens the dialer. Last, it renders the description in
 * a transparent WebView with a stylesheet placed in front of it.
 */
package com.evrovex.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.evrovex.activities.databinding.ActAboutBinding;
import com.evrovex.model.About;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Prefs;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AboutAct extends AppCompatActivity {

    private final Context ctx = this;
    private ActAboutBinding b;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Routes this activity's view inflation through ViewPump; it has to be set here, before
        // onCreate inflates the layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActAboutBinding.inflate(getLayoutInflater());

        setContentView(b.getRoot());
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, b.layoutParent);

        b.toolbar.btnBack.setOnClickListener(v -> onBackPressed());
        b.toolbar.textToolbarTitle.setText(ctx.getString(R.string.aboutus));

        Prefs pref = new Prefs(ctx);
        // The About item is read once and captured by both click listeners, so clicks use the
        // values read at creation, not anything saved to Prefs later.
        About item = pref.getAbout();

        // App Version
        b.txtAppVersion.setText(BuildConfig.VERSION_NAME);

        // Visit Website
        b.txtWebsite.setText(item.getAppWebsite());
        b.btnVisitWebsite.setOnClickListener(view -> {
            String url = item.getAppWebsite();
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(AboutAct.this, Uri.parse(url));
        });

        // Contact Us
        b.txtContact.setText(item.getAppContact());
        // Trimming and removing spaces turns a stored " 98 765 " into "tel:98765"; ACTION_DIAL
        // only fills in the dialer and does not place the call.
        b.btnOpenDialer.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_DIAL)
                        .setData(Uri.parse("tel:" + item.getAppContact().trim().replace(" ", ""))))
        );

        // About App
        b.mWebView.setBackgroundColor(Color.TRANSPARENT);
        String mimeType = "text/html";
        String encoding = "utf-8";
        // The style block gives every element the regular.ttf font from the app's assets, colours
        // links and shrinks images to the WebView's width.
        String myCustomStyleString = "<style type=\"text/css\">"
                + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/regular.ttf\")}"
                + "body,* {font-family: MyFont;color: #00000; font-size: 13px;text-align: justify;}"
                + "a{color:#018fed; text-decoration:none; font-weight:bold;}"
                + "img{max-width:100%;height:auto; border-radius: 3px;}</style>";

        String text = myCustomStyleString + "<div>" + item.getAppDesc() + "</div>";
        b.mWebView.loadDataWithBaseURL("", text, mimeType, encoding, null);
    }

    @Override
    public void onBackPressed() {
        // The toolbar button and the system back key both end here, so exit behaviour is changed
        // in one place.
        ActivityUtils.close(ctx);
    }
}
