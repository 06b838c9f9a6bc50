package com.evrovex.utils;

/**
 * Checks and clean-up of order-form input: mobile numbers, social-account ids (account types
 * "1" Google, "2" Facebook, "3" VK, "4" X), backup codes, and name masking.
 */
public class Inputs {

    /**
     * Exactly 10 digits, with Validation.mobile's leading 6-9.
     */
    public static boolean validMobile(String mobile) {
        return mobile.matches("\\d{10}") && Validation.mobile(mobile);
    }

    /**
     * True when the id is typed as a number (digits, optionally after "+"), so errors can say
     * "mobile number" instead of "email".
     */
    public static boolean isUidIsMobiNum(String uid) {
        return uid.matches("\\+?\\d+");
    }

    /**
     * A Google account is an email address.
     */
    public static boolean isValGooUid(String uid) {
        return Validation.email(uid);
    }

    /**
     * Facebook, VK and X accept an email address or a mobile number.
     */
    public static boolean isValFbUid(String uid) {
        return Validation.email(uid) || validMobile(uid);
    }

    public static boolean isValVKUid(String uid) {
        return isValFbUid(uid);
    }

    public static boolean isValTwtUid(String uid) {
        return isValFbUid(uid);
    }

    /**
     * Spaces are ignored. X ("4") backup codes are 12 letters or digits; the others are 8
     * digits.
     */
    public static boolean isValidBackupCode(String code, String accType) {
        String c = code.replaceAll("\\s", "");
        return "4".equals(accType) ? c.matches("[A-Za-z0-9]{12}") : c.matches("\\d{8}");
    }

    /**
     * Trims and drops characters outside the Basic Multilingual Plane (emoji and the like) before
     * free text is sent to the server. JSON text stays valid.
     */
    public static String recheck(String text) {
        return text.replaceAll("[^\\u0000-\\uFFFF]", "").trim();
    }

    /**
     * Keeps the first and last character and stars the rest, e.g. "Rahul" gives "R***l". Names
     * under 3 characters are kept; null gives "".
     */
    public static String maskString(String text) {
        if (text == null) return "";
        if (text.length() < 3) return text;
        StringBuilder sb = new StringBuilder().append(text.charAt(0));
        for (int i = 1; i < text.length() - 1; i++) sb.append('*');
        return sb.append(text.charAt(text.length() - 1)).toString();
    }
}
