package com.evrovex;

import static com.evrovex.AppHost.field;
import static com.evrovex.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.game.acts.GameAct;
import com.evrovex.game.acts.GameWalletAct;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Head/tail betting from the home card, game wallet: deposit, safe, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private StandInBackend backend;
    /**
     * The live user-1 record whose game_wal_bal, wager_amnt and wallet_bal the app reads and
     * writes.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.boot();
        user = backend.find("users", "id", "1");
    }

    /**
     * Opens the game from the home screen's card, signed in as user 1.
     */
    private GameAct game() {
        AppHost.startSignedIn("1").findViewById(R.id.btnPlayGame).performClick();
        return AppHost.await(GameAct.class);
    }

    /** The game's server closes this round: heads won. */
    private static Map<String, Object> headsWon(int round) {
        // The keys are paths from the database root, so a single updateChildren call writes all
        // three fields of the round in one update.
        Map<String, Object> result = new HashMap<>();
        result.put("headtail/rounds/" + round + "/is_open", "0");
        result.put("headtail/rounds/" + round + "/winner", "h");
        result.put("headtail/rounds/" + round + "/tm_end", String.valueOf(System.currentTimeMillis()));
        return result;
    }

    /** The game's database (stubs/database.json at first). */
    private static DatabaseReference db() {
        return FirebaseDatabase.getInstance("https://YOUR_PROJECT_ID-default-rtdb.asia-southeast1.firebasedatabase.app/").getReference();
    }

    @Test
    public void betInTheOpenRoundAndGetItsResult() {
        // A game balance of 50 and a wager amount of 100 let the test check both the bet limit and
        // the wager amount being reduced.
        user.addProperty("game_wal_bal", "50");
        user.addProperty("wager_amnt", "100");
        GameAct game = game();
        AppHost.waitFor(() -> game.findViewById(R.id.txtBettingOpen).isShown());

        // a bet above the game balance can't be chosen
        game.findViewById(R.id.txtBetAmnt100).performClick();
        // With 100 chosen against a balance of 50, tapping heads only shows the message, and no
        // bettor entry is written.
        game.findViewById(R.id.layoutHeads).performClick();
        AppHost.settle();
        assertTrue(AppHost.screen().contains("Insufficient balance!"));
        assertEquals(0, AppHost.read(db().child("headtail/bettors")).getChildrenCount());

        game.findViewById(R.id.txtBetAmnt10).performClick();
        game.findViewById(R.id.layoutHeads).performClick();
        // Bets are stored under headtail/bettors/<uid> with one generated child per bet; this
        // takes the first one, the only bet placed so far.
        DataSnapshot bet = AppHost.read(db().child("headtail/bettors/1")).getChildren().iterator().next();
        assertEquals("10", bet.child("amnt").getValue(String.class));
        assertEquals("h", bet.child("side").getValue(String.class));
        assertEquals("1", bet.child("uid").getValue(String.class));
        // The screen deducts the stake at once and shows the balance as a double: 50 − 10 = 40.0.
        assertEquals("40.0", text(game, R.id.txtWalBal));

        // the game's server closes the round: heads won; the stake comes back with 94% of it
        db().updateChildren(headsWon(1));
        // Payout is the stake plus 94% of it: 40 + 10 + 9.4 = 59.4; the wager amount drops by the
        // stake, 100 − 10 = 90.
        AppHost.waitFor(() -> field(user, "game_wal_bal").equals("59.4") && field(user, "wager_amnt").equals("90"));
        assertEquals("59.4", text(game, R.id.txtWalBal));
    }

    @Test
    public void aGameScreenLeftDuringTheRoundTakesNoLaterResult() {
        // The bet of 10 is placed, then the screen is closed before the round ends.
        user.addProperty("game_wal_bal", "50");
        GameAct game = game();
        AppHost.waitFor(() -> game.findViewById(R.id.txtBettingOpen).isShown());
        game.findViewById(R.id.txtBetAmnt10).performClick();
        game.findViewById(R.id.layoutHeads).performClick();
        game.onBackPressed();
        // Back shows an exit dialog, and only its exit button leaves the screen.
        AppHost.awaitDialog(R.id.btnExit).findViewById(R.id.btnExit).performClick();
        AppHost.await(MainAct.class);

        // the round closes after the screen is gone: nothing is left listening to pay it out
        db().updateChildren(headsWon(1));
        // settle returns the current activity, here the home screen, so the game can be opened
        // again from it.
        AppHost.settle().findViewById(R.id.btnPlayGame).performClick();
        GameAct again = AppHost.await(GameAct.class);
        AppHost.settle();
        // The reopened screen shows 40.0: the stake stays deducted and no payout arrived for the
        // round closed while away.
        assertEquals("40.0", text(again, R.id.txtWalBal));
    }

    @Test
    public void aStakeOfTheWholeBalanceAndStakesOnBothSidesPayTheWinningSide() {
        user.addProperty("game_wal_bal", "50");
        GameAct game = game();
        AppHost.waitFor(() -> game.findViewById(R.id.txtBettingOpen).isShown());

        // all 50 on heads leaves less than the chosen 50; the stake still counts: heads wins, 50 + 47 back
        game.findViewById(R.id.txtBetAmnt50).performClick();
        game.findViewById(R.id.layoutHeads).performClick();
        // The whole balance is staked, so the screen shows 0.0.
        assertEquals("0.0", text(game, R.id.txtWalBal));
        Map<String, Object> result = headsWon(1);
        // The flag is written in the same update as the result, so the round closes and new games
        // are held off together.
        result.put("headtail/current_round/new_game_enabled", false);
        db().updateChildren(result);
        // Waits until the backend's balance moves off its starting 50, then checks that the screen
        // and the backend both show 50 + 47 = 97.0.
        AppHost.waitFor(() -> !field(user, "game_wal_bal").equals("50"));
        assertEquals("97.0", text(game, R.id.txtWalBal));
        assertEquals("97.0", field(user, "game_wal_bal"));

        // the server opens round 2; 10 on heads and 20 on tails, heads wins: only the heads stake pays, 10 + 9.4
        long now = System.currentTimeMillis();
        // Round 2 opens now with a 30-second betting window, and current_round points to it.
        Map<String, Object> next = new HashMap<>();
        next.put("headtail/rounds/2/is_open", "1");
        next.put("headtail/rounds/2/tm_start", String.valueOf(now));
        next.put("headtail/rounds/2/tm_end", String.valueOf(now + 30000));
        next.put("headtail/current_round/id", 2);
        next.put("headtail/current_round/new_game_enabled", true);
        db().updateChildren(next);
        // Bets are placed only once the screen has switched to round 2 and shows betting open.
        AppHost.waitFor(() -> text(game, R.id.txtCurrentRound).equals("2") && game.findViewById(R.id.txtBettingOpen).isShown());
        game.findViewById(R.id.txtBetAmnt10).performClick();
        game.findViewById(R.id.layoutHeads).performClick();
        game.findViewById(R.id.txtBetAmnt20).performClick();
        game.findViewById(R.id.layoutTails).performClick();
        // Both stakes come off the screen balance: 97 − 10 − 20 = 67.0.
        assertEquals("67.0", text(game, R.id.txtWalBal));
        db().updateChildren(headsWon(2));
        AppHost.waitFor(() -> !field(user, "game_wal_bal").equals("97.0"));
        // Only the heads stake pays: 67 + 10 + 9.4 = 86.4; the 20 on tails is lost.
        assertEquals("86.4", text(game, R.id.txtWalBal));
    }

    @Test
    public void gameWalletDepositSafeAndWithdraw() {
        // Opens the game wallet from inside the game screen.
        game().findViewById(R.id.btnWallet).performClick();
        GameWalletAct wallet = AppHost.await(GameWalletAct.class);

        // ₹500 plan with 10% extra, from the shop wallet (₹950 after the due balance)
        wallet.findViewById(R.id.btnAddBal).performClick();
        Dialog add = AppHost.awaitDialog(R.id.listDepoPlans);
        ViewGroup plans = add.findViewById(R.id.listDepoPlans);
        // Two deposit plans load; index 1 is the ₹500 plan.
        AppHost.waitFor(() -> plans.getChildCount() == 2);
        plans.getChildAt(1).findViewById(R.id.layoutAmnt).performClick();
        add.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitFor(() -> add.findViewById(R.id.layoutSuccess).isShown());
        add.findViewById(R.id.btnBack).performClick();
        // 500 plus 10% extra gives a game balance of 550, and the shop wallet goes 950 − 500 =
        // 450.
        AppHost.waitFor(() -> text(wallet, R.id.txtGameWalBal).equals("550"));
        assertEquals("450", field(user, "wallet_bal"));

        wallet.findViewById(R.id.btnSafe).performClick();
        // The safe dialog opens in take-in mode, so the first submit moves 50 into the safe.
        Dialog safe = AppHost.awaitDialog(R.id.btnTakeIn);
        ((EditText) safe.findViewById(R.id.fieldAmnt)).setText("50");
        safe.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitFor(() -> safe.findViewById(R.id.txtSuccess).isShown());
        // Taking out 20 leaves 50 − 20 = 30.0 in the safe and a game balance of 550 − 30 = 520.0.
        safe.findViewById(R.id.btnTakeOut).performClick();
        ((EditText) safe.findViewById(R.id.fieldAmnt)).setText("20");
        safe.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitFor(() -> safe.findViewById(R.id.txtSuccess).isShown());
        assertEquals("30.0", field(user, "safe_amnt"));
        safe.findViewById(R.id.btnBack).performClick();
        AppHost.waitFor(() -> text(wallet, R.id.txtGameWalBal).equals("520.0"));

        wallet.findViewById(R.id.btnWithdraw).performClick();
        // The withdraw options load asynchronously, hence the wait until the shop-wallet choice is
        // shown.
        Dialog options = AppHost.awaitDialog(R.id.btnShopWallet);
        AppHost.waitFor(() -> options.findViewById(R.id.btnShopWallet).isShown());
        options.findViewById(R.id.btnShopWallet).performClick();
        Dialog withdraw = AppHost.awaitDialog(R.id.fieldAmnt);
        ((EditText) withdraw.findViewById(R.id.fieldAmnt)).setText("50");
        withdraw.findViewById(R.id.btnSubmit).performClick();
        // 50 is under the ₹100 minimum, so the error text is shown and nothing is withdrawn.
        assertEquals("Minimum withdraw is \u20b9100", text(withdraw, R.id.txtError));
        // Advancing the main looper two seconds lets any delayed work from the refused attempt run
        // before the retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) withdraw.findViewById(R.id.fieldAmnt)).setText("200");
        withdraw.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitFor(() -> withdraw.findViewById(R.id.layoutSuccess).isShown());
        withdraw.findViewById(R.id.btnBack).performClick();
        ViewGroup withdrawals = wallet.findViewById(R.id.listItems);
        // The wallet's withdrawal history gains one ₹200 row.
        AppHost.waitFor(() -> withdrawals.getChildCount() == 1);
        assertEquals("\u20b9200", text(withdrawals.getChildAt(0), R.id.txtAmnt));
        // The game balance goes 520 − 200 = 320, and the shop wallet goes 450 + 200 = 650.
        assertEquals("320", text(wallet, R.id.txtGameWalBal));
        assertEquals("650", field(user, "wallet_bal"));
    }
}
