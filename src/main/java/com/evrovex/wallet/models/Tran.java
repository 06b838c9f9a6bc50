/*
 * Holds one wallet transaction as Gson fills it from the server's JSON. Gson matches JSON keys to
 * these snake_case field names as written, so renaming a field such as txn_id leaves it null
 * without error, while the getter names can change freely. Every field is a String, and only id,
 * amount, txn_id, txn_ref and paytm_order_id can be set after parsing.
 */
package com.evrovex.wallet.models;

/**
 * Gson model of a wallet transaction row: a deposit, or an order paid from the wallet (order_*).
 */
public class Tran {

    private String id;
    /**
     * Kept as the text the server sends; callers must parse it before doing arithmetic, and it is
     * null when the key is absent.
     */
    private String amount;
    private String txn_id;
    private String txn_ref;
    private String paytm_order_id;
    private String txn_chrg;
    private String p_method;
    private String p_status;
    private String msg;
    private String added_by;
    private String is_converted_from_coins;
    /**
     * The order_* fields describe a row that paid for an order; on a deposit row whose JSON lacks
     * these keys, Gson leaves them null.
     */
    private String order_id;
    private String order_type;
    private String order_title;
    private String order_status;
    private String order_processed;
    /**
     * Stored as the raw text from the server; no date parsing happens in this model.
     */
    private String created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTxnId() {
        return txn_id;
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

    public String getTxn_chrg() {
        return txn_chrg;
    }

    public String getpMethod() {
        return p_method;
    }

    public String getpStatus() {
        return p_status;
    }

    public String getMsg() {
        return msg;
    }

    public String getAddedBy() {
        return added_by;
    }

    public String getIsConvertedFromCoins() {
        return is_converted_from_coins;
    }

    public String getOrderId() {
        return order_id;
    }

    public String getOrderType() {
        return order_type;
    }

    public String getOrderTitle() {
        return order_title;
    }

    public String getOrderStatus() {
        return order_status;
    }

    public String getOrderProcessed() {
        return order_processed;
    }

    public String getCreatedAt() {
        return created_at;
    }
}
