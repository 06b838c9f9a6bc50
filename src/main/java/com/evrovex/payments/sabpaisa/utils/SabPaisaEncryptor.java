package com.evrovex.payments.sabpaisa.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the "key=value&..." data sent to SabPaisa: AES/CBC/PKCS5Padding with the merchant's
 * auth key and IV, then Base64 without line breaks. SabPaisaDecryptor reverses it.
 */
public class SabPaisaEncryptor {

    // Placeholders like MainAct's YOUR_CLIENT_CODE; the merchant's 16-byte key and IV go here.
    static final String AUTH_KEY = "YOUR_AUTHKEY_16B";
    static final String AUTH_IV = "YOUR_AUTH_IV_16B";

    public static String encrypt(String data) throws GeneralSecurityException {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(AUTH_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AUTH_IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
