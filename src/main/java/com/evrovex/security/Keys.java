/*
 * Holds the prefix fragments that FirebaseAuth completes; the fields are public and not final.
 */
package com.evrovex.security;

public class Keys {

    public static String EMAIL = "woNDfHrCgUh";
    public static String PASS = "YUPCgMKD";
    public static String KEY = "Oz";
}
