package com.evrovex.utils;

import android.app.Activity;

/**
 * Soft-keyboard helper; hands on to System.closeKeyboard.
 */
public class Keyboard {

    public static void close(Activity activity) {
        System.closeKeyboard(activity);
    }
}
