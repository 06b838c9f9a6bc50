/*
 * Holds one coin transaction as Gson maps it from JSON, with String constants for the transaction
 * kinds and purchase states. The type field holds one of the TYPE_* codes and gpPurchaseState one
 * of the PURCHASE_STATE_* codes. Both are compared as text, so "1" and "01" count as different
 * values. The accessors only read and write fields.
 */
package com.evrovex.coins.models;

import com.google.gson.annotations.SerializedName;

/**
 * tran refers to transaction
 */

public class CoinTran {

    /**
     * Type codes are the decimal strings "1" through "10"; test them with equals, for example
     * TYPE_REFUND.equals(tran.getType()), because == compares references, not text.
     */
    public static final String  TYPE_LBOARD_PRIZE = "1";
    public static final String  TYPE_PROD_PURCHASE = "2";
    public static final String  TYPE_WITHDRAWAL = "3";
    public static final String  TYPE_BY_ADMIN = "4";
    public static final String  TYPE_SUBSCRIPTION = "5";
    public static final String  TYPE_COIN_PURCHASE = "6";
    public static final String  TYPE_TOURNAMENT_JOINING_FEE = "7";
    public static final String  TYPE_TOURNAMENT_JOINING_REFUND = "8";
    public static final String  TYPE_TOURNAMENT_WINNINGS = "9";
    public static final String  TYPE_REFUND = "10";

    /**
     * State codes jump from "2" to "4", so no constant here has the value "3" and a record holding
     * "3" matches none of them.
     */
    public static final String PURCHASE_STATE_UNSPECIFIED = "0";
    public static final String PURCHASE_STATE_PURCHASED = "1";
    public static final String PURCHASE_STATE_PENDING = "2";
    public static final String PURCHASE_STATE_FAILED = "4";


    private String id;
    private String uid;
    private String amnt;
    private String type; // one of the TYPE_* constants
    private String wwal;
    /**
     * Each gp-prefixed field takes its JSON key from the annotation, so the Java name and the key
     * can differ.
     */
    @SerializedName("gp_curr_code") private String gpCurrencyCode;
    @SerializedName("gp_order_id") private String gpOrderId;
    @SerializedName("gp_pur_token") private String gpPurchaseToken;
    @SerializedName("gp_order_time") private String gpOrderTime;
    @SerializedName("gp_purchase_state") private String gpPurchaseState;
    /**
     * cAt and uAt map to the keys "c_at" and "u_at"; their accessors keep the lowercase letter
     * after get and set, as in getcAt.
     */
    @SerializedName("c_at") private String cAt;
    @SerializedName("u_at") private String uAt;

    /**
     * Lets Gson or a caller create an empty record and fill it through the setters; every field
     * starts as null.
     */
    public CoinTran() {}

    /**
     * Assigns the twelve Strings in parameter order with no checks; a swapped pair compiles
     * silently.
     */
    public CoinTran(String id, String uid, String amnt, String type, String wwal, String gpCurrencyCode,
                    String gpOrderId, String gpPurchaseToken, String gpOrderTime, String gpPurchaseState,
                    String cAt, String uAt) {
        this.id = id;
        this.uid = uid;
        this.amnt = amnt;
        this.type = type;
        this.wwal = wwal;
        this.gpCurrencyCode = gpCurrencyCode;
        this.gpOrderId = gpOrderId;
        this.gpPurchaseToken = gpPurchaseToken;
        this.gpOrderTime = gpOrderTime;
        this.gpPurchaseState = gpPurchaseState;
        this.cAt = cAt;
        this.uAt = uAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAmnt() {
        return amnt;
    }

    public void setAmnt(String amnt) {
        this.amnt = amnt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWwal() {
        return wwal;
    }

    public void setWwal(String wwal) {
        this.wwal = wwal;
    }

    public String getGpCurrencyCode() {
        return gpCurrencyCode;
    }

    public void setGpCurrencyCode(String gpCurrencyCode) {
        this.gpCurrencyCode = gpCurrencyCode;
    }

    public String getGpOrderId() {
        return gpOrderId;
    }

    public void setGpOrderId(String gpOrderId) {
        this.gpOrderId = gpOrderId;
    }

    public String getGpPurchaseToken() {
        return gpPurchaseToken;
    }

    public void setGpPurchaseToken(String gpPurchaseToken) {
        this.gpPurchaseToken = gpPurchaseToken;
    }

    public String getGpOrderTime() {
        return gpOrderTime;
    }

    public void setGpOrderTime(String gpOrderTime) {
        this.gpOrderTime = gpOrderTime;
    }

    public String getGpPurchaseState() {
        return gpPurchaseState;
    }

    public void setGpPurchaseState(String gpPurchaseState) {
        this.gpPurchaseState = gpPurchaseState;
    }

    public String getcAt() {
        return cAt;
    }

    public void setcAt(String cAt) {
        this.cAt = cAt;
    }

    public String getuAt() {
        return uAt;
    }

    public void setuAt(String uAt) {
        this.uAt = uAt;
    }
}
