package com.evrovex.utils;

import android.content.Context;

/**
 * Unit conversion for layout values.
 */
public class Converter {

    public static int dpToPx(Context ctx, int dp) {
        return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
    }
}
