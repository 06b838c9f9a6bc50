/*
 * Shared constants for the app: login provider codes, activity request codes, Intent extra and
 * form keys, plan category and payment status codes, and numeric ids for payment methods. Most
 * codes are strings, so comparisons elsewhere use equals against these values rather than numeric
 * checks. Balance, for example, passes the deposit amount and chosen terminal to AddDepoAct under
 * KEY_AMOUNT and KEY_TERMINAL. One field is left mutable for a value set at runtime.
 */
package com.evrovex.utils;

import java.io.Serializable;

public class Const implements Serializable {

    public static final String MSG_ERROR = "Something went wrong";
    /**
     * Login provider type codes, kept as strings "1" to "4".
     */
    public static final String TYPE_GOO = "1";
    public static final String TYPE_FB = "2";
    public static final String TYPE_VK = "3";
    public static final String TYPE_TWT = "4";
    /**
     * Request codes for image picking and the storage permission request; they must differ from
     * other request codes used in the same activity.
     */
    public static final int RC_PICK_IMAGE = 100;
    public static final int RC_RW_EXTERNAL_STORAGE = 102;

    /**
     * Extra and parameter keys: sender and receiver must use the same constant, or the value is
     * silently missing.
     */
    public static final String KEY_DEPO_ID = "depo_id";
    public static final String KEY_TERMINAL = "terminal";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_TXN_ID = "txn_id";
    public static final String KEY_DOWNLOAD = "download";
    public static final String KEY_FCM_TOKEN = "fcm_token";


    /**
     * Plan category codes. "1" and "3" are both double types, and "2" is not double, so a check
     * for double plans has to accept both double values.
     */
    public static final String PLAN_CAT_TYPE_DOUBLE = "1";
    public static final String PLAN_CAT_TYPE_DOUBLE_2 = "3";
    public static final String PLAN_CAT_TYPE_NOT_DOUBLE = "2";

    public static final String KEY_DATA = "data";
    public static final String KEY_SHOW_WALLET = "show_wallet";
    /**
     * Payment status codes as strings: "1" paid, "0" unpaid, "9" failed.
     */
    public static final String PAYMENT_PAID = "1";
    public static final String PAYMENT_UNPAID = "0";
    public static final String PAYMENT_FAILED = "9";

    public static final String KEY_MR_ORDER = "mr_order";
    public static final String KEY_MR_PLAN = "mr_plan";
    public static final String KEY_RECENTLY_ADDED_AMOUNT = "recently_added_amount";

    public static final String APP_LINK = "https://games.example/";

    public static final String KEY_REFERRAL_CODE = "referral_code";
    public static final String KEY_TOTAL_WALLET_BAL = "total_wallet_bal";
    public static final String KEY_NAME = "name";
    public static final String KEY_AGE = "age";
    public static final String KEY_OTP = "otp";
    public static final String KEY_TITLE = "title";
    public static final String KEY_UID = "uid";
    public static final String KEY_PASS = "pass";
    public static final String KEY_PLAN = "plan";
    public static final String KEY_IN_GAME_NAME = "in_game_name";
    public static final String KEY_PLAN_ID = "plan_id";
    public static final String KEY_CAT = "cat";

    /**
     * Payment method ids numbered 1 to 7; each must stay distinct, or two methods become
     * indistinguishable.
     */
    public static final int RAZOR_PAY = 1;
    public static final int PAYTM = 2;
    public static final int GOOGLE_PAY = 3;
    public static final int PHONEPE = 4;
    public static final int PAYTM_WALLET = 5;
    public static final int WALLET = 6;
    public static final int UPI_PAYMENT = 7;

    /**
     * The only non-final field, so it can be reassigned at runtime; it starts empty.
     */
    public static String SERVER_URL_FOR_PAYTM = "";
}
