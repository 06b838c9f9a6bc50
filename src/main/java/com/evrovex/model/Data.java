/*
 * Carries app-wide settings read from a JSON object: tutorial and backup links, update text, a UPI
 * id and two QR payment groups with their on-switches and titles, OTP and SMS options, invoice
 * details, rules, coin settings and support options. Gson fills most fields from the snake_case
 * key in each @SerializedName, while id and tournament_tut_link have no annotation and are matched
 * by their own names. Every value is held as a String, including the on-switches and the numeric
 * settings, so callers must compare or parse the text themselves. Getters and setters only copy
 * fields; nothing is validated or converted.
 */
package com.evrovex.model;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * With no annotation, Gson's default naming reads this from the JSON key id.
     */
    private String id;

    /**
     * This field is also unannotated, so the JSON key must be exactly tournament_tut_link. That is
     * why the field and its getter keep the underscore spelling.
     */
    private String tournament_tut_link;

    /**
     * Read from pid_cat_name and kept as raw text, with no lookup against any list.
     */
    @SerializedName("pid_cat_name")
    private String pidCatName;

    /**
     * Filled from depo_tut_link. Like the other link fields, it is stored as given, with no check
     * that it is a well-formed URL.
     */
    @SerializedName("depo_tut_link")
    private String depoTutLink;

    @SerializedName("rdm_tut_link")
    private String rdmTutLink;

    /**
     * The four backup links, from gmail_bkp_link, fb_bkp_link, vk_bkp_link and twt_bkp_link, are
     * held independently, so any one may be null while the others are set.
     */
    @SerializedName("gmail_bkp_link")
    private String gmailBkpLink;

    @SerializedName("fb_bkp_link")
    private String fbBkpLink;

    @SerializedName("vk_bkp_link")
    private String vkBkpLink;

    @SerializedName("twt_bkp_link")
    private String twtBkpLink;

    /**
     * Read from new_updates as free text.
     */
    @SerializedName("new_updates")
    private String newUpdates;

    /**
     * Held separately from the two QR groups that follow.
     */
    @SerializedName("upi_id")
    private String upiId;

    /**
     * The first QR group spans qr_pn, qr_upi, qr_mode, qr_orgid and paytmqr. The Java names differ
     * from the keys (qr_pn becomes qrAccountName), so editing an annotation changes which key is
     * read even though the field name stays the same.
     */
    @SerializedName("qr_pn")
    private String qrAccountName;

    @SerializedName("qr_upi")
    private String qrUpiId;

    @SerializedName("qr_mode")
    private String qrMode;

    @SerializedName("qr_orgid")
    private String qrOrgId;

    @SerializedName("paytmqr")
    private String paytmQr;

    /**
     * The second QR group mirrors the first field for field, with 2 appended to each key: qr_pn2
     * fills qrAccountName2 and paytmqr2 fills paytmQr2. The two groups are never merged here.
     */
    @SerializedName("qr_pn2")
    private String qrAccountName2;

    @SerializedName("qr_upi2")
    private String qrUpiId2;

    @SerializedName("qr_mode2")
    private String qrMode2;

    @SerializedName("qr_orgid2")
    private String qrOrgId2;

    @SerializedName("paytmqr2")
    private String paytmQr2;

    /**
     * The three switches are Strings rather than booleans, so a caller has to compare text. Gson
     * leaves them null when upi_pay_on, qr_pay_on or qr2_pay_on is missing, and calling equals on
     * a null getter result would throw.
     */
    @SerializedName("upi_pay_on")
    private String isUPIPaymentOn;

    @SerializedName("qr_pay_on")
    private String isQRPaymentOn;

    @SerializedName("qr2_pay_on")
    private String isQR2PaymentOn;

    /**
     * Titles for the UPI option and both QR groups come from upi_pay_title, qr1_pay_title and
     * qr2_pay_title. The first QR title's key carries a 1, while the first group's other keys
     * carry no number.
     */
    @SerializedName("upi_pay_title")
    private String upiPayTitle;

    @SerializedName("qr1_pay_title")
    private String qr1PayTitle;

    @SerializedName("qr2_pay_title")
    private String qr2PayTitle;

    /**
     * sabpaisa_on is another text switch, stored apart from the three payment switches above.
     */
    @SerializedName("sabpaisa_on")
    private String sabpaisaOn;

    /**
     * vids_sec_on, otp_ver_on and ask_circle map to names that read as yes-or-no questions. Like
     * every field here, they hold whatever string the JSON supplies.
     */
    @SerializedName("vids_sec_on")
    private String isVideosSectionOn;

    @SerializedName("otp_ver_on")
    private String isOtpEnabled;

    @SerializedName("ask_circle")
    private String isCircleSelectionRequired;

    /**
     * otp_api and fast2sms_enabled are separate keys. Nothing in this class ties their values
     * together or checks one against the other.
     */
    @SerializedName("otp_api")
    private String otpApi;

    @SerializedName("fast2sms_enabled")
    private String fast2smsEnabled;

    /**
     * The six invoice fields share the inv_ prefix in JSON. inv_prod_title is the only one whose
     * Java name, invProdCustomTitle, adds a word not in the key.
     */
    @SerializedName("inv_company")
    private String invCompany;

    @SerializedName("inv_phone")
    private String invPhone;

    @SerializedName("inv_website")
    private String invWebsite;

    @SerializedName("inv_gstin")
    private String invGstin;

    @SerializedName("inv_registration")
    private String invRegistration;

    @SerializedName("inv_prod_title")
    private String invProdCustomTitle;

    /**
     * Read from whatsapp_channel; the Java name capitalizes the A.
     */
    @SerializedName("whatsapp_channel")
    private String whatsAppChannel;

    @SerializedName("app_rules")
    private String appRules;

    /**
     * dev_settings, like app_rules and support_opts, is kept as one opaque String, and any
     * structure inside it is left for callers to parse.
     */
    @SerializedName("dev_settings")
    private String devSettings;

    /**
     * coin_inr_value and min_coin_trans are numeric settings held as text. Arithmetic needs a
     * parse by the caller, and an absent key leaves null rather than zero.
     */
    @SerializedName("coin_inr_value")
    private String coinInrValue;

    @SerializedName("min_coin_trans")
    private String minCoinTrans;

    @SerializedName("support_opts")
    private String supportOpts;

    @SerializedName("sabpaisa_tut_link")
    private String sabpaisaTutLink;

    /**
     * Gson can create the object through this empty constructor and then set each field by
     * reflection, leaving any key absent from the JSON as null.
     */
    public Data() {
    }

    /**
     * Takes all 46 values in declaration order. Since every parameter is a String, swapping two
     * arguments still compiles and silently stores a value in the wrong field.
     */
    public Data(String id, String tournament_tut_link, String pidCatName, String depoTutLink, String rdmTutLink, String gmailBkpLink, String fbBkpLink, String vkBkpLink, String twtBkpLink, String newUpdates, String upiId, String qrAccountName, String qrUpiId, String qrMode, String qrOrgId, String paytmQr, String qrAccountName2, String qrUpiId2, String qrMode2, String qrOrgId2, String paytmQr2, String isUPIPaymentOn, String isQRPaymentOn, String isQR2PaymentOn, String upiPayTitle, String qr1PayTitle, String qr2PayTitle, String sabpaisaOn, String isVideosSectionOn, String isOtpEnabled, String isCircleSelectionRequired, String otpApi, String fast2smsEnabled, String invCompany, String invPhone, String invWebsite, String invGstin, String invRegistration, String invProdCustomTitle, String whatsAppChannel, String appRules, String devSettings, String coinInrValue, String minCoinTrans, String supportOpts, String sabpaisaTutLink) {
        this.id = id;
        this.tournament_tut_link = tournament_tut_link;
        this.pidCatName = pidCatName;
        this.depoTutLink = depoTutLink;
        this.rdmTutLink = rdmTutLink;
        this.gmailBkpLink = gmailBkpLink;
        this.fbBkpLink = fbBkpLink;
        this.vkBkpLink = vkBkpLink;
        this.twtBkpLink = twtBkpLink;
        this.newUpdates = newUpdates;
        this.upiId = upiId;
        this.qrAccountName = qrAccountName;
        this.qrUpiId = qrUpiId;
        this.qrMode = qrMode;
        this.qrOrgId = qrOrgId;
        this.paytmQr = paytmQr;
        this.qrAccountName2 = qrAccountName2;
        this.qrUpiId2 = qrUpiId2;
        this.qrMode2 = qrMode2;
        this.qrOrgId2 = qrOrgId2;
        this.paytmQr2 = paytmQr2;
        this.isUPIPaymentOn = isUPIPaymentOn;
        this.isQRPaymentOn = isQRPaymentOn;
        this.isQR2PaymentOn = isQR2PaymentOn;
        this.upiPayTitle = upiPayTitle;
        this.qr1PayTitle = qr1PayTitle;
        this.qr2PayTitle = qr2PayTitle;
        this.sabpaisaOn = sabpaisaOn;
        this.isVideosSectionOn = isVideosSectionOn;
        this.isOtpEnabled = isOtpEnabled;
        this.isCircleSelectionRequired = isCircleSelectionRequired;
        this.otpApi = otpApi;
        this.fast2smsEnabled = fast2smsEnabled;
        this.invCompany = invCompany;
        this.invPhone = invPhone;
        this.invWebsite = invWebsite;
        this.invGstin = invGstin;
        this.invRegistration = invRegistration;
        this.invProdCustomTitle = invProdCustomTitle;
        this.whatsAppChannel = whatsAppChannel;
        this.appRules = appRules;
        this.devSettings = devSettings;
        this.coinInrValue = coinInrValue;
        this.minCoinTrans = minCoinTrans;
        this.supportOpts = supportOpts;
        this.sabpaisaTutLink = sabpaisaTutLink;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The underscore-style name mirrors the unannotated field. Renaming that field would change
     * the JSON key Gson looks for, not just this accessor.
     */
    public String getTournament_tut_link() {
        return tournament_tut_link;
    }

    public void setTournament_tut_link(String tournament_tut_link) {
        this.tournament_tut_link = tournament_tut_link;
    }

    public String getPidCatName() {
        return pidCatName;
    }

    public void setPidCatName(String pidCatName) {
        this.pidCatName = pidCatName;
    }

    public String getDepoTutLink() {
        return depoTutLink;
    }

    public void setDepoTutLink(String depoTutLink) {
        this.depoTutLink = depoTutLink;
    }

    public String getRdmTutLink() {
        return rdmTutLink;
    }

    public void setRdmTutLink(String rdmTutLink) {
        this.rdmTutLink = rdmTutLink;
    }

    public String getGmailBkpLink() {
        return gmailBkpLink;
    }

    public void setGmailBkpLink(String gmailBkpLink) {
        this.gmailBkpLink = gmailBkpLink;
    }

    public String getFbBkpLink() {
        return fbBkpLink;
    }

    public void setFbBkpLink(String fbBkpLink) {
        this.fbBkpLink = fbBkpLink;
    }

    public String getVkBkpLink() {
        return vkBkpLink;
    }

    public void setVkBkpLink(String vkBkpLink) {
        this.vkBkpLink = vkBkpLink;
    }

    public String getTwtBkpLink() {
        return twtBkpLink;
    }

    public void setTwtBkpLink(String twtBkpLink) {
        this.twtBkpLink = twtBkpLink;
    }

    public String getNewUpdates() {
        return newUpdates;
    }

    public void setNewUpdates(String newUpdates) {
        this.newUpdates = newUpdates;
    }

    public String getUpiId() {
        return upiId;
    }

    public void setUpiId(String upiId) {
        this.upiId = upiId;
    }

    public String getQrAccountName() {
        return qrAccountName;
    }

    public void setQrAccountName(String qrAccountName) {
        this.qrAccountName = qrAccountName;
    }

    public String getQrUpiId() {
        return qrUpiId;
    }

    public void setQrUpiId(String qrUpiId) {
        this.qrUpiId = qrUpiId;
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

    public String getQrAccountName2() {
        return qrAccountName2;
    }

    public void setQrAccountName2(String qrAccountName2) {
        this.qrAccountName2 = qrAccountName2;
    }

    public String getQrUpiId2() {
        return qrUpiId2;
    }

    public void setQrUpiId2(String qrUpiId2) {
        this.qrUpiId2 = qrUpiId2;
    }

    public String getQrMode2() {
        return qrMode2;
    }

    public void setQrMode2(String qrMode2) {
        this.qrMode2 = qrMode2;
    }

    public String getQrOrgId2() {
        return qrOrgId2;
    }

    public void setQrOrgId2(String qrOrgId2) {
        this.qrOrgId2 = qrOrgId2;
    }

    public String getPaytmQr2() {
        return paytmQr2;
    }

    public void setPaytmQr2(String paytmQr2) {
        this.paytmQr2 = paytmQr2;
    }

    /**
     * Returns the raw switch text without converting it to a boolean.
     */
    public String getIsUPIPaymentOn() {
        return isUPIPaymentOn;
    }

    public void setIsUPIPaymentOn(String isUPIPaymentOn) {
        this.isUPIPaymentOn = isUPIPaymentOn;
    }

    public String getIsQRPaymentOn() {
        return isQRPaymentOn;
    }

    public void setIsQRPaymentOn(String isQRPaymentOn) {
        this.isQRPaymentOn = isQRPaymentOn;
    }

    public String getIsQR2PaymentOn() {
        return isQR2PaymentOn;
    }

    public void setIsQR2PaymentOn(String isQR2PaymentOn) {
        this.isQR2PaymentOn = isQR2PaymentOn;
    }

    public String getUpiPayTitle() {
        return upiPayTitle;
    }

    public void setUpiPayTitle(String upiPayTitle) {
        this.upiPayTitle = upiPayTitle;
    }

    public String getQr1PayTitle() {
        return qr1PayTitle;
    }

    public void setQr1PayTitle(String qr1PayTitle) {
        this.qr1PayTitle = qr1PayTitle;
    }

    public String getQr2PayTitle() {
        return qr2PayTitle;
    }

    public void setQr2PayTitle(String qr2PayTitle) {
        this.qr2PayTitle = qr2PayTitle;
    }

    public String getSabpaisaOn() {
        return sabpaisaOn;
    }

    public void setSabpaisaOn(String sabpaisaOn) {
        this.sabpaisaOn = sabpaisaOn;
    }

    public String getIsVideosSectionOn() {
        return isVideosSectionOn;
    }

    public void setIsVideosSectionOn(String isVideosSectionOn) {
        this.isVideosSectionOn = isVideosSectionOn;
    }

    /**
     * As with the other switches, the text is returned unchanged.
     */
    public String getIsOtpEnabled() {
        return isOtpEnabled;
    }

    public void setIsOtpEnabled(String isOtpEnabled) {
        this.isOtpEnabled = isOtpEnabled;
    }

    public String getIsCircleSelectionRequired() {
        return isCircleSelectionRequired;
    }

    public void setIsCircleSelectionRequired(String isCircleSelectionRequired) {
        this.isCircleSelectionRequired = isCircleSelectionRequired;
    }

    public String getOtpApi() {
        return otpApi;
    }

    public void setOtpApi(String otpApi) {
        this.otpApi = otpApi;
    }

    public String getFast2smsEnabled() {
        return fast2smsEnabled;
    }

    public void setFast2smsEnabled(String fast2smsEnabled) {
        this.fast2smsEnabled = fast2smsEnabled;
    }

    public String getInvCompany() {
        return invCompany;
    }

    public void setInvCompany(String invCompany) {
        this.invCompany = invCompany;
    }

    public String getInvPhone() {
        return invPhone;
    }

    public void setInvPhone(String invPhone) {
        this.invPhone = invPhone;
    }

    public String getInvWebsite() {
        return invWebsite;
    }

    public void setInvWebsite(String invWebsite) {
        this.invWebsite = invWebsite;
    }

    public String getInvGstin() {
        return invGstin;
    }

    public void setInvGstin(String invGstin) {
        this.invGstin = invGstin;
    }

    public String getInvRegistration() {
        return invRegistration;
    }

    public void setInvRegistration(String invRegistration) {
        this.invRegistration = invRegistration;
    }

    public String getInvProdCustomTitle() {
        return invProdCustomTitle;
    }

    public void setInvProdCustomTitle(String invProdCustomTitle) {
        this.invProdCustomTitle = invProdCustomTitle;
    }

    public String getWhatsAppChannel() {
        return whatsAppChannel;
    }

    public void setWhatsAppChannel(String whatsAppChannel) {
        this.whatsAppChannel = whatsAppChannel;
    }

    public String getAppRules() {
        return appRules;
    }

    public void setAppRules(String appRules) {
        this.appRules = appRules;
    }

    public String getDevSettings() { return devSettings; }

    public void setDevSettings(String devSettings) { this.devSettings = devSettings; }

    public String getCoinInrValue() {
        return coinInrValue;
    }

    public void setCoinInrValue(String coinInrValue) {
        this.coinInrValue = coinInrValue;
    }

    public String getMinCoinTrans() {
        return minCoinTrans;
    }

    public void setMinCoinTrans(String minCoinTrans) {
        this.minCoinTrans = minCoinTrans;
    }

    public String getSupportOpts() {
        return supportOpts;
    }

    public void setSupportOpts(String supportOpts) {
        this.supportOpts = supportOpts;
    }

    /**
     * Read from sabpaisa_tut_link. It is declared last, so it is also the last constructor
     * argument.
     */
    public String getSabpaisaTutLink() {
        return sabpaisaTutLink;
    }

    public void setSabpaisaTutLink(String sabpaisaTutLink) {
        this.sabpaisaTutLink = sabpaisaTutLink;
    }
}
