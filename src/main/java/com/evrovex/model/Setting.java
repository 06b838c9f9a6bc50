/*
 * Maps a settings JSON object onto 41 String fields for Gson. 34 of them carry @SerializedName, so
 * their snake_case keys differ from the Java names. The other seven (id, upi, num1 to num3,
 * sabpaisa_settings and prirador_appid) are matched by field name under Gson's default naming.
 * Every value, including ones that read like flags, counts or amounts, is kept as text, so readers
 * must parse and null-check it themselves. Apart from the two constructors, the class is only
 * plain getters and setters.
 */
package com.evrovex.model;

import com.google.gson.annotations.SerializedName;

public class Setting {
    private String id;
    private String upi;
    private String num1;
    private String num2;
    private String num3;
    private String sabpaisa_settings;
    private String prirador_appid;
    /**
     * The annotation fixes the JSON key, so the Java field can be renamed freely. The quoted
     * string, though, must match the server key exactly, or the field stays null after parsing.
     */
    @SerializedName("show_alert")
    private String showAlert;
    @SerializedName("alert_title")
    private String alertTitle;
    @SerializedName("alert_desc")
    private String alertDesc;
    @SerializedName("alert_skippable")
    private String alertSkippable;
    /**
     * Held as text, so parsing it with Integer.parseInt throws NumberFormatException when the key
     * is absent (null) or the value holds non-digit characters.
     */
    @SerializedName("version_code")
    private String versionCode;
    @SerializedName("update_required")
    private String updateRequired;
    /**
     * The key spelling and the Java name differ here and on the next two fields, so a search for
     * one will not find the other.
     */
    @SerializedName("updt_title")
    private String updateTitle;
    @SerializedName("updt_body")
    private String updateBody;
    @SerializedName("updt_link")
    private String updateLink;
    @SerializedName("alert_link")
    private String alertLink;
    @SerializedName("alert_image")
    private String alertImage;
    @SerializedName("recharge_open")
    private String rechargeOpen;
    @SerializedName("recharge_notes")
    private String rechargeNotes;
    @SerializedName("paytm_mid")
    private String paytmMid;
    /**
     * Key insta_refund_note lands in instantRefundNote, and its accessors follow the Java name,
     * not the key.
     */
    @SerializedName("insta_refund_note")
    private String instantRefundNote;
    @SerializedName("fcm_server_key")
    private String fcmServerKey;
    @SerializedName("upi_paytm")
    private String upiPaytm;
    @SerializedName("upi_google_pay")
    private String upiGooglePay;
    @SerializedName("upi_phone_pe")
    private String upiPhonePe;
    @SerializedName("verify_email")
    private String verifyEmail;
    /**
     * Only the string is stored and no unit is recorded alongside it, so a reader must know the
     * unit before converting it.
     */
    @SerializedName("timer_duration")
    private String timerDuration;
    /**
     * Both this and walletMaxDiscount are text and need parsing before any arithmetic. For
     * example, Double.parseDouble("10") gives 10.0, while an empty string throws
     * NumberFormatException and null throws NullPointerException.
     */
    @SerializedName("wallet_discount")
    private String walletDiscount;
    @SerializedName("wallet_max_discount")
    private String walletMaxDiscount;
    /**
     * Key wallet_discount_txt maps to walletDiscountNotes, so the getter is
     * getWalletDiscountNotes, not a name built from the key.
     */
    @SerializedName("wallet_discount_txt")
    private String walletDiscountNotes;
    @SerializedName("playprotect")
    private String playProtect;
    @SerializedName("playprotect_msg")
    private String playProtectMessage;
    /**
     * testMode, testDeviceId and testUserId are independent strings, and nothing in this class
     * links or validates them together.
     */
    @SerializedName("test_mode")
    private String testMode;
    @SerializedName("test_device_id")
    private String testDeviceId;
    @SerializedName("test_user_id")
    private String testUserId;
    @SerializedName("recovery_tut_link")
    private String recoveryTutLink;
    @SerializedName("upi_support")
    private String upiSupportLink;
    /**
     * Text like the other amounts. Integer.parseInt("100") gives 100, but "100.5" throws, so the
     * number format the server sends decides which parse call works.
     */
    @SerializedName("min_depo")
    private String minDepo;
    /**
     * Despite the is-prefix this is a String, not a boolean, so its getter is getIsDepositOpen. A
     * check must compare text with a constant-first equals, which yields false for null instead of
     * throwing.
     */
    @SerializedName("depo_open")
    private String isDepositOpen;
    @SerializedName("depo_msg")
    private String depositMsg;

    /**
     * Gson uses a no-argument constructor when one exists. Each key missing from the JSON
     * therefore leaves its field null.
     */
    public Setting(){}

    /**
     * Takes 41 String parameters in the same order as the field declarations. A swapped pair still
     * compiles, so any addition must keep this list, the field list and the assignments below
     * aligned.
     */
    public Setting(String id, String upi, String num1, String num2, String num3, String sabpaisa_settings, String prirador_appid, String showAlert, String alertTitle, String alertDesc, String alertSkippable, String versionCode, String updateRequired, String updateTitle, String updateBody, String updateLink, String alertLink, String alertImage, String rechargeOpen, String rechargeNotes, String paytmMid, String instantRefundNote, String fcmServerKey, String upiPaytm, String upiGooglePay, String upiPhonePe, String verifyEmail, String timerDuration, String walletDiscount, String walletMaxDiscount, String walletDiscountNotes, String playProtect, String playProtectMessage, String testMode, String testDeviceId, String testUserId, String recoveryTutLink, String upiSupportLink, String minDepo, String isDepositOpen, String depositMsg) {
        this.id = id;
        this.upi = upi;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.sabpaisa_settings = sabpaisa_settings;
        this.prirador_appid = prirador_appid;
        this.showAlert = showAlert;
        this.alertTitle = alertTitle;
        this.alertDesc = alertDesc;
        this.alertSkippable = alertSkippable;
        this.versionCode = versionCode;
        this.updateRequired = updateRequired;
        this.updateTitle = updateTitle;
        this.updateBody = updateBody;
        this.updateLink = updateLink;
        this.alertLink = alertLink;
        this.alertImage = alertImage;
        this.rechargeOpen = rechargeOpen;
        this.rechargeNotes = rechargeNotes;
        this.paytmMid = paytmMid;
        this.instantRefundNote = instantRefundNote;
        this.fcmServerKey = fcmServerKey;
        this.upiPaytm = upiPaytm;
        this.upiGooglePay = upiGooglePay;
        this.upiPhonePe = upiPhonePe;
        this.verifyEmail = verifyEmail;
        this.timerDuration = timerDuration;
        this.walletDiscount = walletDiscount;
        this.walletMaxDiscount = walletMaxDiscount;
        this.walletDiscountNotes = walletDiscountNotes;
        this.playProtect = playProtect;
        this.playProtectMessage = playProtectMessage;
        this.testMode = testMode;
        this.testDeviceId = testDeviceId;
        this.testUserId = testUserId;
        this.recoveryTutLink = recoveryTutLink;
        this.upiSupportLink = upiSupportLink;
        this.minDepo = minDepo;
        this.isDepositOpen = isDepositOpen;
        this.depositMsg = depositMsg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpi() {
        return upi;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }

    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }

    public String getNum3() {
        return num3;
    }

    public void setNum3(String num3) {
        this.num3 = num3;
    }

    /**
     * The accessor names keep the field's underscore, mirroring the unannotated JSON key spelling
     * rather than camel case.
     */
    public String getSabpaisa_settings() {
        return sabpaisa_settings;
    }

    public void setSabpaisa_settings(String sabpaisa_settings) {
        this.sabpaisa_settings = sabpaisa_settings;
    }

    public String getPrirador_appid() {
        return prirador_appid;
    }

    public void setPrirador_appid(String prirador_appid) {
        this.prirador_appid = prirador_appid;
    }

    /**
     * Returns the raw text. The same holds for the other flag-like getters (updateRequired,
     * rechargeOpen, verifyEmail, playProtect), so callers compare strings, not booleans.
     */
    public String getShowAlert() {
        return showAlert;
    }

    public void setShowAlert(String showAlert) {
        this.showAlert = showAlert;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertDesc() {
        return alertDesc;
    }

    public void setAlertDesc(String alertDesc) {
        this.alertDesc = alertDesc;
    }

    public String getAlertSkippable() {
        return alertSkippable;
    }

    public void setAlertSkippable(String alertSkippable) {
        this.alertSkippable = alertSkippable;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateRequired() {
        return updateRequired;
    }

    public void setUpdateRequired(String updateRequired) {
        this.updateRequired = updateRequired;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUpdateBody() {
        return updateBody;
    }

    public void setUpdateBody(String updateBody) {
        this.updateBody = updateBody;
    }

    public String getUpdateLink() {
        return updateLink;
    }

    public void setUpdateLink(String updateLink) {
        this.updateLink = updateLink;
    }

    public String getAlertLink() {
        return alertLink;
    }

    public void setAlertLink(String alertLink) {
        this.alertLink = alertLink;
    }

    public String getAlertImage() {
        return alertImage;
    }

    public void setAlertImage(String alertImage) {
        this.alertImage = alertImage;
    }

    public String getRechargeOpen() {
        return rechargeOpen;
    }

    public void setRechargeOpen(String rechargeOpen) {
        this.rechargeOpen = rechargeOpen;
    }

    public String getRechargeNotes() {
        return rechargeNotes;
    }

    public void setRechargeNotes(String rechargeNotes) {
        this.rechargeNotes = rechargeNotes;
    }

    public String getPaytmMid() {
        return paytmMid;
    }

    public void setPaytmMid(String paytmMid) {
        this.paytmMid = paytmMid;
    }

    public String getInstantRefundNote() {
        return instantRefundNote;
    }

    public void setInstantRefundNote(String instantRefundNote) {
        this.instantRefundNote = instantRefundNote;
    }

    public String getFcmServerKey() {
        return fcmServerKey;
    }

    public void setFcmServerKey(String fcmServerKey) {
        this.fcmServerKey = fcmServerKey;
    }

    public String getUpiPaytm() {
        return upiPaytm;
    }

    public void setUpiPaytm(String upiPaytm) {
        this.upiPaytm = upiPaytm;
    }

    public String getUpiGooglePay() {
        return upiGooglePay;
    }

    public void setUpiGooglePay(String upiGooglePay) {
        this.upiGooglePay = upiGooglePay;
    }

    public String getUpiPhonePe() {
        return upiPhonePe;
    }

    public void setUpiPhonePe(String upiPhonePe) {
        this.upiPhonePe = upiPhonePe;
    }

    public String getVerifyEmail() {
        return verifyEmail;
    }

    public void setVerifyEmail(String verifyEmail) {
        this.verifyEmail = verifyEmail;
    }

    public String getTimerDuration() {
        return timerDuration;
    }

    public void setTimerDuration(String timerDuration) {
        this.timerDuration = timerDuration;
    }

    public String getWalletDiscount() {
        return walletDiscount;
    }

    public void setWalletDiscount(String walletDiscount) {
        this.walletDiscount = walletDiscount;
    }

    public String getWalletMaxDiscount() {
        return walletMaxDiscount;
    }

    public void setWalletMaxDiscount(String walletMaxDiscount) {
        this.walletMaxDiscount = walletMaxDiscount;
    }

    public String getWalletDiscountNotes() {
        return walletDiscountNotes;
    }

    public void setWalletDiscountNotes(String walletDiscountNotes) {
        this.walletDiscountNotes = walletDiscountNotes;
    }

    public String getPlayProtect() {
        return playProtect;
    }

    public void setPlayProtect(String playProtect) {
        this.playProtect = playProtect;
    }

    public String getPlayProtectMessage() {
        return playProtectMessage;
    }

    public void setPlayProtectMessage(String playProtectMessage) {
        this.playProtectMessage = playProtectMessage;
    }

    public String getTestMode() {
        return testMode;
    }

    public void setTestMode(String testMode) {
        this.testMode = testMode;
    }

    public String getTestDeviceId() {
        return testDeviceId;
    }

    public void setTestDeviceId(String testDeviceId) {
        this.testDeviceId = testDeviceId;
    }

    public String getTestUserId() {
        return testUserId;
    }

    public void setTestUserId(String testUserId) {
        this.testUserId = testUserId;
    }

    public String getRecoveryTutLink() {
        return recoveryTutLink;
    }

    public void setRecoveryTutLink(String recoveryTutLink) {
        this.recoveryTutLink = recoveryTutLink;
    }

    public String getUpiSupportLink() {
        return upiSupportLink;
    }

    public void setUpiSupportLink(String upiSupportLink) {
        this.upiSupportLink = upiSupportLink;
    }

    public String getMinDepo() {
        return minDepo;
    }

    public void setMinDepo(String minDepo) {
        this.minDepo = minDepo;
    }

    /**
     * The getter name follows the field exactly, giving the doubled prefix getIsDepositOpen.
     */
    public String getIsDepositOpen() {
        return isDepositOpen;
    }

    public void setIsDepositOpen(String isDepositOpen) {
        this.isDepositOpen = isDepositOpen;
    }

    public String getDepositMsg() {
        return depositMsg;
    }

    /**
     * Like every setter here, this replaces the value with no validation. Null is accepted, and
     * Gson skips null fields when serializing unless its instance is built with serializeNulls.
     */
    public void setDepositMsg(String depositMsg) {
        this.depositMsg = depositMsg;
    }
}
