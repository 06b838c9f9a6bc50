package com.evrovex.dev_settings;

import android.content.Context;

import com.google.gson.Gson;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;

/**
 * Stored as Gson JSON under the "dev_settings" preference. The field names are the JSON keys, so
 * renaming a field drops its saved value on the next read.
 */
public class DevSettings {
    private String test_mode;
    private String testers;
    private String otp_test_mode;
    private String otp_test_nums; // "1234,5678,..."

    /**
     * Passing null clears the stored settings by saving "".
     */
    public static void save(Context context, DevSettings devSettings) {
        if (devSettings != null) {
            String jsonStr = new Gson().toJson(devSettings);
            save(context, jsonStr);
        } else {
            save(context, "");
        }
    }

    /**
     * A string that fails Vars.isValid is stored as "", so get() then falls back to an empty
     * DevSettings.
     */
    public static void save(Context context, String jsonObjectString) {
        if (Vars.isValid(jsonObjectString)) {
            new Prefs(context).saveString("dev_settings", jsonObjectString);
        } else {
            new Prefs(context).saveString("dev_settings", "");
        }
    }

    /**
     * Reads preferences on every call. If the stored string fails Vars.isValid, this returns an
     * instance with all fields null.
     */
    public static DevSettings get(Context context) {
        String itemStr = new Prefs(context).getString("dev_settings");
        if (Vars.isValid(itemStr)) {
            return new Gson().fromJson(itemStr, DevSettings.class);
        }
        return new DevSettings();
    }

    /**
     * Checks if a specific number exists in the stored OTP test numbers.
     *
     * @param context The current context.
     * @param num The phone number to check.
     * @return true if the number exists in the OTP test numbers; false otherwise.
     */
    public static boolean isNumExistsInOtpTestNums(Context context, String num) {
        // Returns false when the stored list or num is null or empty.
        String otpTestNums = DevSettings.get(context).getOtp_test_nums();

        if (otpTestNums == null || num == null || otpTestNums.isEmpty() || num.isEmpty()) {
            return false; // Return false if the list or the number is null or empty
        }

        // Split and trim the OTP test numbers
        String[] idArray = otpTestNums.split(",");
        for (String id : idArray) {
            if (id.trim().equals(num.trim())) {
                return true; // Return true if the num is found
            }
        }
        return false; // Return false if the num is not found
    }


    // Constructors, getters, and setters
    public DevSettings() {}

    public DevSettings(String test_mode, String testers, String otp_test_mode, String otp_test_nums) {
        this.test_mode = test_mode;
        this.testers = testers;
        this.otp_test_mode = otp_test_mode;
        this.otp_test_nums = otp_test_nums;
    }

    public String getTest_mode() { return test_mode; }

    public void setTest_mode(String test_mode) { this.test_mode = test_mode; }

    public String getTesters() { return testers; }

    public void setTesters(String testers) { this.testers = testers; }

    public String getOtp_test_mode() { return otp_test_mode; }

    public void setOtp_test_mode(String otp_test_mode) { this.otp_test_mode = otp_test_mode; }

    public String getOtp_test_nums() { return otp_test_nums; }

    public void setOtp_test_nums(String otp_test_nums) { this.otp_test_nums = otp_test_nums; }
}
