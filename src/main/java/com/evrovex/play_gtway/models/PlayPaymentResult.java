/*
 * Has setters only and no getters, so the four values leave the object only through reflection, as
 * when the whole object is turned into JSON; unset fields stay null.
 */
package com.evrovex.play_gtway.models;

/**
 * Result of a Google Play purchase, returned as Gson JSON by PlayGtwayAct2.
 */
public class PlayPaymentResult {

    private String order_id;
    private String purchase_token;
    private String order_time;
    private String currency_code;

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public void setPurchaseToken(String purchase_token) {
        this.purchase_token = purchase_token;
    }

    public void setOrderTime(String order_time) {
        this.order_time = order_time;
    }

    public void setCurrencyCode(String currency_code) {
        this.currency_code = currency_code;
    }
}
