/*
 * Catalogue fields have only getters, while order fields also have setters, so one instance read
 * from the catalogue can be filled in step by step and passed on as the order. The is_*_required
 * and login_*_req flags come with the product and decide what is asked; the provided_*, login,
 * in-game and contact fields hold what is entered; txn_id, payment_status and req_created_at
 * record the order once it is made. Every value except selected is a string, so prices and flags
 * must be parsed or compared as text.
 */
package com.evrovex.model;

/**
 * Gson model of a product (top-up pack) with its order-form flags ("1" = asked/required). It also
 * carries the order being placed: the values the user enters and the ids the order gets.
 */
public class Prod {

    /**
     * id is the only catalogue field with a setter, so an instance can be given an id without
     * coming from loaded data.
     */
    private String id;
    private String category_id;
    private String offer_id;
    private String title;
    private String details;
    private String terms;
    private String type;
    private String unit_type;
    private String design;
    private String colors;
    private String img;
    /**
     * price and gst are text; any total built from them must parse both, and neither is checked
     * for null or format here.
     */
    private String price;
    private String gst;
    /**
     * diamond and its two double_diamond variants are separate string values with plain getters;
     * nothing here picks between them.
     */
    private String diamond;
    private String double_diamond;
    private String double_diamond_2;
    private String event;
    /**
     * is_in_stock is a string flag, so an absent value leaves it null rather than false.
     */
    private String is_in_stock;
    private String tut_link;
    private String tut_link_title;
    private String whats_app_no;
    /**
     * The form-flag fields have only getters, so nothing in this class changes them once the
     * product is loaded.
     */
    private String is_name_required;
    private String is_mobi_required;
    private String is_mobi_required_2;
    private String is_pid_required;
    private String is_in_game_required;
    private String login_credential_required;
    private String login_goo_req;
    private String login_fb_req;
    private String login_x_req;
    private String login_vk_req;
    /**
     * The provided_* fields start null and are set only through their setters, so a value the form
     * never asked for stays null.
     */
    private String provided_name;
    private String provided_mobile;
    private String provided_mobile_2;
    private String provided_pid;
    /**
     * These four have setters, so they belong to the order side and stay null until set.
     */
    private String fb_email;
    private String fb_pass;
    private String fb_type;
    private String recovery_code;
    /**
     * in_game_name, mobile, paytm_no and extra_fields are also order-side values with setters;
     * extra_fields is a single string, so any structure inside it is up to the code that writes
     * and reads it.
     */
    private String in_game_name;
    private String mobile;
    private String paytm_no;
    private String extra_fields;
    /**
     * redeem_key has only a getter, unlike the order fields around it, so it can only arrive with
     * loaded data.
     */
    private String redeem_key;
    /**
     * txn_id and payment_status are settable, so the order can record its payment after the
     * product was loaded.
     */
    private String txn_id;
    private String payment_status;
    /**
     * created_at is read-only, while req_created_at has a setter; they are separate values, and
     * this class never copies one to the other.
     */
    private String created_at;
    private String req_created_at;
    /**
     * selected has no setter, so it is false unless filled from outside the class.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return category_id;
    }

    public String getOfferId() {
        return offer_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getTerms() {
        return terms;
    }

    public String getType() {
        return type;
    }

    public String getUnitType() {
        return unit_type;
    }

    public String getDesign() {
        return design;
    }

    public String getColors() {
        return colors;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getGst() {
        return gst;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getDoubleDiamond() {
        return double_diamond;
    }

    public String getDoubleDiamond2() {
        return double_diamond_2;
    }

    public String getEvent() {
        return event;
    }

    public String getIsInStock() {
        return is_in_stock;
    }

    public String getTutLink() {
        return tut_link;
    }

    public String getTutLinkTitle() {
        return tut_link_title;
    }

    public String getWhatsAppNo() {
        return whats_app_no;
    }

    public String getIsNameRequired() {
        return is_name_required;
    }

    public String getIsMobiRequired() {
        return is_mobi_required;
    }

    public String getIsMobiRequired2() {
        return is_mobi_required_2;
    }

    public String getIsPidRequired() {
        return is_pid_required;
    }

    public String getIsInGameRequired() {
        return is_in_game_required;
    }

    public String getLoginCredentialRequired() {
        return login_credential_required;
    }

    public String getLoginGooReq() {
        return login_goo_req;
    }

    public String getLoginFbReq() {
        return login_fb_req;
    }

    public String getLoginXReq() {
        return login_x_req;
    }

    public String getLoginVkReq() {
        return login_vk_req;
    }

    public String getProvidedName() {
        return provided_name;
    }

    public void setProvidedName(String provided_name) {
        this.provided_name = provided_name;
    }

    public String getProvidedMobile() {
        return provided_mobile;
    }

    public void setProvidedMobile(String provided_mobile) {
        this.provided_mobile = provided_mobile;
    }

    public String getProvidedMobile2() {
        return provided_mobile_2;
    }

    public void setProvidedMobile2(String provided_mobile_2) {
        this.provided_mobile_2 = provided_mobile_2;
    }

    public String getProvidedPid() {
        return provided_pid;
    }

    public void setProvidedPid(String provided_pid) {
        this.provided_pid = provided_pid;
    }

    public String getFbEmail() {
        return fb_email;
    }

    public void setFbEmail(String fb_email) {
        this.fb_email = fb_email;
    }

    public String getFbPass() {
        return fb_pass;
    }

    public void setFbPass(String fb_pass) {
        this.fb_pass = fb_pass;
    }

    public String getFbType() {
        return fb_type;
    }

    public void setFbType(String fb_type) {
        this.fb_type = fb_type;
    }

    public String getRecoveryCode() {
        return recovery_code;
    }

    public void setRecoveryCode(String recovery_code) {
        this.recovery_code = recovery_code;
    }

    public String getInGameName() {
        return in_game_name;
    }

    public void setInGameName(String in_game_name) {
        this.in_game_name = in_game_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPaytmNo() {
        return paytm_no;
    }

    public void setPaytmNo(String paytm_no) {
        this.paytm_no = paytm_no;
    }

    public String getExtraFields() {
        return extra_fields;
    }

    public void setExtraFields(String extra_fields) {
        this.extra_fields = extra_fields;
    }

    public String getRedeemKey() {
        return redeem_key;
    }

    public String getTxnId() {
        return txn_id;
    }

    public void setTxnId(String txn_id) {
        this.txn_id = txn_id;
    }

    public String getPaymentStatus() {
        return payment_status;
    }

    public void setPaymentStatus(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getReqCreatedAt() {
        return req_created_at;
    }

    public void setReqCreatedAt(String req_created_at) {
        this.req_created_at = req_created_at;
    }

    public boolean isSelected() {
        return selected;
    }
}
