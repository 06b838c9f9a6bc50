package com.evrovex.payments.sabpaisa.utils;

import android.content.Context;

import com.evrovex.utils.Prefs;
import com.evrovex.utils.Vars;

/**
 * Static helpers over Prefs that keep the client txn id of the last SabPaisa payment until its
 * deposit is settled.
 */
public class Memory {

    private static final String KEY_LAST_TXN_ID = "last_sabpaisa_txn_id";

    /**
     * Null clears the saved id.
     */
    public static void saveLastTxnId(Context ctx, String txnId) {
        new Prefs(ctx).saveString(KEY_LAST_TXN_ID, txnId);
    }

    public static String getLastTxnId(Context ctx) {
        return new Prefs(ctx).getString(KEY_LAST_TXN_ID);
    }

    public static boolean isLastTxnIdAvailable(Context ctx) {
        return Vars.isValid(getLastTxnId(ctx));
    }
}
