/*
 * Stores game money state through Prefs. The wallet, safe and wager amounts live as strings on the
 * stored User object, while the UPI id, the last played wager amount and two flags live under
 * their own preference keys. Each double overload converts its value with String.valueOf and hands
 * it to the String form, and each Dbl getter parses the stored string back. Every call builds a
 * new Prefs, so this class keeps no state of its own.
 */
package com.evrovex.game.utils;

import android.content.Context;

import com.evrovex.model.User;
import com.evrovex.utils.Prefs;

public class GameMemory {


    /**
     * Loads the whole stored User, changes only the game balance and saves the User back, so its
     * other fields keep the values they were loaded with.
     */
    public static void saveGameWalletBal(Context ctx, String bal) {
        User user = new Prefs(ctx).getUser();
        user.setGameWalBal(bal);
        new Prefs(ctx).saveUser(user);
    }

    public static void saveGameWalletBal(Context ctx, double bal) {
        // String.valueOf writes 50 as "50.0", so the stored text can differ in format from what
        // the server sends.
        saveGameWalletBal(ctx, String.valueOf(bal));
    }

    public static String getGameWalletBalStr(Context ctx) {
        return new Prefs(ctx).getUser().getGameWalBal();
    }

    /**
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * if the stored value is null.
     */
    public static double getGameWalletBalDbl(Context ctx) {
        return Double.parseDouble(getGameWalletBalStr(ctx));
    }

    public static void saveSafeAmnt(Context ctx, String bal) {
        User user = new Prefs(ctx).getUser();
        user.setSafeAmnt(bal);
        new Prefs(ctx).saveUser(user);
    }

    public static void saveSafeAmnt(Context ctx, double bal) {
        saveSafeAmnt(ctx, String.valueOf(bal));
    }

    public static String getSafeAmntStr(Context ctx) {
        return new Prefs(ctx).getUser().getSafeAmnt();
    }

    public static double getSafeAmntDbl(Context ctx) {
        return Double.parseDouble(getSafeAmntStr(ctx));
    }

    public static void saveWagerAmnt(Context ctx, String bal) {
        User user = new Prefs(ctx).getUser();
        user.setWagerAmnt(bal);
        new Prefs(ctx).saveUser(user);
    }

    public static void saveWagerAmnt(Context ctx, double bal) {
        saveWagerAmnt(ctx, String.valueOf(bal));
    }

    public static String getWagerAmntStr(Context ctx) {
        return new Prefs(ctx).getUser().getWagerAmnt();
    }

    public static double getWagerAmntDbl(Context ctx) {
        return Double.parseDouble(getWagerAmntStr(ctx));
    }

    /**
     * Kept under its own preference key, outside the User object that the balance methods rewrite.
     */
    public static void saveUpiId(Context ctx, String upiId) {
        new Prefs(ctx).saveString(
                "upi_id_to_receive_game_money",
                upiId
        );
    }

    public static String getUpiId(Context ctx) {
        return new Prefs(ctx).getString("upi_id_to_receive_game_money");
    }

    /**
     * Replaces the previously stored amount; it does not add to it.
     */
    public static void updateLastPlayedAmntForWager(Context ctx, double amnt) {
        new Prefs(ctx).saveDouble(
                "played_amnt_for_wager",
                amnt
        );
    }

    public static double getLastPlayedAmntForWager(Context ctx) {
        return new Prefs(ctx).getDouble(
                "played_amnt_for_wager"
        );
    }

    /**
     * Read back by isWagerAmntDeductionRequired under the same key.
     */
    public static void saveIsWagerAmntDeductionRequired(Context ctx, boolean isRequired) {
        new Prefs(ctx).saveBoolean(
                "wager_amnt_deduction_required",
                isRequired
        );
    }

    public static boolean isWagerAmntDeductionRequired(Context ctx) {
        return new Prefs(ctx).getBoolean(
                "wager_amnt_deduction_required"
        );
    }

    public static void updateLiveInGameBalance(Context ctx, double amnt) {
        new Prefs(ctx).saveDouble(
                "game_in_game_bal",
                amnt
        );
    }

    public static double getLiveInGameBalance(Context ctx) {
        return new Prefs(ctx).getDouble(
                "game_in_game_bal"
        );
    }

    public static void saveIsLiveInGameBalanceUpdateRequired(Context ctx, boolean isRequired) {
        new Prefs(ctx).saveBoolean(
                "game_in_game_bal_u_req",
                isRequired
        );
    }


    /**
     * Reads the flag written by saveIsLiveInGameBalanceUpdateRequired under the same key.
     */
    public static boolean isInLiveGameBalanceUpdateRequired(Context ctx) {
        return new Prefs(ctx).getBoolean(
                "game_in_game_bal_u_req"
        );
    }
}
