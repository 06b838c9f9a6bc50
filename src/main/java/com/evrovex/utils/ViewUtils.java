package com.evrovex.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small view helpers: field text, enabling fields, text colours and styles, HTML text, list
 * position.
 */
public class ViewUtils {

    /**
     * The field's text, trimmed; "" when it has none.
     */
    public static String getText(EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    public static void enableViews(EditText... fields) {
        for (EditText f : fields) f.setEnabled(true);
    }

    public static void disableViews(EditText... fields) {
        for (EditText f : fields) f.setEnabled(false);
    }

    /**
     * colorRes is a colour resource id.
     */
    public static void setTextColors(Context ctx, int colorRes, TextView... views) {
        int color = ContextCompat.getColor(ctx, colorRes);
        for (TextView v : views) v.setTextColor(color);
    }

    public static void setFieldTextColors(Context ctx, int colorRes, EditText... fields) {
        setTextColors(ctx, colorRes, fields);
    }

    public static void setBoldTextStyle(TextView... views) {
        for (TextView v : views) v.setTypeface(v.getTypeface(), Typeface.BOLD);
    }

    /**
     * Renders the HTML and makes its links clickable. Null shows nothing.
     */
    public static void setTextViewHTML(Context ctx, TextView view, String html) {
        view.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * True when the list cannot scroll further down.
     */
    public static boolean isRecyclerViewAtBottom(RecyclerView list) {
        return !list.canScrollVertically(1);
    }
}
