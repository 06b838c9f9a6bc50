/*
 * Holds the ids of the last order and of its payment as strings that callers set one by one; id,
 * txn_ref, paytm_order_id and payment_method can be read back for the recheck.
 */
package com.evrovex.model;

/**
 * The last shop order placed, kept in Prefs (saveLastOrder/getLastOrder) so its payment can be
 * rechecked later.
 */
public class LastOrder {

    private String id;
    private String created_at;
    private String txn_id;
    private String txn_ref;
    private String paytm_order_id;
    private String payment_method;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * created_at and txn_id have setters but no getters, so they can only leave the object through
     * reflection, such as a JSON serializer writing the whole object.
     */
    public void setCreatedAt(String created_at) {
        this.created_at = created_at;
    }

    public void setTxnId(String txn_id) {
        this.txn_id = txn_id;
    }

    public String getTxnRef() {
        return txn_ref;
    }

    public void setTxnRef(String txn_ref) {
        this.txn_ref = txn_ref;
    }

    public String getPaytmOrderId() {
        return paytm_order_id;
    }

    public void setPaytmOrderId(String paytm_order_id) {
        this.paytm_order_id = paytm_order_id;
    }

    public String getPaymentMethod() {
        return payment_method;
    }

    public void setPaymentMethod(String payment_method) {
        this.payment_method = payment_method;
    }
}
