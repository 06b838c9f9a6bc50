/*
 * Holds one payment terminal record as plain strings with getters and setters, with no logic
 * beyond storing values. Gson fills the fields named in a @SerializedName by that JSON key, such
 * as upi_id into autoCaptureUpiId, and the other fields by their own names. Every value, flags
 * included, stays a String, so callers compare or parse it themselves. The TYPE_ constants are the
 * strings a caller can compare type against.
 */
package com.evrovex.wallet.models;

import com.google.gson.annotations.SerializedName;

public class PayTerminal {
    /**
     * Lowercase literals for the type field; nothing here checks that type holds one of them, so
     * any string is kept.
     */
    public static final String TYPE_QR = "qr";
    public static final String TYPE_UPI = "upi";
    public static final String TYPE_SHOPEE = "shopee";

    private String id, type, title, notes;
    /**
     * The annotation, not the field name, fixes the JSON key, so the field can be renamed without
     * changing what data it reads.
     */
    @SerializedName("upi_id")
    private String autoCaptureUpiId;
    @SerializedName("qr_pn")
    private String qrPn;
    @SerializedName("qr_upi")
    private String qrUpi;
    @SerializedName("qr_mode")
    private String qrMode;
    @SerializedName("qr_orgid")
    private String qrOrgId;
    @SerializedName("paytmqr")
    private String paytmQr;
    @SerializedName("shopee_link")
    private String shopeeLink;
    @SerializedName("tut_link")
    private String tutLink;
    /**
     * This field and the two after it hold flag-like values as raw text; callers decide which
     * strings count as on or off.
     */
    @SerializedName("decimal_system")
    private String decimalSystem;
    @SerializedName("enabled_for_depo")
    private String enabledForDepo;
    @SerializedName("is_primary")
    private String isPrimary;

    public PayTerminal() {
    }

    /**
     * Assigns all fifteen values in parameter order; since every one is a String, two swapped
     * arguments still compile and are only caught at run time.
     */
    public PayTerminal(String id, String type, String title, String notes, String autoCaptureUpiId, String qrPn, String qrUpi, String qrMode, String qrOrgId, String paytmQr, String shopeeLink, String tutLink, String decimalSystem, String enabledForDepo, String isPrimary) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.notes = notes;
        this.autoCaptureUpiId = autoCaptureUpiId;
        this.qrPn = qrPn;
        this.qrUpi = qrUpi;
        this.qrMode = qrMode;
        this.qrOrgId = qrOrgId;
        this.paytmQr = paytmQr;
        this.shopeeLink = shopeeLink;
        this.tutLink = tutLink;
        this.decimalSystem = decimalSystem;
        this.enabledForDepo = enabledForDepo;
        this.isPrimary = isPrimary;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAutoCaptureUpiId() {
        return autoCaptureUpiId;
    }

    public void setAutoCaptureUpiId(String autoCaptureUpiId) {
        this.autoCaptureUpiId = autoCaptureUpiId;
    }

    public String getQrPn() {
        return qrPn;
    }

    public void setQrPn(String qrPn) {
        this.qrPn = qrPn;
    }

    public String getQrUpi() {
        return qrUpi;
    }

    public void setQrUpi(String qrUpi) {
        this.qrUpi = qrUpi;
    }

    public String getQrMode() {
        return qrMode;
    }

    public void setQrMode(String qrMode) {
        this.qrMode = qrMode;
    }

    public String getQrOrgId() {
        return qrOrgId;
    }

    public void setQrOrgId(String qrOrgId) {
        this.qrOrgId = qrOrgId;
    }

    public String getPaytmQr() {
        return paytmQr;
    }

    public void setPaytmQr(String paytmQr) {
        this.paytmQr = paytmQr;
    }

    public String getShopeeLink() {
        return shopeeLink;
    }

    public void setShopeeLink(String shopeeLink) {
        this.shopeeLink = shopeeLink;
    }

    public String getTutLink() {
        return tutLink;
    }

    public void setTutLink(String tutLink) {
        this.tutLink = tutLink;
    }

    public String getDecimalSystem() {
        return decimalSystem;
    }

    public void setDecimalSystem(String decimalSystem) {
        this.decimalSystem = decimalSystem;
    }

    public String getEnabledForDepo() {
        return enabledForDepo;
    }

    public void setEnabledForDepo(String enabledForDepo) {
        this.enabledForDepo = enabledForDepo;
    }

    /**
     * Returns the is_primary text as received; no conversion to boolean happens here.
     */
    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }
}
