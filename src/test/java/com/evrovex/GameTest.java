package com.evrovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.activities.initial.SplashActivity;
import com.evrovex.game.acts.GameAct;
import com.evrovex.game.acts.GameWalletAct;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** J34 head/tail betting from the home card, J35 game wallet: deposit, safe, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private StandInBackend backend;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.boot();
        user = backend.find("users", "id", "1");
    }

    private GameAct game() {
        AppHost.signedIn("1");
        AppHost.launch(SplashActivity.class);
        AppHost.await(MainAct.class).findViewById(R.id.btnPlayGame).performClick();
        return AppHost.await(GameAct.class);
    }

    /** The game's database (stubs/database.json at first). */
    private static DatabaseReference db() {
        return FirebaseDatabase.getInstance("https://YOUR_PROJECT_ID-default-rtdb.asia-southeast1.firebasedatabase.app/").getReference();
    }

    /** The value at a path of the game's database, as it is now. */
    private static DataSnapshot read(String path) {
        DataSnapshot[] got = new DataSnapshot[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                got[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        db().child(path).addValueEventListener(listener);
        AppHost.waitFor(() -> got[0] != null);
        db().child(path).removeEventListener(listener);
        return got[0];
    }

    private String field(String key) {
        synchronized (backend) {
            return user.get(key).getAsString();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void betInTheOpenRoundAndGetItsResult() {
        user.addProperty("game_wal_bal", "50");
        user.addProperty("wager_amnt", "100");
        GameAct game = game();
        AppHost.waitFor(() -> game.findViewById(R.id.txtBettingOpen).isShown());

        // a bet above the game balance can't be chosen
        game.findViewById(R.id.txtBetAmnt100).performClick();
        game.findViewById(R.id.layoutHeads).performClick();
        AppHost.settle();
        assertTrue(AppHost.screen().contains("Insufficient balance!"));
        assertEquals(0, read("headtail/bettors").getChildrenCount());

        game.findViewById(R.id.txtBetAmnt10).performClick();
        game.findViewById(R.id.layoutHeads).performClick();
        DataSnapshot bet = read("headtail/bettors/1").getChildren().iterator().next();
        assertEquals("10", bet.child("amnt").getValue(String.class));
        assertEquals("h", bet.child("side").getValue(String.class));
        assertEquals("1", bet.child("uid").getValue(String.class));
        assertEquals("40.0", text(game, R.id.txtWalBal));

        // the game's server closes the round: heads won; the stake comes back with 94% of it
        Map<String, Object> result = new HashMap<>();
        result.put("headtail/rounds/1/is_open", "0");
        result.put("headtail/rounds/1/winner", "h");
        result.put("headtail/rounds/1/tm_end", String.valueOf(System.currentTimeMillis()));
        db().updateChildren(result);
        AppHost.waitFor(() -> field("game_wal_bal").equals("59.4") && field("wager_amnt").equals("90"));
        assertEquals("59.4", text(game, R.id.txtWalBal));
    }

    @Test
    public void gameWalletDepositSafeAndWithdraw() {
        game().findViewById(R.id.btnWallet).performClick();
        GameWalletAct wallet = AppHost.await(GameWalletAct.class);

        // ₹500 plan with 10% extra, from the shop wallet (₹950 after the due balance)
        wallet.findViewById(R.id.btnAddBal).performClick();
        Dialog add = AppHost.awaitDialog(R.id.listDepoPlans);
        ViewGroup plans = add.findViewById(R.id.listDepoPlans);
        AppHost.waitFor(() -> plans.getChildCount() == 2);
        plans.getChildAt(1).findViewById(R.id.layoutAmnt).performClick();
        add.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitFor(() -> add.findViewById(R.id.layoutSuccess).isShown());
        add.findViewById(R.id.btnBack).performClick();
        AppHost.waitFor(() -> text(wallet, R.id.txtGameWalBal).equals("550"));
        assertEquals("450", field("wallet_bal"));

        wallet.findViewById(R.id.btnSafe).performClick();
        Dialog safe = AppHost.awaitDialog(R.id.btnTakeIn);
        ((EditText) safe.findViewById(R.id.fieldAmnt)).setText("50");
        safe.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitFor(() -> safe.findViewById(R.id.txtSuccess).isShown());
        safe.findViewById(R.id.btnTakeOut).performClick();
        ((EditText) safe.findViewById(R.id.fieldAmnt)).setText("20");
        safe.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitFor(() -> safe.findViewById(R.id.txtSuccess).isShown());
        assertEquals("30.0", field("safe_amnt"));
        safe.findViewById(R.id.btnBack).performClick();
        AppHost.waitFor(() -> text(wallet, R.id.txtGameWalBal).equals("520.0"));

        wallet.findViewById(R.id.btnWithdraw).performClick();
        Dialog options = AppHost.awaitDialog(R.id.btnShopWallet);
        AppHost.waitFor(() -> options.findViewById(R.id.btnShopWallet).isShown());
        options.findViewById(R.id.btnShopWallet).performClick();
        Dialog withdraw = AppHost.awaitDialog(R.id.fieldAmnt);
        ((EditText) withdraw.findViewById(R.id.fieldAmnt)).setText("50");
        withdraw.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Minimum withdraw is \u20b9100", text(withdraw, R.id.txtError));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) withdraw.findViewById(R.id.fieldAmnt)).setText("200");
        withdraw.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitFor(() -> withdraw.findViewById(R.id.layoutSuccess).isShown());
        withdraw.findViewById(R.id.btnBack).performClick();
        ViewGroup withdrawals = wallet.findViewById(R.id.listItems);
        AppHost.waitFor(() -> withdrawals.getChildCount() == 1);
        assertEquals("\u20b9200", ((TextView) withdrawals.getChildAt(0).findViewById(R.id.txtAmnt)).getText().toString());
        assertEquals("320", text(wallet, R.id.txtGameWalBal));
        assertEquals("650", field("wallet_bal"));
    }
}
