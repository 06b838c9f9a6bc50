/*
 * Displays an HTML fragment passed in the "data" extra, with the "title" extra as its toolbar
 * title, in a WebView with JavaScript enabled. onCreate binds the layout, sets the title and back
 * button, and then calls setWebView. setWebView builds a stylesheet from two app colour resources
 * and loads the wrapped fragment.
 */
package com.evrovex.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrovex.activities.databinding.ActBrowserBinding;
import com.evrovex.debug.Print;
import com.evrovex.utils.ActivityUtils;
import com.evrovex.utils.Vars;

public class BrowserAct extends AppCompatActivity {

    private final Context ctx = this;
    private ActBrowserBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActBrowserBinding.inflate(getLayoutInflater());

        setContentView(b.getRoot());
        com.evrovex.utils.System.setEdgeToEdgeEnforcement(this, this, b.layoutParent);

        String mTitle = getIntent().getStringExtra("title");
        // A title that Vars.isValid rejects clears the toolbar text, so no text from the layout is
        // left in place.
        if (Vars.isValid(mTitle))
            b.toolbar.textToolbarTitle.setText(mTitle);
        else
            b.toolbar.textToolbarTitle.setText("");

        b.toolbar.btnBack.setOnClickListener(v -> onBackPressed());
        setWebView();
    }

    private void setWebView() {
        b.mWebView.getSettings().setJavaScriptEnabled(true);
        String data = getIntent().getStringExtra("data");

        Print.d(ctx, "dataStr = " + data, "onCreate");
        String textColor = getResources().getString(R.color.color_fg);
        // When the colour resource string carries an alpha byte, as in "#ff1a2b3c", dropping three
        // characters and adding "#" gives "#1a2b3c" for CSS; strings of six characters or fewer
        // are used as they are.
        if (textColor.length() > 6) {
            textColor = textColor.substring(3);
            textColor = "#" + textColor;
        }

        String linkColor = getResources().getString(R.color.colorBlue);
        // Same alpha stripping as for the text colour, applied to the link colour.
        if (linkColor.length() > 6) {
            linkColor = linkColor.substring(3);
            linkColor = "#" + linkColor;
        }

        b.mWebView.setBackgroundColor(Color.TRANSPARENT);
        String myCustomStyleString = "<style type=\"text/css\">"
                + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/regular.ttf\")}"
                + "body,* {font-family: MyFont;color: " + textColor + ";text-align: justify;}"
                + "a{color:" + linkColor + "; text-decoration:none; font-weight:bold;}"
                + "img{max-width:100%;height:auto; border-radius: 12px;}</style>";

        // The fragment is inserted as markup after the stylesheet; a missing extra is concatenated
        // as the text "null".
        String htmlData = myCustomStyleString + "<div>" + data + "</div>";
        b.mWebView.loadDataWithBaseURL("", htmlData, "text/html", "utf-8", null);

    }

    @Override
    public void onBackPressed() {
        ActivityUtils.close(ctx);
    }
}
