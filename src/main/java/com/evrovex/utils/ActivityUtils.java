/*
 * Helpers that start, finish and return results from activities, with every transition paired with
 * the fade animations in Anims. Opening calls Anims.fadeIn, while closing finishes the activity
 * and calls Anims.fadeOut. The setResult variants record a result code and intent on the activity,
 * then either always close or close only when asked. Every method that finishes or sets a result
 * casts the context to Activity.
 */
package com.evrovex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

public class ActivityUtils {

    public static void open(Context ctx, Class<?> classActivity) {
        ctx.startActivity(new Intent(ctx, classActivity));
        Anims.fadeIn(ctx);
    }

    /**
     * When isFinish is true, the caller is finished and fades out, so no fade-in is played for
     * this transition.
     */
    public static void open(Context ctx, Class<?> classActivity, boolean isFinish) {
        ctx.startActivity(new Intent(ctx, classActivity));
        if (isFinish)
            close(ctx);
        else
            Anims.fadeIn(ctx);
    }

    public static void open(Context ctx, Intent intent) {
        ctx.startActivity(intent);
        Anims.fadeIn(ctx);
    }

    /**
     * The inner open already plays the fade-in, so the else branch plays it a second time, and
     * isFinish true runs a fade-in followed by close's fade-out.
     */
    public static void open(Context ctx, Intent intent, boolean isFinish) {
        open(ctx, intent);
        if (isFinish)
            close(ctx);
        else
            Anims.fadeIn(ctx);
    }

    /**
     * The cast requires ctx to be an Activity; any other Context throws ClassCastException here.
     */
    public static void close(Context ctx) {
        ((Activity) ctx).finish();
        Anims.fadeOut(ctx);
    }

    /**
     * The result is set before finishing so that it is delivered to the caller when this activity
     * closes.
     */
    public static void setResult(Context ctx, Intent intent, int flag) {
        ((Activity) ctx).setResult(flag, intent);
        close(ctx);
    }

    /**
     * The result is recorded whether or not isFinish is true, and is delivered whenever the
     * activity later finishes.
     */
    public static void setResult(Context ctx, Intent intent, int flag, boolean isFinish) {
        ((Activity) ctx).setResult(flag, intent);
        if (isFinish)
            close(ctx);
    }

    /**
     * Sends an empty Intent rather than null, so the receiver always gets a non-null data intent.
     */
    public static void setResultOk(Context ctx) {
        ((Activity) ctx).setResult(Activity.RESULT_OK, new Intent());
        close(ctx);
    }

    public static void setResultOk(Context ctx, boolean isFinish) {
        ((Activity) ctx).setResult(Activity.RESULT_OK, new Intent());
        if (isFinish)
            close(ctx);
    }

    public static void setResultOk(Context ctx, Intent intent) {
        ((Activity) ctx).setResult(Activity.RESULT_OK, intent);
        close(ctx);
    }

    public static void setResultCancelled(Context ctx) {
        ((Activity) ctx).setResult(Activity.RESULT_CANCELED, new Intent());
        close(ctx);
    }

    public static void setResultCancelled(Context ctx, boolean isFinish) {
        ((Activity) ctx).setResult(Activity.RESULT_CANCELED, new Intent());
        if (isFinish)
            close(ctx);
    }

    /**
     * Uri.parse does not check the link, so an address with no app to handle ACTION_VIEW fails in
     * startActivity.
     */
    public static void openLink(Context ctx, String link) {
        open(ctx, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void openLink(Context ctx, String link, boolean isFinish) {
        open(ctx, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        if (isFinish)
            close(ctx);
    }

    /**
     * ACTION_DIAL only fills in the dialer with a tel: URI built from the number, so no call
     * permission is needed.
     */
    public static void openDialer(Context ctx, String phNo) {
        Intent dial = new Intent(Intent.ACTION_DIAL);
        dial.setData(Uri.parse("tel:" + phNo));
        open(ctx, dial);
    }

    /**
     * The result comes back to the callback registered with the launcher, not to onActivityResult.
     */
    public static void openActivityForResult(Context ctx, ActivityResultLauncher<Intent> arl, Intent intent) {
        arl.launch(intent);
        Anims.fadeIn(ctx);
    }
}
