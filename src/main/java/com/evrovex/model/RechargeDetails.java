/*
 * Holds ten string values for one recharge request as a mutable bean, with a getter and setter per
 * field and an all-arguments constructor that fills them in one call. Nothing is checked or
 * changed on the way in or out, so each getter returns exactly what was last stored, null
 * included.
 */
package com.evrovex.model;

public class RechargeDetails {
    private String providedName;
    private String providedMobile;
    private String providedMobile2;
    private String providedPid;
    private String email;
    private String pass;
    private String inGameName;
    private String recoveryCode;
    /**
     * Separate from providedMobile and providedMobile2: each of the three has its own accessor
     * pair and constructor slot, so setting one never changes the others.
     */
    private String mobile;
    private String paytmOrUpi;

    /**
     * Leaves every field null until a setter runs, so any getter called first returns null.
     */
    public RechargeDetails() {

    }

    /**
     * All ten parameters are Strings, so arguments passed in the wrong order still compile and end
     * up in the wrong fields. Match this parameter order, which is not the assignment order below:
     * providedMobile2 comes before providedPid here.
     */
    public RechargeDetails(String providedName, String providedMobile, String providedMobile2, String providedPid, String email, String pass, String inGameName, String recoveryCode, String mobile, String paytmOrUpi) {
        this.providedName = providedName;
        this.providedMobile = providedMobile;
        this.providedPid = providedPid;
        this.providedMobile2 = providedMobile2;
        this.email = email;
        this.pass = pass;
        this.inGameName = inGameName;
        this.recoveryCode = recoveryCode;
        this.mobile = mobile;
        this.paytmOrUpi = paytmOrUpi;
    }

    public String getProvidedName() {
        return providedName;
    }

    public void setProvidedName(String providedName) {
        this.providedName = providedName;
    }

    public String getProvidedMobile() {
        return providedMobile;
    }

    public void setProvidedMobile(String providedMobile) {
        this.providedMobile = providedMobile;
    }

    public String getProvidedMobile2() {
        return providedMobile2;
    }

    public void setProvidedMobile2(String providedMobile2) {
        this.providedMobile2 = providedMobile2;
    }

    public String getProvidedPid() {
        return providedPid;
    }

    public void setProvidedPid(String providedPid) {
        this.providedPid = providedPid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getInGameName() {
        return inGameName;
    }

    public void setInGameName(String inGameName) {
        this.inGameName = inGameName;
    }

    public String getRecoveryCode() {
        return recoveryCode;
    }

    public void setRecoveryCode(String recoveryCode) {
        this.recoveryCode = recoveryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPaytmOrUpi() {
        return paytmOrUpi;
    }

    public void setPaytmOrUpi(String paytmOrUpi) {
        this.paytmOrUpi = paytmOrUpi;
    }
}
