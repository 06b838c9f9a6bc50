/*
 * Holds the server URLs, payment identifiers and admin login strings that the Api helper saves to
 * and reads from Prefs as JSON. Gson fills it through the no-argument constructor and writes and
 * reads its private fields directly.
 */
package com.evrovex.api.model;

public class Api {

    /**
     * With no renaming annotations, Gson uses these field names as JSON keys, so renaming a field
     * makes values already saved under the old name load as null.
     */
    private String baseUrl;
    private String userApi;
    private String adminApi;
    private String imageApi;
    private String urlForPaytm;
    private String getPaytmMid;
    private String razorPayUid;
    private String razorPayPass;
    private String adminLoginKey;
    private String adminLoginSecret;

    /**
     * Lets Gson create an instance before setting fields during fromJson.
     */
    public Api() {
    }

    /**
     * All ten parameters are Strings, so the compiler cannot catch arguments passed in the wrong
     * order; each is stored unchanged.
     */
    public Api(String baseUrl,
               String userApi,
               String adminApi,
               String imageApi,
               String urlForPaytm,
               String getPaytmMid,
               String razorPayUid,
               String razorPayPass,
               String adminLoginKey,
               String adminLoginSecret) {
        this.baseUrl = baseUrl;
        this.userApi = userApi;
        this.adminApi = adminApi;
        this.imageApi = imageApi;
        this.urlForPaytm = urlForPaytm;
        this.getPaytmMid = getPaytmMid;
        this.razorPayUid = razorPayUid;
        this.razorPayPass = razorPayPass;
        this.adminLoginKey = adminLoginKey;
        this.adminLoginSecret = adminLoginSecret;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUserApi() {
        return userApi;
    }

    public void setUserApi(String userApi) {
        this.userApi = userApi;
    }

    public String getAdminApi() {
        return adminApi;
    }

    public void setAdminApi(String adminApi) {
        this.adminApi = adminApi;
    }

    public String getImageApi() {
        return imageApi;
    }

    public void setImageApi(String imageApi) {
        this.imageApi = imageApi;
    }

    public String getUrlForPaytm() {
        return urlForPaytm;
    }

    public void setUrlForPaytm(String urlForPaytm) {
        this.urlForPaytm = urlForPaytm;
    }

    /**
     * The doubled prefix comes from the field name getPaytmMid, which is also the JSON key Gson
     * uses for this value.
     */
    public String getGetPaytmMid() {
        return getPaytmMid;
    }

    public void setGetPaytmMid(String getPaytmMid) {
        this.getPaytmMid = getPaytmMid;
    }

    public String getRazorPayUid() {
        return razorPayUid;
    }

    public void setRazorPayUid(String razorPayUid) {
        this.razorPayUid = razorPayUid;
    }

    public String getRazorPayPass() {
        return razorPayPass;
    }

    public void setRazorPayPass(String razorPayPass) {
        this.razorPayPass = razorPayPass;
    }

    public String getAdminLoginKey() {
        return adminLoginKey;
    }

    public void setAdminLoginKey(String adminLoginKey) {
        this.adminLoginKey = adminLoginKey;
    }

    public String getAdminLoginSecret() {
        return adminLoginSecret;
    }

    public void setAdminLoginSecret(String adminLoginSecret) {
        this.adminLoginSecret = adminLoginSecret;
    }
}
