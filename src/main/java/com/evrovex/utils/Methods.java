package com.evrovex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.evrovex.activities.initial.LoginAct;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import in.staria.R;

/**
 * App helpers bound to a Context: the reversible encoding of the login details SharedPref keeps,
 * logout, and RTL layout.
 */
public class Methods {

    // XOR key of the stored-credential encoding; changing it makes stored values unreadable.
    private static final byte[] KEY = "evx.shared.pref".getBytes(StandardCharsets.UTF_8);

    private final Context context;

    public Methods(Context context) {
        this.context = context;
    }

    /**
     * XOR with KEY, then Base64. Null or "" gives "".
     */
    public String encrypt(String value) {
        if (TextUtils.isEmpty(value)) return "";
        return Base64.encodeToString(xor(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Reverses encrypt. "" (a key never stored) or text that is not Base64 gives "".
     */
    public String decrypt(String value) {
        if (TextUtils.isEmpty(value)) return "";
        try {
            return new String(xor(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static byte[] xor(byte[] data) {
        for (int i = 0; i < data.length; i++) data[i] ^= KEY[i % KEY.length];
        return data;
    }

    /**
     * Asks for confirmation, then logs out. The context must be an Activity.
     */
    public void clickLogin() {
        new AlertDialog.Builder(context)
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton("YES", (dialog, i) -> {
                    logout((Activity) context);
                    Alerts.toast(context, context.getString(R.string.str_logout_success));
                })
                .setNegativeButton("NO", (dialog, i) -> dialog.dismiss())
                .show();
    }

    /**
     * Clears the logged-in flag and the stored user, then opens the login screen as a new task.
     */
    public void logout(Activity activity) {
        Prefs prefs = new Prefs(activity);
        prefs.setLoggedIn(false);
        // "user" is the key Prefs keeps the user under; null removes it, so getUser() gives its
        // empty placeholder again.
        prefs.saveString("user", null);
        Intent intent = new Intent(activity, LoginAct.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.open(activity, intent, true);
    }

    /**
     * Lays the window out right-to-left when the device language is written right-to-left.
     */
    public void forceRTLIfSupported(Window window) {
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
}
