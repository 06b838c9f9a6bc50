package com.evrovex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Checks for an installed app and offers to install a missing one from the Play Store.
 */
public class PlayStore {

    /**
     * Hands on to System.isAppInstalled; ctx must be an Activity.
     */
    public static boolean isInstalled(Context ctx, String packageName) {
        return System.isAppInstalled(ctx, packageName);
    }

    /**
     * INSTALL opens the app's Play Store page, in the web store when no market app is present.
     */
    public static void dialogInstall(Context ctx, String packageName) {
        new AlertDialog.Builder(ctx)
                .setTitle("App not installed")
                .setMessage("This app is not installed on your device. Install it from the Play Store?")
                .setPositiveButton("INSTALL", (dialog, i) -> {
                    try {
                        ActivityUtils.openLink(ctx, "market://details?id=" + packageName);
                    } catch (ActivityNotFoundException e) {
                        ActivityUtils.openLink(ctx, "https://play.google.com/store/apps/details?id=" + packageName);
                    }
                })
                .setNegativeButton("CANCEL", (dialog, i) -> dialog.dismiss())
                .show();
    }
}
