package com.evrovex.payments.sabpaisa.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Decrypts SabPaisa's answers back to "key=value&..." text; the inverse of
 * SabPaisaEncryptor.encrypt, with the same key and IV.
 */
public class SabPaisaDecryptor {

    public static String decrypt(String data) throws GeneralSecurityException {
        byte[] decrypted = SabPaisaEncryptor.cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
