/*
 * Holds one coin product record as Gson maps it from JSON, with the mapping set by the
 * @SerializedName annotations below. Every value is a String, counts and prices included, so
 * callers must parse numbers themselves. The accessors only read and write fields and check
 * nothing.
 */
package com.evrovex.coins.models;

import com.google.gson.annotations.SerializedName;

public class  CoinProd {
    private String id, coins, active;

    /**
     * The annotation, not the field name, fixes the JSON key, so the Java field can be renamed
     * while "gp_prod_id" stays the same.
     */
    @SerializedName("gp_prod_id")
    private String googlePlayProdId;

    /**
     * Each currency's price has its own field; nothing here converts between them or checks that
     * they hold numbers.
     */
    @SerializedName("price_in_inr")
    private String priceInInr;

    @SerializedName("price_in_bdt")
    private String priceInBdt;

    @SerializedName("price_in_usd")
    private String priceInUsd;

    @SerializedName("sl_no")
    private String slNo;

    @SerializedName("c_at")
    private String createdAt;

    @SerializedName("u_at")
    private String updatedAt;

    /**
     * Arguments are assigned one to one with no null or format checks; since all ten parameters
     * are Strings, the compiler cannot catch two that are swapped.
     */
    public CoinProd(String id, String coins, String active, String googlePlayProdId, String priceInInr, String priceInBdt,
                    String priceInUsd, String slNo, String createdAt, String updatedAt) {
        this.id = id;
        this.coins = coins;
        this.active = active;
        this.googlePlayProdId = googlePlayProdId;
        this.priceInInr = priceInInr;
        this.priceInBdt = priceInBdt;
        this.priceInUsd = priceInUsd;
        this.slNo = slNo;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getGooglePlayProdId() {
        return googlePlayProdId;
    }

    public void setGooglePlayProdId(String googlePlayProdId) {
        this.googlePlayProdId = googlePlayProdId;
    }

    public String getPriceInInr() {
        return priceInInr;
    }

    public void setPriceInInr(String priceInInr) {
        this.priceInInr = priceInInr;
    }

    public String getPriceInBdt() {
        return priceInBdt;
    }

    public void setPriceInBdt(String priceInBdt) {
        this.priceInBdt = priceInBdt;
    }

    public String getPriceInUsd() {
        return priceInUsd;
    }

    public void setPriceInUsd(String priceInUsd) {
        this.priceInUsd = priceInUsd;
    }

    public String getSlNo() {
        return slNo;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
