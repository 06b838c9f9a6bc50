/*
 * Builds three credential strings, each by appending a fixed suffix to the matching prefix field
 * in Keys.
 */
package com.evrovex.security;

public class FirebaseAuth {

    public static String email() {
        return Keys.EMAIL + "PdnxweHs9cn58";
    }

    public static String pass() {
        return Keys.PASS + "YGJQRHR3";
    }

    public static String key() {
        return Keys.KEY + "8=";
    }

}
