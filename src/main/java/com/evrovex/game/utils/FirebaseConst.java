/*
 * Constants naming the Realtime Database address and the node names under which game rounds,
 * bettors and the current round are stored.
 */
package com.evrovex.game.utils;

import java.io.Serializable;

public class FirebaseConst implements Serializable {
    public static final String CONTAINER_PARENT = "headtail";
    public static final String DB_URL = "https://YOUR_FIREBASE_PROJECT_ID-default-rtdb.asia-southeast1.firebasedatabase.app/";
    public static final String CONTAINER_ROUNDS = "rounds";
    public static final String CONTAINER_BETTORS = "bettors";
    public static final String CONTAINER_CURRENT_ROUND = "current_round";
}
