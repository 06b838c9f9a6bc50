package com.evrovex.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentTransaction;

/**
 * Transitions with the framework's fade/slide animations. The Context forms run right after
 * startActivity or finish and do nothing for a context that is not an Activity.
 */
public class Anims {

    public static void fadeIn(Context ctx) {
        transition(ctx, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void fadeOut(Context ctx) {
        transition(ctx, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void slideIn(Context ctx) {
        transition(ctx, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void fadeIn(FragmentTransaction ft) {
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The new fragment slides in while the old one fades out.
     */
    public static void slideIn(FragmentTransaction ft) {
        ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    /**
     * The new fragment fades in while the old one slides out.
     */
    public static void slideOut(FragmentTransaction ft) {
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    private static void transition(Context ctx, int enterAnim, int exitAnim) {
        if (ctx instanceof Activity)
            ((Activity) ctx).overridePendingTransition(enterAnim, exitAnim);
    }
}
