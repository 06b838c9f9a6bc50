/*
 * Form input checks plus a six-digit code generator; each check tests only length or a simple
 * prefix or pattern, and null input throws.
 */
package com.evrovex.utils;

import android.util.Patterns;

import java.security.SecureRandom;

public class Validation {

    /**
     * Returns true when the input is longer than 9 characters and starts with 6, 7, 8 or 9; no
     * character after the first is checked.
     */
    public static boolean mobile(String phone) {
        boolean value = false;
        if (phone.length() > 9) {
            String[] arr = {"6", "7", "8", "9"};
            for (int i = 0; i < arr.length; i++)
                if (phone.startsWith(arr[i]))
                    return true;
        }
        return value;
    }

    public static boolean email(String email) {
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean password(String password) {
        return password.length() > 5;
    }

    public static boolean pin(String pin) {
        return pin.length() > 3;
    }

    public static boolean name(String name) {
        return name.length() > 3;
    }

    public static String generateOTP() {
        SecureRandom random = new SecureRandom();
        return String.format("%06d", random.nextInt(999999));
    }
}
