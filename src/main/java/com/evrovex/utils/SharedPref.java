/*
 * Stores login and display preferences in a private file named "setting", separate from the file
 * Prefs uses, so identical key names such as "user" do not collide. One editor is created in the
 * constructor and reused, and each setter calls apply() to commit what it put. Identity fields and
 * the password pass through Methods.encrypt before storage and Methods.decrypt when read, while
 * flags, counts and recharge details are stored as plain values or Gson JSON.
 */
package com.evrovex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evrovex.model.RechargeDetails;
import com.evrovex.model.User;

public class SharedPref {

    private static final String TAG_USERNAME = "name", TAG_EMAIL = "email", TAG_SELECTED_CAT = "scat",
            TAG_DP = "dp", TAG_MOBILE = "mobile", TAG_PASSWORD = "pass", TAG_REMEMBER = "rem",
            TAG_UID = "uid", USER_EMAIL = "user_email";

    /**
     * Every setter shares this editor; apply() commits all pending puts on it, so a put left
     * without apply would be written by the next setter's apply.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private static final String RECHARGE_DETAILS = "recharge_details";
    private Methods methods;
    private static final String SHARED_PREF_AUTOLOGIN = "autologin";

    public SharedPref(Context context) {
        methods = new Methods(context);
        sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public String getCat() {
        return sharedPreferences.getString("cat", "");
    }

    public void setCat(String setCat) {
        editor.putString("cat", setCat);
        editor.apply();
    }

    public String getUserEmail() {
        return sharedPreferences.getString(USER_EMAIL, "");
    }

    public void setUserEmail(String set) {
        editor.putString(USER_EMAIL, set).apply();
    }

    public String getUser() {
        return sharedPreferences.getString("user", "");
    }

    public void setUser(String setUser) {
        editor.putString("user", setUser);
        editor.apply();
    }

    public void setLoginDetails(User appUser, Boolean isRem, String password) {
        editor.putBoolean(TAG_REMEMBER, isRem);
        // Each identity field is encrypted on its own under its own key, while the remember flag
        // is stored as a plain boolean.
        editor.putString(TAG_UID, methods.encrypt(appUser.getId()));
        editor.putString(TAG_USERNAME, methods.encrypt(appUser.getName()));
        editor.putString(TAG_MOBILE, methods.encrypt(appUser.getMobile()));
        editor.putString(TAG_EMAIL, methods.encrypt(appUser.getEmail()));
        editor.putBoolean(TAG_REMEMBER, isRem);
        editor.putString(TAG_PASSWORD, methods.encrypt(password));
        editor.putString(TAG_DP, methods.encrypt(appUser.getDp()));
        editor.apply();
    }

    public void setRemember(Boolean isRem) {
        editor.putBoolean(TAG_REMEMBER, isRem);
        // Saving the remember choice also blanks the stored password, so getPassword afterwards
        // decrypts an empty string.
        editor.putString(TAG_PASSWORD, "");
        editor.apply();
    }

    public String getEmail() {
        // An absent key hands an empty string to decrypt, so what a never-saved value reads as
        // depends on Methods.decrypt.
        return methods.decrypt(sharedPreferences.getString(TAG_EMAIL, ""));
    }

    public String getMobile() {
        return methods.decrypt(sharedPreferences.getString(TAG_MOBILE, ""));
    }

    public String getPassword() {
        return methods.decrypt(sharedPreferences.getString(TAG_PASSWORD, ""));
    }

    public Boolean getIsNotification() {
        // Notifications default to on until setIsNotification stores false.
        return sharedPreferences.getBoolean("noti", true);
    }

    public void setIsNotification(Boolean setNoti) {
        editor.putBoolean("noti", setNoti);
        editor.apply();
    }

    public Boolean getIsRemember() {
        return sharedPreferences.getBoolean(TAG_REMEMBER, false);
    }

    public void saveRechargeDetails(RechargeDetails rechargeDetails) {
        editor.putString(RECHARGE_DETAILS, new Gson().toJson(rechargeDetails)).apply();
    }

    public RechargeDetails getRechargeDetails() {
        // Null when never saved; otherwise Gson rebuilds the RechargeDetails from its JSON.
        String rechargeDetails = sharedPreferences.getString(RECHARGE_DETAILS, null);
        if (rechargeDetails != null)
            return new Gson().fromJson(rechargeDetails, RechargeDetails.class);
        return null;
    }

    public void setShownAdCount(int count) {
        editor.putInt("shown_ad_count", count);
        editor.apply();
    }

    public int getShowAdCount() {
        // Starts at 0 and only reflects what the caller last stored with setShownAdCount; nothing
        // here increments it.
        return sharedPreferences.getInt("shown_ad_count", 0);
    }
}
