/*
 * Holds one gateway's settings as eight raw strings: id, enabled, activation_type, start_tm,
 * end_tm, min_depo, max_depo and txn_charge. Field and accessor names keep that snake_case form.
 * No value is parsed or checked.
 */
package com.evrovex.wallet.models;

public class SabPaisaGateway {
    private String id, enabled, activation_type, start_tm, end_tm, min_depo, max_depo, txn_charge;

    /**
     * The only constructor, so every field must be supplied; all are Strings, so swapping start_tm
     * with end_tm or min_depo with max_depo compiles unnoticed.
     */
    public SabPaisaGateway(String id, String enabled, String activation_type, String start_tm, String end_tm, String min_depo, String max_depo, String txn_charge) {
        this.id = id;
        this.enabled = enabled;
        this.activation_type = activation_type;
        this.start_tm = start_tm;
        this.end_tm = end_tm;
        this.min_depo = min_depo;
        this.max_depo = max_depo;
        this.txn_charge = txn_charge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getActivation_type() {
        return activation_type;
    }

    public void setActivation_type(String activation_type) {
        this.activation_type = activation_type;
    }

    public String getStart_tm() {
        return start_tm;
    }

    public void setStart_tm(String start_tm) {
        this.start_tm = start_tm;
    }

    public String getEnd_tm() {
        return end_tm;
    }

    public void setEnd_tm(String end_tm) {
        this.end_tm = end_tm;
    }

    /**
     * Returned as text, so the caller must parse it before comparing it with max_depo; a string
     * comparison would rank "9" above "10".
     */
    public String getMin_depo() {
        return min_depo;
    }

    public void setMin_depo(String min_depo) {
        this.min_depo = min_depo;
    }

    public String getMax_depo() {
        return max_depo;
    }

    public void setMax_depo(String max_depo) {
        this.max_depo = max_depo;
    }

    public String getTxn_charge() {
        return txn_charge;
    }

    public void setTxn_charge(String txn_charge) {
        this.txn_charge = txn_charge;
    }
}
