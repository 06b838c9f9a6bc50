/*
 * Persists app state in one private SharedPreferences file: flags and plain strings are stored
 * directly, and model objects are turned into JSON with Gson on save and parsed back on read. Each
 * write goes through apply(), so the in-memory value changes at once and the disk write happens in
 * the background. Object getters log through Print when their key is absent and then return either
 * null or, for the user, data and game settings, a fresh default object. saveUser and
 * saveWalletBal keep the stored user JSON and the separate wallet-balance key in step.
 */
package com.evrovex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evrovex.debug.Print;
import com.evrovex.game.models.GameSettings;
import com.evrovex.matches.models.Match;
import com.evrovex.model.About;
import com.evrovex.model.Data;
import com.evrovex.model.LastOrder;
import com.evrovex.model.PlanCat;
import com.evrovex.model.Setting;
import com.evrovex.model.User;
import com.evrovex.wallet.models.LastDecimalObj;
import com.evrovex.wallet.models.Tran;

import in.staria.R;

public class Prefs {

    /**
     * Key names are part of the stored file's format; renaming one leaves earlier saved values
     * unreachable under the new name.
     */
    private static final String LOGGED_IN = "logged_in";

    private static final String USER = "user";
    private static final String DATA = "data";
    private static final String GAME_SETTINGS = "game_settings";
    private static final String SETTING = "setting";
    private static final String MATCH = "match";

    private static final String PID = "pid";
    private static final String WALLET_BAL = "wallet_bal";
    private static final String DOUBLE_PLAN_CAT = "double_plan_cat";
    private static final String NOT_DOUBLE_PLAN_CAT = "not_double_plan_cat";
    private static final String NEW_RECHARGE_PLACED = "recharge_placed";
    private static final String TEMP_TRAN = "temp_tran";
    private static final String LAST_ORDER = "last_order";
    private static final String ABOUT = "about";

    /**
     * Android caches SharedPreferences by file name, so every Prefs built in the same process
     * shares one underlying object and sees the others' writes immediately.
     */
    private final SharedPreferences prefs;
    private final Context context;

    public Prefs(Context context) {
        this.context = context;
        // The file name is the app_name string with all spaces removed plus a suffix, e.g. " Demo
        // Game " gives "DemoGame_shared_prefs"; changing that resource string switches to a
        // different, empty file.
        String package_name = context.getString(R.string.app_name).trim().replace(" ", "") + "_shared_prefs";
        prefs = context.getSharedPreferences(package_name, Context.MODE_PRIVATE);
    }

    public void setLoggedIn(boolean isLogin) {
        prefs.edit().putBoolean(LOGGED_IN, isLogin).apply();
    }

    /**
     * Reads as false until setLoggedIn has stored a value.
     */
    public Boolean isLoggedIn() {
        return prefs.getBoolean(LOGGED_IN, false);
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return prefs.getString(key, "");
    }
    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
    public void saveDouble(String key, double value) {
        // Doubles are kept as their String.valueOf text, so they must be read back with getDouble;
        // getString on the same key returns text such as "12.5".
        prefs.edit().putString(key, String.valueOf(value)).apply();
    }

    public double getDouble(String key) {
        // An absent key parses the "0" default to 0.0; a key holding non-numeric text, for example
        // one written through saveString, makes parseDouble throw NumberFormatException.
        return Double.parseDouble(prefs.getString(key, "0"));
    }

    public void saveLastOrder(LastOrder lastOrder) {
        prefs.edit().putString(LAST_ORDER, new Gson().toJson(lastOrder)).apply();
        Print.d(context, "Saved", "saveLastOrder");
    }

    public LastOrder getLastOrder() {
        // The null default tells a never-saved order apart from a stored one; Gson matches JSON
        // fields by name, so renaming a LastOrder field drops that field's stored value on the
        // next read.
        String lastOrder = prefs.getString(LAST_ORDER, null);
        if (lastOrder != null)
            return new Gson().fromJson(lastOrder, LastOrder.class);
        Print.e(context, "lastOrder is null", "getLastOrder");
        return null;
    }

    public void saveLastTranDetails(Tran lastTranDetails) {
        prefs.edit().putString(TEMP_TRAN, new Gson().toJson(lastTranDetails)).apply();
        Print.d(context, "Saved", "saveLastTranDetails");
    }

    public Tran getLastTranDetails() {
        // Returns null when no transaction was saved, so callers must check before use.
        String tran = prefs.getString(TEMP_TRAN, null);
        if (tran != null)
            return new Gson().fromJson(tran, Tran.class);
        Print.e(context, "Tran is null", "getLastTranDetails");
        return null;
    }

    /**
     * The user's wallet balance is also copied to WALLET_BAL so that getWalletBal matches the
     * stored user. This uses saveWalletBalOnly because saveWalletBal writes the user back again
     * through saveUserOnly.
     */
    public void saveUser(User user) {
        prefs.edit().putString(USER, new Gson().toJson(user)).apply();
        Print.d(context, "Saved", "saveUser");
        // The fresh Prefs opens the same cached preferences, so this balance lands in the same
        // file as the user JSON written just above.
        new Prefs(context).saveWalletBalOnly(user.getWalletBalance());
    }

    public void saveUserOnly(User user) {
        prefs.edit().putString(USER, new Gson().toJson(user)).apply();
        Print.d(context, "Saved", "saveUser");
    }

    public User getUser() {
        String user = prefs.getString(USER, null);
        if (user != null)
            return new Gson().fromJson(user, User.class);
        Print.e(context, "User is null", "getUser");
        // With no stored user, a placeholder with empty id, name, email and mobile and a dp of the
        // text "null" is returned instead of null, so callers can read those fields without a null
        // check.
        User user1 = new User();
        user1.setId("");
        user1.setName("");
        user1.setEmail("");
        user1.setMobile("");
        user1.setDp("null");
        return user1;
    }

    public void saveSetting(Setting setting) {
        prefs.edit().putString(SETTING, new Gson().toJson(setting)).apply();
        Print.d(context, "Saved", "saveSetting");
    }

    public Setting getSetting() {
        String setting = prefs.getString(SETTING, null);
        if (setting != null)
            return new Gson().fromJson(setting, Setting.class);
        Print.e(context, "Setting is null", "getSetting");
        // Unlike getUser and getData, a missing setting yields null rather than a default object.
        return null;
    }

    public void savePid(String pid) {
        prefs.edit().putString(PID, pid).apply();
        Print.d(context, "Saved", "savePid");
    }

    public String getPid() {
        // An empty string stands for no saved pid.
        return prefs.getString(PID, "");
    }

    public void saveWalletBal(String walletBal) {
        prefs.edit().putString(WALLET_BAL, walletBal).apply();
        Print.d(context, "Saved", "saveWalletBal");
        // Because apply() updates memory at once, the user read here already reflects any save
        // made just before; its balance is overwritten and written back with saveUserOnly, which
        // leaves WALLET_BAL alone and so does not call back into this method.
        User user = new Prefs(context).getUser();
        if (user != null) {
            user.setWalletBalance(walletBal);
            new Prefs(context).saveUserOnly(user);
        }
    }
    /**
     * Writes only the balance key; outside callers reach it through saveWalletBal, which also
     * updates the stored user.
     */
    private void saveWalletBalOnly(String walletBal) {
        prefs.edit().putString(WALLET_BAL, walletBal).apply();
        Print.d(context, "Saved", "saveWalletBal");
    }
    public String getWalletBal() {
        // Returns the text "0" when no balance was ever saved; the value comes back exactly as
        // stored, unparsed.
        return prefs.getString(WALLET_BAL, "0");
    }

    /**
     * The two plan categories live under separate keys, so saving one never replaces the other.
     */
    public void saveDoublePlanCat(PlanCat planCat) {
        prefs.edit().putString(DOUBLE_PLAN_CAT, new Gson().toJson(planCat)).apply();
        Print.d(context, "Saved", "saveDoublePlanCat");
    }

    public PlanCat getDoublePlanCat() {
        String planCat = prefs.getString(DOUBLE_PLAN_CAT, null);
        if (planCat != null)
            return new Gson().fromJson(planCat, PlanCat.class);
        Print.e(context, "Setting is null", "getDoublePlanCat");
        return null;
    }

    public void saveNotDoublePlanCat(PlanCat planCat) {
        prefs.edit().putString(NOT_DOUBLE_PLAN_CAT, new Gson().toJson(planCat)).apply();
        Print.d(context, "Saved", "saveNotDoublePlanCat");
    }

    public PlanCat getNotDoublePlanCat() {
        String planCat = prefs.getString(NOT_DOUBLE_PLAN_CAT, null);
        if (planCat != null)
            return new Gson().fromJson(planCat, PlanCat.class);
        Print.e(context, "Setting is null", "getNotDoublePlanCat");
        return null;
    }

    public void setNewRechargePlaced(boolean status) {
        prefs.edit().putBoolean(NEW_RECHARGE_PLACED, status).apply();
        Print.d(context, "Saved", "savePid");
    }

    public boolean isNewRechargePlaced() {
        // Reads as false until setNewRechargePlaced stores a value.
        return prefs.getBoolean(NEW_RECHARGE_PLACED, false);
    }

    public void saveData(Data user) {
        prefs.edit().putString(DATA, new Gson().toJson(user)).apply();
        Print.d(context, "Saved", "saveData");
    }

    public Data getData() {
        // When nothing is stored, an empty Data from its no-argument constructor is returned, so
        // callers such as the gateway check get an object rather than null.
        String data = prefs.getString(DATA, null);
        if (data != null) {
            return new Gson().fromJson(data, Data.class);
        }
        Print.e(context, "Data is null", "getData");
        return new Data();
    }
    public void saveGameSettings(GameSettings settings) {
        prefs.edit().putString(GAME_SETTINGS, new Gson().toJson(settings)).apply();
        Print.d(context, "Saved", "saveGameSettings");
    }

    public GameSettings getGameSettings() {
        // Falls back to a new GameSettings instead of null, like getData.
        String data = prefs.getString(GAME_SETTINGS, null);
        if (data != null) {
            return new Gson().fromJson(data, GameSettings.class);
        }
        Print.e(context, "Data is null", "getData");
        return new GameSettings();
    }
    public void setLastDecimalObj(LastDecimalObj obj) {
        // This key is a literal rather than a constant, so the setter and getLastDecimalObj must
        // keep the same "decimal_obj" text.
        prefs.edit().putString("decimal_obj", new Gson().toJson(obj)).apply();
        Print.d(context, "Saved", "saveData");
    }

    public LastDecimalObj getLastDecimalObj() {
        String objStr = prefs.getString("decimal_obj", null);
        if (objStr != null) {
            return new Gson().fromJson(objStr, LastDecimalObj.class);
        }
        Print.e(context, "objStr is null", "getLastDecimalObj");
        return null;
    }

    public void saveAbout(About item) {
        prefs.edit().putString(ABOUT, new Gson().toJson(item)).apply();
        Print.d(context, "Saved", "saveAbout");
    }

    public About getAbout() {
        String itemStr = prefs.getString(ABOUT, null);
        if (itemStr != null)
            return new Gson().fromJson(itemStr, About.class);
        Print.e(context, "Setting is null", "getSetting");
        return null;
    }

    private void saveLastUsedPlayProductId(String playProdId){
        prefs.edit().putString("last_used_play_prod_id", playProdId).apply();
    }
    public String getLastUsedPlayProductId(){
        // Returns an empty string when nothing has been stored under the key.
        return prefs.getString("last_used_play_prod_id", "");
    }

    public void setWhatsAppChannelJoiningDialogShowingStatus(boolean isShown) {
        prefs.edit().putBoolean("is_whatsapp_channel_join_dialog_shown", isShown).apply();
    }

    public Boolean isWhatsAppChannelJoiningDialogNeedsToBeShown() {
        // The flag defaults to true when never set, so the dialog counts as needing display until
        // the setter above stores false; the setter's argument is stored as is under the same key.
        return prefs.getBoolean("is_whatsapp_channel_join_dialog_shown", true);
    }

    public void setIsOnBoardingShown(boolean isLogin) {
        prefs.edit().putBoolean("is_onboarding_screen_shown", isLogin).apply();
    }

    public Boolean isOnBoardingShown() {
        // Reads as false until setIsOnBoardingShown stores true.
        return prefs.getBoolean("is_onboarding_screen_shown", false);
    }

    public void setIsRegisteredForMdhPlayPurchase(boolean isRegistered) {
        prefs.edit().putBoolean("is_registered_for_mdh_play_purchase", isRegistered).apply();
    }

    public Boolean isRegisteredForMdhPlayPurchase() {
        // Reads as false until the registration flag is saved.
        return prefs.getBoolean("is_registered_for_mdh_play_purchase", false);
    }

    public void saveSupportOpts(String supportOpts) {
        prefs.edit().putString("support_opts", supportOpts).apply();
        Print.d(context, "Saved", "saveSupportOpts");
    }

    public String getSupportOpts() {
        String suppOpts = prefs.getString("support_opts", null);
        // An absent key passes null to Vars.isValid; the stored text is returned only when isValid
        // accepts it, and anything it rejects yields null.
        if (Vars.isValid(suppOpts)) return suppOpts;
        return null;
    }

    public void saveMatchItem(Match match) {
        prefs.edit().putString(MATCH, new Gson().toJson(match)).apply();
        Print.d(context, "Saved", "saveMatchItem");
    }

    public Match getMatchItem() {
        // A null result means no match was saved; only one match is held, and each save replaces
        // the previous one.
        String match = prefs.getString(MATCH, null);
        if (match != null)
            return new Gson().fromJson(match, Match.class);
        Print.e(context, "match is null", "getMatchItem");
        return null;
    }
}
