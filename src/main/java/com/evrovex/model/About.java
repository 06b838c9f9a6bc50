/*
 * Holds the app's descriptive details. Gson maps each snake_case JSON key, such as app_name or
 * app_privacy_policy, onto a camelCase field. All eight values are plain strings with paired
 * getters and setters. No field is checked, trimmed or derived, so a key missing from the JSON
 * leaves its field null.
 */
package com.evrovex.model;

import com.google.gson.annotations.SerializedName;

public class About {

    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_email")
    private String appEmail;
    @SerializedName("app_author")
    private String appAuthor;
    @SerializedName("app_contact")
    private String appContact;
    @SerializedName("app_website")
    private String appWebsite;
    /**
     * The key app_description fills appDesc and app_developed_by fills appDeveloper. Because the
     * field names differ from the keys, renaming a field does not change parsing, but editing an
     * annotation changes which key is read.
     */
    @SerializedName("app_description")
    private String appDesc;
    @SerializedName("app_developed_by")
    private String appDeveloper;
    @SerializedName("app_privacy_policy")
    private String appPrivacyPolicy;

    /**
     * Gson can build an instance through this no-argument constructor and then fill the fields by
     * reflection.
     */
    public About() {
    }

    public About(String appName, String appEmail, String appAuthor, String appContact, String appWebsite, String appDesc, String appDeveloper, String appPrivacyPolicy) {
        this.appName = appName;
        this.appEmail = appEmail;
        this.appAuthor = appAuthor;
        this.appContact = appContact;
        this.appWebsite = appWebsite;
        this.appDesc = appDesc;
        this.appDeveloper = appDeveloper;
        this.appPrivacyPolicy = appPrivacyPolicy;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppEmail() {
        return appEmail;
    }

    public void setAppEmail(String appEmail) {
        this.appEmail = appEmail;
    }

    public String getAppAuthor() {
        return appAuthor;
    }

    public void setAppAuthor(String appAuthor) {
        this.appAuthor = appAuthor;
    }

    public String getAppContact() {
        return appContact;
    }

    public void setAppContact(String appContact) {
        this.appContact = appContact;
    }

    public String getAppWebsite() {
        return appWebsite;
    }

    public void setAppWebsite(String appWebsite) {
        this.appWebsite = appWebsite;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getAppDeveloper() {
        return appDeveloper;
    }

    public void setAppDeveloper(String appDeveloper) {
        this.appDeveloper = appDeveloper;
    }

    public String getAppPrivacyPolicy() {
        return appPrivacyPolicy;
    }

    public void setAppPrivacyPolicy(String appPrivacyPolicy) {
        this.appPrivacyPolicy = appPrivacyPolicy;
    }
}
