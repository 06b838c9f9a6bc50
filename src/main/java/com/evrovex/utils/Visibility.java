package com.evrovex.utils;

import android.view.View;

/**
 * Shows (VISIBLE) or hides (GONE) views. In the boolean forms, true shows and false hides.
 */
public class Visibility {

    public static void show(View... views) {
        for (View v : views) v.setVisibility(View.VISIBLE);
    }

    public static void hide(View... views) {
        for (View v : views) v.setVisibility(View.GONE);
    }

    public static void show(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void show(boolean show, View... views) {
        for (View v : views) show(v, show);
    }
}
