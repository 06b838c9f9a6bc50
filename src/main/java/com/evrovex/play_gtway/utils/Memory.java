/*
 * Keeps the in-progress Play Store purchase in shared preferences so it survives a restart: the
 * last product id and its currency, plus an unfinished coin transaction stored as JSON. Each
 * accessor builds a fresh Prefs from the context, so all methods share state only through the
 * stored keys. A recheck is reported as required when both product values are present. The
 * transaction is written with Gson and read back with Gson into CoinTran.
 */
package com.evrovex.play_gtway.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.evrovex.coins.models.CoinTran;
import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;

public class Memory {

    // Google Play Store

    public static void saveLastUsedPlayProductId(Context ctx, String playProdId) {
        new Prefs(ctx).saveString("last_used_play_prod_id", playProdId);
    }

    public static String getLastUsedPlayProductId(Context ctx) {
        return new Prefs(ctx).getString("last_used_play_prod_id");
    }

    /**
     * The argument is stored under the currency key despite its parameter name, and
     * getLastUsedPlayProductCurrency reads it back.
     */
    public static void saveLastUsedPlayProductCurrency(Context ctx, String playProdId) {
        new Prefs(ctx).saveString("last_used_play_prod_currency", playProdId);
    }

    public static String getLastUsedPlayProductCurrency(Context ctx) {
        return new Prefs(ctx).getString("last_used_play_prod_currency");
    }

    /**
     * Both stored values must pass Vars.isValid, so a saved product id with no currency does not
     * trigger a recheck.
     */
    public static boolean isPlayPurchaseRecheckRequired(Context ctx) {
        String prodId = getLastUsedPlayProductId(ctx);
        String currency = getLastUsedPlayProductCurrency(ctx);
        return Vars.isValid(prodId, currency);
    }

    /**
     * A null transaction overwrites the key with an empty string instead of removing it.
     */
    public static void saveUnfinishedCoinTran(Context ctx, CoinTran coinTran) {
        if (coinTran != null) {
            // Convert the object to a JSON string
            Gson gson = new Gson();
            String jsonString = gson.toJson(coinTran);
            new Prefs(ctx).saveString("unfinished_coin_tran", jsonString);
        } else {
            new Prefs(ctx).saveString("unfinished_coin_tran", "");
        }
    }

    public static CoinTran getUnfinishedCoinTran(Context ctx) {
        String coinTranStr = new Prefs(ctx).getString("unfinished_coin_tran");
        // Only a value that passes Vars.isValid is parsed; otherwise the caller gets null.
        if (Vars.isValid(coinTranStr)) {
            // Convert the JSON string back to an object
            Gson gson = new Gson();
            return gson.fromJson(coinTranStr, CoinTran.class);
        } else {
            return null;
        }
    }
}
