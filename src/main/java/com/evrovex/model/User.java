/*
 * A Serializable user record whose fields take their values from JSON keys. Gson @SerializedName
 * maps server keys such as "phone" or "wallet_bal" onto differently named fields, and unannotated
 * fields bind by their own names. The static helpers work on the user stored through Prefs: id and
 * pass return that stored user's fields, and isTesterUser checks its id against the tester list
 * from DevSettings. Every field is a String, including balances, counts and on/off flags, so
 * callers parse or compare the raw text themselves. Instances come from the empty constructor,
 * which Gson uses when present, or from the all-field constructor.
 */
package com.evrovex.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.evrovex.dev_settings.DevSettings;
import com.evrovex.utils.Prefs;

import java.io.Serializable;

/**
 * Serializable works here because every instance field is a String, which is itself Serializable;
 * adding a field of a non-serializable type would make Java serialization of a User throw at
 * runtime.
 */
public class User implements Serializable {
    /**
     * The account-type codes are strings, so compare them with equals rather than ==, against the
     * string values this class holds.
     */
    public static final String BANK_ACC_TYPE_1 = "1";
    public static final String BANK_ACC_TYPE_2 = "2";
    public static final String BANK_ACC_TYPE_3 = "3";

    // Testers are configured as a comma-separated list of user ids
    public static boolean isTesterUser(Context ctx){
        // The tester list may be null or empty; the guard below turns either case into a false
        // result.
        String testerIDs= DevSettings.get(ctx).getTesters();
        // The current id comes from the user saved in preferences, not from any User instance, so
        // the answer follows whichever user was last stored.
        String currentUserId=new Prefs(ctx).getUser().getId();
        // The null checks come before isEmpty in the same short-circuit chain, so isEmpty is never
        // called on a null string; a missing or empty value on either side means nobody is a
        // tester.
        if(testerIDs!=null && currentUserId!=null && !testerIDs.isEmpty() && !currentUserId.isEmpty()){
            // split drops trailing empty tokens, so a list ending in a comma such as "12,34,"
            // yields just "12" and "34".
            String[] idArray=testerIDs.split(",");
            for (String id:idArray){
                // Both sides are trimmed, so spaces around commas do not matter: with testers "12,
                // 34 ,56" and user id "34", the token " 34 " trims to "34" and matches. The match
                // is exact and case-sensitive, with no numeric parsing, so "034" does not match
                // "34".
                if(id.trim().equals(currentUserId.trim())){
                    // Returns on the first matching token, so duplicate ids in the list do no
                    // harm.
                    return true;
                }
            }
        }
        // Reached when no token matched or when either value was missing or empty.
        return false;
    }

    /**
     * Builds a new Prefs on each call and returns the saved user's id, the same value isTesterUser
     * compares.
     */
    public static String id(Context ctx){
        return new Prefs(ctx).getUser().getId();
    }
    /**
     * Returns the password field of the saved user, read the same way as id.
     */
    public static String pass(Context ctx){
        return new Prefs(ctx).getUser().getPassword();
    }

    private String id;
    private String name;
    private String email;
    private String dp;
    private String password;
    private String status;
    /**
     * err is filled like any other key, so a response that carries only an error still yields a
     * User with the other fields left null.
     */
    private String err;
    private String verified;
    private String coins;
    private String registered_on;
    private String actv_sbpsa_gtways;
    private String risky_txn;
    private String risky_txn_id;
    private String risky_txn_amnt;
    private String risky_txn_dt;
    private String tournament_access;
    private String sup_chat_access;
    /**
     * Both fields share one declaration and bind by their own names, upi_id and upi_ac_nm.
     */
    private String upi_id, upi_ac_nm;
    /**
     * The annotation ties the JSON key "phone" to this field; the field can be renamed safely as
     * long as the annotation value stays the same.
     */
    @SerializedName(value = "phone")
    private String mobile;
    @SerializedName(value = "wa_no")
    private String whatsAppNo;
    @SerializedName(value ="ask_wa_no")
    private String askWhatsAppNo;
    @SerializedName(value = "fcm_token")
    private String fcmToken;

    /**
     * Money values arrive as text; parse them before doing arithmetic, and expect null when the
     * key is absent from a response.
     */
    @SerializedName(value = "wallet_bal")
    private String walletBalance;
    @SerializedName(value = "due_bal")
    private String dueBalance;
    @SerializedName(value = "due_msg")
    private String dueMsg;
    @SerializedName(value = "due_msg_s")
    private String showDueMsg;
    @SerializedName(value = "game_wal_bal")
    private String gameWalBal;
    @SerializedName(value = "safe_amnt")
    private String safeAmnt;
    @SerializedName(value = "wager_amnt")
    private String wagerAmnt;
    /**
     * User and member types are kept as raw strings, so checks against them must use string
     * equality.
     */
    @SerializedName(value = "user_type")
    private String userType;
    @SerializedName(value = "member_type")
    private String memberType;
    /**
     * Flags such as this one are strings, not booleans, so their meaning depends on the exact text
     * the server sends.
     */
    @SerializedName(value = "is_bkup_req")
    private String isBkupRequired;
    @SerializedName(value = "is_pid_on")
    private String isPidTopUpEnabled;
    @SerializedName(value = "view_release")
    private String viewReleaseNotes;

    /**
     * Each ter_N_access key gives a separate access flag. The payment variants have four, two and
     * three of these fields, and each has its own getter and setter.
     */
    @SerializedName(value = "ter_1_access")
    private String qrPayTer1Access;
    @SerializedName(value = "ter_2_access")
    private String qrPayTer2Access;
    @SerializedName(value = "ter_3_access")
    private String qrPayTer3Access;
    @SerializedName(value = "ter_4_access")
    private String qrPayTer4Access;

    @SerializedName(value = "auto_upi_ter_1_access")
    private String autoUpiPayTer1Access;
    @SerializedName(value = "auto_upi_ter_2_access")
    private String autoUpiPayTer2Access;

    @SerializedName(value = "shopee_ter_1_access")
    private String shopeePayTer1Access;
    @SerializedName(value = "shopee_ter_2_access")
    private String shopeePayTer2Access;
    @SerializedName(value = "shopee_ter_3_access")
    private String shopeePayTer3Access;

    /**
     * Like the other show_ and view_ keys, this is a string flag; the class itself does not
     * interpret it.
     */
    @SerializedName(value = "show_depo_plans")
    private String showDepoPlans;

    @SerializedName(value = "game_access")
    private String gameAccess;

    @SerializedName(value = "chat_dvic_id")
    private String chatDvicId;

    @SerializedName(value = "logged_in_app")
    private String loggedInApp;

    @SerializedName(value = "logged_out_app")
    private String loggedOutApp;


    /**
     * Leaves every field null. Deserialisation then fills only the keys present in the JSON, so
     * any getter can return null.
     */
    public User() {

    }

    /**
     * The parameters follow the field declaration order. All of them are String, so two swapped
     * arguments still compile and quietly put values into the wrong fields; check the order when
     * adding a field here.
     */
    public User(String id, String name, String email, String dp, String password, String status, String err, String verified, String coins, String registered_on, String actv_sbpsa_gtways, String risky_txn, String risky_txn_id, String risky_txn_amnt, String risky_txn_dt, String tournament_access, String sup_chat_access, String upi_id, String upi_ac_nm, String mobile, String whatsAppNo, String askWhatsAppNo, String fcmToken, String walletBalance, String dueBalance, String dueMsg, String showDueMsg, String gameWalBal, String safeAmnt, String wagerAmnt, String userType, String memberType, String isBkupRequired, String isPidTopUpEnabled, String viewReleaseNotes, String qrPayTer1Access, String qrPayTer2Access, String qrPayTer3Access, String qrPayTer4Access, String autoUpiPayTer1Access, String autoUpiPayTer2Access, String shopeePayTer1Access, String shopeePayTer2Access, String shopeePayTer3Access,String showDepoPlans,String gameAccess,String chatDvicId,String loggedInApp,String loggedOutApp) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.dp = dp;
        this.password = password;
        this.status = status;
        this.err = err;
        this.verified = verified;
        this.coins = coins;
        this.registered_on = registered_on;
        this.actv_sbpsa_gtways = actv_sbpsa_gtways;
        this.risky_txn = risky_txn;
        this.risky_txn_id = risky_txn_id;
        this.risky_txn_amnt = risky_txn_amnt;
        this.risky_txn_dt = risky_txn_dt;
        this.tournament_access = tournament_access;
        this.sup_chat_access = sup_chat_access;
        this.upi_id = upi_id;
        this.upi_ac_nm = upi_ac_nm;
        this.mobile = mobile;
        this.whatsAppNo = whatsAppNo;
        this.askWhatsAppNo = askWhatsAppNo;
        this.fcmToken = fcmToken;
        this.walletBalance = walletBalance;
        this.dueBalance = dueBalance;
        this.dueMsg = dueMsg;
        this.showDueMsg = showDueMsg;
        this.gameWalBal = gameWalBal;
        this.safeAmnt = safeAmnt;
        this.wagerAmnt = wagerAmnt;
        this.userType = userType;
        this.memberType = memberType;
        this.isBkupRequired = isBkupRequired;
        this.isPidTopUpEnabled = isPidTopUpEnabled;
        this.viewReleaseNotes = viewReleaseNotes;
        this.qrPayTer1Access = qrPayTer1Access;
        this.qrPayTer2Access = qrPayTer2Access;
        this.qrPayTer3Access = qrPayTer3Access;
        this.qrPayTer4Access = qrPayTer4Access;
        this.autoUpiPayTer1Access = autoUpiPayTer1Access;
        this.autoUpiPayTer2Access = autoUpiPayTer2Access;
        this.shopeePayTer1Access = shopeePayTer1Access;
        this.shopeePayTer2Access = shopeePayTer2Access;
        this.shopeePayTer3Access = shopeePayTer3Access;
        this.showDepoPlans = showDepoPlans;
        this.gameAccess=gameAccess;
        this.chatDvicId=chatDvicId;
        this.loggedInApp=loggedInApp;
        this.loggedOutApp=loggedOutApp;
    }

    /**
     * Returns the raw id, which is null until it is set or deserialised; isTesterUser and
     * id(Context) read it from the stored user.
     */
    public String getId() {

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    /**
     * Returns the same password field that pass(Context) reads from the stored user.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    /**
     * registered_on is kept as whatever date text the server sent; no parsing happens here.
     */
    public String getRegistered_on() {
        return registered_on;
    }

    public void setRegistered_on(String registered_on) {
        this.registered_on = registered_on;
    }

    public String getActv_sbpsa_gtways() {
        return actv_sbpsa_gtways;
    }

    public void setActv_sbpsa_gtways(String actv_sbpsa_gtways) {
        this.actv_sbpsa_gtways = actv_sbpsa_gtways;
    }

    public String getRisky_txn() {
        return risky_txn;
    }

    public void setRisky_txn(String risky_txn) {
        this.risky_txn = risky_txn;
    }

    public String getRisky_txn_id() {
        return risky_txn_id;
    }

    public void setRisky_txn_id(String risky_txn_id) {
        this.risky_txn_id = risky_txn_id;
    }

    /**
     * The risky transaction amount is text, like the balances, and needs parsing before any
     * comparison.
     */
    public String getRisky_txn_amnt() {
        return risky_txn_amnt;
    }

    public void setRisky_txn_amnt(String risky_txn_amnt) {
        this.risky_txn_amnt = risky_txn_amnt;
    }

    public String getRisky_txn_dt() {
        return risky_txn_dt;
    }

    public void setRisky_txn_dt(String risky_txn_dt) {
        this.risky_txn_dt = risky_txn_dt;
    }

    public String getTournament_access() {
        return tournament_access;
    }

    public void setTournament_access(String tournament_access) {
        this.tournament_access = tournament_access;
    }

    public String getSup_chat_access() {
        return sup_chat_access;
    }

    public void setSup_chat_access(String sup_chat_access) {
        this.sup_chat_access = sup_chat_access;
    }

    public String getUpi_id() {
        return upi_id;
    }

    public void setUpi_id(String upi_id) {
        this.upi_id = upi_id;
    }

    public String getUpi_ac_nm() {
        return upi_ac_nm;
    }

    public void setUpi_ac_nm(String upi_ac_nm) {
        this.upi_ac_nm = upi_ac_nm;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWhatsAppNo() {
        return whatsAppNo;
    }

    public void setWhatsAppNo(String whatsAppNo) {
        this.whatsAppNo = whatsAppNo;
    }

    public String getAskWhatsAppNo() {
        return askWhatsAppNo;
    }

    public void setAskWhatsAppNo(String askWhatsAppNo) {
        this.askWhatsAppNo = askWhatsAppNo;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    /**
     * Returns the unparsed balance string from "wallet_bal".
     */
    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getDueBalance() {
        return dueBalance;
    }

    public void setDueBalance(String dueBalance) {
        this.dueBalance = dueBalance;
    }

    public String getDueMsg() {
        return dueMsg;
    }

    public void setDueMsg(String dueMsg) {
        this.dueMsg = dueMsg;
    }

    /**
     * Returns the text of the "due_msg_s" key, which pairs with getDueMsg; interpret it by exact
     * value.
     */
    public String getShowDueMsg() {
        return showDueMsg;
    }

    public void setShowDueMsg(String showDueMsg) {
        this.showDueMsg = showDueMsg;
    }

    public String getGameWalBal() {
        return gameWalBal;
    }

    public void setGameWalBal(String gameWalBal) {
        this.gameWalBal = gameWalBal;
    }

    public String getSafeAmnt() {
        return safeAmnt;
    }

    public void setSafeAmnt(String safeAmnt) {
        this.safeAmnt = safeAmnt;
    }

    public String getWagerAmnt() {
        return wagerAmnt;
    }

    public void setWagerAmnt(String wagerAmnt) {
        this.wagerAmnt = wagerAmnt;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getIsBkupRequired() {
        return isBkupRequired;
    }

    public void setIsBkupRequired(String isBkupRequired) {
        this.isBkupRequired = isBkupRequired;
    }

    public String getIsPidTopUpEnabled() {
        return isPidTopUpEnabled;
    }

    public void setIsPidTopUpEnabled(String isPidTopUpEnabled) {
        this.isPidTopUpEnabled = isPidTopUpEnabled;
    }

    public String getViewReleaseNotes() {
        return viewReleaseNotes;
    }

    public void setViewReleaseNotes(String viewReleaseNotes) {
        this.viewReleaseNotes = viewReleaseNotes;
    }

    public String getQrPayTer1Access() {
        return qrPayTer1Access;
    }

    public void setQrPayTer1Access(String qrPayTer1Access) {
        this.qrPayTer1Access = qrPayTer1Access;
    }

    public String getQrPayTer2Access() {
        return qrPayTer2Access;
    }

    public void setQrPayTer2Access(String qrPayTer2Access) {
        this.qrPayTer2Access = qrPayTer2Access;
    }

    public String getQrPayTer3Access() {
        return qrPayTer3Access;
    }

    public void setQrPayTer3Access(String qrPayTer3Access) {
        this.qrPayTer3Access = qrPayTer3Access;
    }

    public String getQrPayTer4Access() {
        return qrPayTer4Access;
    }

    public void setQrPayTer4Access(String qrPayTer4Access) {
        this.qrPayTer4Access = qrPayTer4Access;
    }

    public String getAutoUpiPayTer1Access() {
        return autoUpiPayTer1Access;
    }

    public void setAutoUpiPayTer1Access(String autoUpiPayTer1Access) {
        this.autoUpiPayTer1Access = autoUpiPayTer1Access;
    }

    public String getAutoUpiPayTer2Access() {
        return autoUpiPayTer2Access;
    }

    public void setAutoUpiPayTer2Access(String autoUpiPayTer2Access) {
        this.autoUpiPayTer2Access = autoUpiPayTer2Access;
    }

    public String getShopeePayTer1Access() {
        return shopeePayTer1Access;
    }

    public void setShopeePayTer1Access(String shopeePayTer1Access) {
        this.shopeePayTer1Access = shopeePayTer1Access;
    }

    public String getShopeePayTer2Access() {
        return shopeePayTer2Access;
    }

    public void setShopeePayTer2Access(String shopeePayTer2Access) {
        this.shopeePayTer2Access = shopeePayTer2Access;
    }

    public String getShopeePayTer3Access() {
        return shopeePayTer3Access;
    }

    public void setShopeePayTer3Access(String shopeePayTer3Access) {
        this.shopeePayTer3Access = shopeePayTer3Access;
    }

    public String getShowDepoPlans() {
        return showDepoPlans;
    }

    public void setShowDepoPlans(String showDepoPlans) {
        this.showDepoPlans = showDepoPlans;
    }

    /**
     * Returns the raw "game_access" value, separate from the tournament_access field above.
     */
    public String getGameAccess() {
        return gameAccess;
    }

    public void setGameAccess(String gameAccess) {
        this.gameAccess = gameAccess;
    }

    /**
     * Returns the raw "chat_dvic_id" value exactly as received.
     */
    public String getChatDvicId() {
        return chatDvicId;
    }

    public void setChatDvicId(String chatDvicId) {
        this.chatDvicId = chatDvicId;
    }

    /**
     * loggedInApp and loggedOutApp are independent strings filled from their own keys; nothing in
     * this class keeps them consistent with each other.
     */
    public String getLoggedInApp() {
        return loggedInApp;
    }

    public void setLoggedInApp(String loggedInApp) {
        this.loggedInApp = loggedInApp;
    }

    public String getLoggedOutApp() {
        return loggedOutApp;
    }

    /**
     * Like every setter here, it stores the value as given, with no validation or trimming, so
     * null and empty strings pass through unchanged.
     */
    public void setLoggedOutApp(String loggedOutApp) {
        this.loggedOutApp = loggedOutApp;
    }
}
