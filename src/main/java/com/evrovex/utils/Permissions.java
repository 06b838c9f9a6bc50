/*
 * Walks the permissions in order and returns false at the first one ContextCompat does not report
 * as granted.
 */
package com.evrovex.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime-permission check.
 */
public class Permissions {

    /**
     * True only when every given permission is granted.
     */
    public static boolean hasPermissions(Context ctx, String... permissions) {
        // An empty list skips the loop and gives true.
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(ctx, p) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }
}
