/*
 * Decodes a Base64 string with Android's default flags and reads the resulting bytes as UTF-8
 * text.
 */
package com.evrovex.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class PreWbKey {

    public static String get(String str) {
        byte[] decodedBytes = Base64.decode(str, Base64.DEFAULT);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
}
