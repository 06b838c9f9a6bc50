/*
 * Opens the add-balance dialog and, when it reports back, saves the returned app wallet and game
 * wallet balances and then refreshes the given label from the stored game balance.
 */
package com.evrovex.game.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrovex.debug.Print;
import com.evrovex.game.frags.AddGameBalFrag;
import com.evrovex.utils.Alerts;
import com.evrovex.utils.Prefs;

import in.staria.R;

import org.json.JSONException;

public class CommMethods {


    public static void showBalDepoOpts(
            Context ctx,
            AppCompatActivity appCompatActivity,
            TextView textViewToShowBalance
    ) {
        AddGameBalFrag addGameBalFrag = new AddGameBalFrag();

        addGameBalFrag.show(
                appCompatActivity.getSupportFragmentManager(),
                ctx.getString(
                        R.string.add_bal
                )
        );
        // A null result is ignored, so the stored balances and the label stay as they were.
        addGameBalFrag.setOnCompleteListener(jsonObject -> {
            if (jsonObject != null) {
                try {
                    // Both keys are read before anything is saved, so a missing key throws before
                    // either balance is written and storage never ends up half updated.
                    String appWalBal = jsonObject.getString("wallet_bal");
                    String gameWalBal = jsonObject.getString("game_wal_bal");
                    new Prefs(ctx).saveWalletBal(appWalBal);
                    GameMemory.saveGameWalletBal(ctx, gameWalBal);
                    // The label reads the value back through GameMemory instead of using
                    // gameWalBal directly, so it shows what was actually stored.
                    textViewToShowBalance.setText(
                            GameMemory.getGameWalletBalStr(
                                    ctx
                            )
                    );
                } catch (JSONException je) {
                    // On a parse failure the message is logged and shown as a toast, and the label
                    // keeps its previous text.
                    Print.e(
                            ctx,
                            je.getMessage(),
                            "showBalDepoOpts"
                    );
                    Alerts.toast(
                            ctx,
                            je.getMessage()
                    );
                }
            }
        });
    }
}
