/*
 * Stores one server configuration object as JSON in Prefs and reads its URL and credential fields
 * back out on demand. Every accessor re-reads and re-parses the stored JSON through get(), so
 * values reflect the latest set() call and are null until one has happened. The static formData
 * and formDataRequestBody helpers build the same set of request fields, as plain strings or as
 * OkHttp text/plain parts. They take admin key and secret, device id, version code and method name
 * from here, and add user credentials only when Prefs reports a login.
 */
package com.evrovex.api;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.evrovex.activities.BuildConfig;
import com.evrovex.debug.Print;
import com.evrovex.model.User;
import com.evrovex.utils.Prefs;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Api {

    /**
     * Read only through googleApiKey(), which Base64-decodes it, so the stored value must be
     * Base64 text rather than the raw key.
     */
    static final String GOOGLE_API_KEY = "put your base64 encoded google key here";

    /**
     * Prefs key shared by set() and get(); renaming it leaves any JSON saved under the old key
     * unreachable, and get() would then return null.
     */
    private static final String API = "api";

    /**
     * Values sent under PARAM_METHOD by formData and formDataRequestBody to select the server-side
     * operation.
     */
    public static final String METHOD_SEND_EMAIL = "send_email";
    public static final String METHOD_SIGN_UP= "sign_up";
    public static final String METHOD_SIGN_IN = "sign_in";
    public static final String METHOD_UPDATE_MOBILE = "update_mobile";
    public static final String METHOD_UPDATE_PROFILE = "update_profile";
    public static final String METHOD_DLT_RECHARGE_REQ = "dlt_recharge_req";
    public static final String METHOD_WALLET_TRANS = "wallet_trans";
    public static final String METHOD_PAYMENT_METHODS = "payment_methods";
    public static final String METHOD_GET_WAL_BAL = "get_wal_bal";
    public static final String METHOD_PLAN_CATS = "plan_cats";
    public static final String METHOD_RECHARGE_PLANS = "recharge_plans";
    public static final String METHOD_RECHARGE_REQS = "recharge_reqs";
    public static final String METHOD_APP_SETTINGS = "app_setting";
    public static final String METHOD_CHECK_DOUBLE_DIAMOND_2_STATUS = "check_double_diamond_2_status";
    public static final String METHOD_CHECK_DOUBLE_DIAMOND_STATUS = "check_double_diamond_status";
    public static final String METHOD_UPDATE_TRAN = "update_tran";
    public static final String METHOD_ADD_TRAN = "add_tran";
    public static final String METHOD_UPDATE_RECHARGE_REQ = "update_recharge_req";

    /**
     * Numeric codes; 200, 201, 401, 404, 409 and 500 match standard HTTP status numbers, while
     * 600, 601 and the four-digit ones lie outside the HTTP range.
     */
    public static final int CREATED_SUCCESSFULLY = 201;
    public static final int NOT_FOUND = 404;
    public static final int NOT_VERIFIED = 600;
    public static final int DISABLED = 601;
    public static final int AUTH_FAILED = 401;
    public static final int CONFLICT = 409;
    public static final int OK = 200;
    public static final int ERROR = 500;
    public static final int AUTHENTICATED = 202;
    public static final int ALREADY_JOINED = 5661;
    public static final int UNSUFFICIENT_BAL = 5658;
    public static final int MATCH_FULL = 5657;

    public static final String KEY_MSG = "message";
    public static final String KEY_CODE = "code";
    public static final String ARRAY_DATA = "data";
    public static final String ARRAY_DATA2 = "data2";
    public static final String ARRAY_STATUS = "status";

    public static final String PLAN_NORMAL = "0";
    public static final String PLAN_WEEKLY = "1";
    public static final String PLAN_MONTHLY = "2";
    public static final String PLAN_OTHERS = "3";

    public static final String TYPE_REGULAR = "1";
    public static final String TYPE_SELLER = "2";

    /**
     * In formData these two keys carry the admin login key and secret from the stored
     * configuration, not the user's own credentials, which go under PARAM_USER_API_ID and
     * PARAM_USER_API_PASS.
     */
    public static final String PARAM_UID = "uid";
    public static final String PARAM_PASS = "pass";
    public static final String PARAM_BKUP_CODE = "bkup_code";
    public static final String PARAM_REFERRAL_CODE = "referral_code";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_METHOD = "method";
    public static final String PARAM_DATE = "date";
    public static final String PARAM_TXN_ID = "txn_id";
    public static final String PARAM_TXN_REF = "txn_ref";
    public static final String PARAM_PAYTM_NO = "paytm_no";
    public static final String PARAM_SHOP = "shop";
    public static final String PARAM_UNIT_TYPE = "unit_type";
    public static final String PARAM_FB_PASS = "fb_pass";
    public static final String PARAM_FB_TYPE = "fb_type";
    public static final String PARAM_FB_EMAIL = "fb_email";
    public static final String PARAM_FCM_TOKEN = "fcm_token";
    public static final String PARAM_USER_ID = "user_id";
    public static final String PARAM_USER_API_ID = "user_api_id";
    public static final String PARAM_USER_API_PASS = "user_api_pass";
    public static final String PARAM_USER_PASS = "user_pass";
    public static final String PARAM_MOBILE = "mobile";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_CAT_ID = "cat_id";
    public static final String PARAM_DOUBLE_DIAMOND = "double_diamond";
    public static final String PARAM_DOUBLE_DIAMOND_2 = "double_diamond_2";
    public static final String PARAM_USER_TYPE = "user_type";
    public static final String PARAM_PRICE = "price";
    public static final String PARAM_PRICE_FOR_WALLET = "price_for_wallet";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_AMOUNT = "amount";
    public static final String PARAM_G_NAME = "g_name";
    public static final String PARAM_GST = "gst";
    public static final String PARAM_DATA_LIMIT = "data_limit";
    public static final String PARAM_CREATED_AT = "created_at";
    public static final String PARAM_UPDATED_AT = "updated_at";
    public static final String PARAM_START_INDEX = "start_index";
    public static final String PARAM_ITEM_ID = "item_id";
    public static final String PARAM_P_METHOD = "p_method";
    public static final String PARAM_PID = "pid";
    public static final String PARAM_P_STATUS = "p_status";
    public static final String PARAM_SUBJECT = "subject";
    public static final String PARAM_BODY = "body";
    public static final String PARAM_DIAMOND = "diamond";

    /**
     * Used only to open Prefs and for error logging; each accessor call creates a fresh Prefs from
     * it.
     */
    private final Context context;

    public Api(Context context) {
        this.context = context;
    }

    /**
     * Serializes the whole object and overwrites the previous entry, so fields left null in the
     * argument replace earlier non-null values instead of merging with them.
     */
    public void set (com.evrovex.api.model.Api api) {
        Prefs prefs = new Prefs(context);
        Gson gson = new Gson();
        String apiStr = gson.toJson(api);
        prefs.saveString(API, apiStr);
    }

    /**
     * Returns a new parsed instance on every call, so changing the returned object does not alter
     * what is stored unless it is passed back to set().
     */
    public com.evrovex.api.model.Api get () {
        Prefs prefs = new Prefs(context);
        String apiStr = prefs.getString(API);
        if (apiStr != null) {
            Gson gson = new Gson();
            return gson.fromJson(apiStr, com.evrovex.api.model.Api.class);
        } else {
            // Logs an error and returns null when nothing has been saved yet; every accessor below
            // passes that null on to its caller.
            Print.e(context, "Api is null", "getAPI");
            return null;
        }
    }

    /**
     * This and each accessor below share one pattern: call get() and return one field, or null
     * when no configuration is stored.
     */
    public String baseUrl() {
        com.evrovex.api.model.Api api = get();
        if (api !=null) {
            return api.getBaseUrl();
        } else {
            return null;
        }
    }

    public String userApi() {

        com.evrovex.api.model.Api api = get();
        if (api !=null) {
            return api.getUserApi();
        } else {
            return null;
        }
    }

    public String adminApi() {
        com.evrovex.api.model.Api api = get();
        if (api !=null) {
            String finalApiUrl = api.getAdminApi();
            // Logs the resolved admin URL at debug level on every call.
            Print.d(Api.class.getSimpleName(), "finalApiUrl: " + finalApiUrl);
            return finalApiUrl;
        } else {
            return null;
        }
    }

    public String imageApi() {
        com.evrovex.api.model.Api api = get();
        if (api !=null) {
            return api.getImageApi();
        } else {
            return null;
        }
    }

    public String adminLoginKey() {
        com.evrovex.api.model.Api api = get();
        if (api !=null) {
            return api.getAdminLoginKey();
        } else {
            return null;
        }
    }

    public String adminLoginSecret() {
        com.evrovex.api.model.Api api = get();
        if (api !=null) {
            return api.getAdminLoginSecret();
        } else {
            return null;
        }
    }

    /**
     * Returns the model's urlForPaytm field under a different method name.
     */
    public String urlForPayment() {
        com.evrovex.api.model.Api api = get();
        if (api != null) {
            return api.getUrlForPaytm();
        } else {
            return null;
        }
    }

    public String paytmMid() {
        com.evrovex.api.model.Api api = get();
        if (api != null) {
            return api.getGetPaytmMid();
        } else {
            return null;
        }
    }

    public String razorPayUid() {
        com.evrovex.api.model.Api api = get();
        if (api != null) {
            return api.getRazorPayUid();
        } else {
            return null;
        }
    }

    public String razorPayPass() {
        com.evrovex.api.model.Api api = get();
        if (api != null) {
            return api.getRazorPayPass();
        } else {
            return null;
        }
    }

    /**
     * Static, so it needs no Context or stored configuration; Base64.DEFAULT accepts line breaks,
     * and input that is not valid Base64 makes decode throw IllegalArgumentException.
     */
    public static String googleApiKey() {
        byte[] data = Base64.decode(GOOGLE_API_KEY, Base64.DEFAULT);
        return new String(data, StandardCharsets.UTF_8);
    }

    public String getImgUrl(String imgUrl) {
        // Plain concatenation, e.g. base URL "B" and imgUrl "a.png" give "B/images/mplans/a.png";
        // with no stored configuration baseUrl() returns null and Java concatenation produces
        // "null/images/mplans/a.png".
        return Api.this.baseUrl() + "/images/mplans/" + imgUrl;
    }

    /**
     * Builds the shared fields for a string-valued form request; callers can add their own keys to
     * the returned mutable map.
     */
    public static HashMap<String, String> formData(Context context, String method) {
        HashMap<String, String> formData = new HashMap<>();
        // Each of these two lines builds a new Api and parses the stored JSON separately; a null
        // key or secret is kept as a null map value, since HashMap allows nulls.
        formData.put(PARAM_UID, new com.evrovex.api.Api(context).adminLoginKey());
        formData.put(PARAM_PASS, new com.evrovex.api.Api(context).adminLoginSecret());
        formData.put("device_id", com.evrovex.utils.System.deviceId(context));
        // VERSION_CODE is an int turned into text, e.g. 12 becomes "12".
        formData.put("app_version_code", String.valueOf(BuildConfig.VERSION_CODE));
        formData.put(PARAM_METHOD, method);
        Prefs prefs = new Prefs(context);
        // When logged in, both PARAM_USER_API_ID and PARAM_USER_ID are filled from
        // User.id(context), so the server receives the same source value under two keys.
        if (prefs.isLoggedIn()) {
            formData.put(PARAM_USER_API_ID, User.id(context));
            formData.put(PARAM_USER_API_PASS, User.pass(context));
            formData.put(PARAM_USER_ID, User.id(context));
        }
        return formData;
    }

    /**
     * Same keys and values as formData, but each wrapped as a text/plain RequestBody for multipart
     * requests; the two methods must be changed together to send the same fields.
     */
    public static Map<String, RequestBody> formDataRequestBody(Context context, String method) {
        final RequestBody authIdPart = RequestBody.create(new com.evrovex.api.Api(context).adminLoginKey(),
                MediaType.parse("text/plain"));
        final RequestBody authKeyPassPart = RequestBody.create(new com.evrovex.api.Api(context).adminLoginSecret(),
                MediaType.parse("text/plain"));
        final RequestBody deviceIdPart = RequestBody.create(com.evrovex.utils.System.deviceId(context),
                MediaType.parse("text/plain"));
        final RequestBody versionCodePart = RequestBody.create(String.valueOf(BuildConfig.VERSION_CODE),
                MediaType.parse("text/plain"));
        final RequestBody methodPart = RequestBody.create(method,
                MediaType.parse("text/plain"));
        Map<String, RequestBody> formData = new HashMap<>();
        formData.put(PARAM_UID, authIdPart);
        formData.put(PARAM_PASS, authKeyPassPart);
        formData.put("device_id", deviceIdPart);
        formData.put("app_version_code", versionCodePart);
        formData.put(PARAM_METHOD, methodPart);
        Prefs prefs = new Prefs(context);
        // Same login check as formData; user fields are added as parts only when Prefs reports a
        // logged-in user.
        if (prefs.isLoggedIn()) {
            formData.put(PARAM_USER_API_ID, RequestBody.create(User.id(context),
                    MediaType.parse("text/plain")));
            formData.put(PARAM_USER_API_PASS, RequestBody.create(User.pass(context),
                    MediaType.parse("text/plain")));
            formData.put(PARAM_USER_ID, RequestBody.create(User.id(context),
                    MediaType.parse("text/plain")));
        }
        return formData;
    }
}
