/*
 * Builds the stroked button ripple with a 1sdp white outline applied to its background layer.
 */
package com.evrovex.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.appcompat.content.res.AppCompatResources;

import in.staria.R;

public class DrawableUtils {

    public RippleDrawable getRippleDrawable(Context context) {
        // The cast assumes the resource inflates to a RippleDrawable; getDrawable returns null if
        // it cannot be loaded, and then null is returned.
        RippleDrawable rippleDrawable = (RippleDrawable) AppCompatResources.getDrawable(context, R.drawable.btn_buy_now_stroked);
        if (rippleDrawable != null) {
            Drawable backgroundDrawable = rippleDrawable.findDrawableByLayerId(android.R.id.background);
            // Only a GradientDrawable background layer gets the stroke; any other layer type is
            // returned unchanged.
            if (backgroundDrawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) backgroundDrawable;
                gradientDrawable.setStroke(context.getResources().getDimensionPixelSize(R.dimen._1sdp), Color.parseColor("#ffffff"));
            }
        }
        return rippleDrawable;
    }
}
