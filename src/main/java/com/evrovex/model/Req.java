/*
 * Holds one order as it is loaded: every value is a string with a getter and none has a setter, so
 * a screen can show these values but cannot change them.
 */
package com.evrovex.model;

/**
 * Gson model of one of the user's shop orders (requests), as listed by OrderAdptr and shown by
 * OrderDetailsAct with the details given at checkout.
 */
public class Req {

    private String id;
    private String title;
    private String unit_type;
    private String diamond;
    private String price;
    /**
     * payment_status, status and processed are three separate text fields; a screen deciding an
     * order's state has to read them together, and any of them may be null.
     */
    private String payment_status;
    private String status;
    private String processed;
    /**
     * err, err_btn_title and err_tut_link are read independently, so each can be null even when
     * another is set.
     */
    private String err;
    private String err_btn_title;
    private String err_tut_link;
    /**
     * popup_viewed is a string flag, not a boolean, and nothing here updates it after it is read.
     */
    private String popup_viewed;
    private String created_at;
    private String delivery_at;
    private String details;
    /**
     * name and provided_name, like mobile and provided_mobile, are separate keys with their own
     * getters; reading one never falls back to the other.
     */
    private String name;
    private String mobile;
    private String txn_id;
    private String pid;
    private String provided_name;
    private String provided_mobile;
    private String fb_type;
    private String fb_email;
    private String fb_pass;
    private String extra_fields;
    private String redeem_key;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUnitType() {
        return unit_type;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getPrice() {
        return price;
    }

    public String getPaymentStatus() {
        return payment_status;
    }

    public String getStatus() {
        return status;
    }

    public String getProcessed() {
        return processed;
    }

    public String getErr() {
        return err;
    }

    public String getErrBtnTitle() {
        return err_btn_title;
    }

    public String getErrTutLink() {
        return err_tut_link;
    }

    public String getPopupViewed() {
        return popup_viewed;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getDeliveryAt() {
        return delivery_at;
    }

    public String getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTxnId() {
        return txn_id;
    }

    public String getPid() {
        return pid;
    }

    public String getProvidedName() {
        return provided_name;
    }

    public String getProvidedMobile() {
        return provided_mobile;
    }

    public String getFbType() {
        return fb_type;
    }

    public String getFbEmail() {
        return fb_email;
    }

    public String getFbPass() {
        return fb_pass;
    }

    public String getExtraFields() {
        return extra_fields;
    }

    public String getRedeemKey() {
        return redeem_key;
    }
}
