package com.evrovex;

import static com.evrovex.AppHost.field;
import static com.evrovex.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.coins.acts.CoinProdsAct;
import com.evrovex.coins.acts.CoinsWalletAct;
import com.evrovex.coins.acts.PlayProdsAct;
import com.evrovex.coins.acts.TransferCoinsAct;
import com.evrovex.coins.models.CoinTran;
import com.evrovex.play_gtway.acts.PlayGtwayAct2;
import com.evrovex.play_gtway.utils.Memory;
import com.google.gson.JsonObject;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tester Gems through Google Play, coins wallet, coins bought from the wallet, coins to rupees. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    /**
     * Each test gets a fresh backend from AppHost.boot, so changes made by one test never carry
     * into the next.
     */
    private StandInBackend backend;
    /**
     * The live user-1 record: a property added here is what the app sees on its next request, and
     * the app's writes show up here.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.boot();
        user = backend.find("users", "id", "1");
        user.addProperty("due_bal", "0"); // no due amount leaves the wallet on opening
    }

    /**
     * Starts signed in as user 1 and opens the coins wallet from the home screen.
     */
    private CoinsWalletAct coinsWallet() {
        AppHost.startSignedIn("1").findViewById(R.id.btnCoinsWallet).performClick();
        CoinsWalletAct wallet = AppHost.await(CoinsWalletAct.class);
        // Waiting for the progress layout to hide means the balance and history have loaded, so
        // later reads of txtBal see the fetched value and not a placeholder.
        AppHost.waitFor(() -> !wallet.findViewById(R.id.layoutProgress).isShown());
        return wallet;
    }

    /** Taps Buy on the listed pack of this many coins. */
    private static void buy(Activity a, String coins) {
        // The product list fills asynchronously; without this wait the loop below would see no
        // rows and throw at once.
        AppHost.waitFor(() -> ((ViewGroup) a.findViewById(R.id.listItems)).getChildCount() > 0);
        ViewGroup list = a.findViewById(R.id.listItems);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The text must match exactly, so asking for "100" never picks the "1000" pack.
            if (coins.contentEquals(((TextView) row.findViewById(R.id.txtCoins)).getText())) {
                row.findViewById(R.id.btnBuy).performClick();
                return;
            }
        }
        // The message includes the current screen text so a failure shows which packs were
        // actually listed.
        throw new AssertionError("no pack of " + coins + " coins on " + AppHost.screen());
    }

    /**
     * Looks at every notification posted through the shadowed NotificationManager and matches the
     * standard title extra exactly.
     */
    private static boolean notified(String title) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().stream().anyMatch(n -> title.equals(n.extras.getString("android.title")));
    }

    @Test
    public void testerGemsReachPlayBilling() {
        MainAct main = AppHost.startSignedIn("1");
        // The app-rules button only appears after the account menu opens, hence the wait before
        // using it.
        main.findViewById(R.id.btnMenuAccountDef).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.btnAppRules) != null);
        // A long press, not a tap, is what opens the code dialog.
        main.findViewById(R.id.btnAppRules).performLongClick();
        Dialog code = AppHost.awaitDialog(R.id.fieldCode);
        ((EditText) code.findViewById(R.id.fieldCode)).setText("abc");
        code.findViewById(R.id.btnSubmit).performClick();
        // "abc" fails the format check; the dialog stays open with the error on the field, so the
        // same views are reused for the second try.
        assertEquals("Invalid code/format", String.valueOf(((EditText) code.findViewById(R.id.fieldCode)).getError()));
        ((EditText) code.findViewById(R.id.fieldCode)).setText("MDH");
        code.findViewById(R.id.btnSubmit).performClick();

        PlayProdsAct prods = AppHost.await(PlayProdsAct.class);
        // The first Play pack is 50 coins priced at ₹5.
        View pack = AppHost.row(prods.findViewById(R.id.listItems), 0);
        assertEquals("50", text(pack, R.id.txtCoins));
        assertEquals("\u20b95", text(pack, R.id.txtPrice));
        buy(prods, "50");
        PlayGtwayAct2 play = AppHost.await(PlayGtwayAct2.class);
        // The product id handed to the Play gateway is formed from the pack's coin count: the 50
        // pack becomes "gems_50".
        assertEquals("gems_50", play.getIntent().getStringExtra(PlayGtwayAct2.KEY_GOOGLE_PLAY_PROD_ID));
        // Lets the gateway's startup work run before Back is pressed.
        AppHost.settle();
        // Play billing is unavailable on this host: the sheet never opens, and Back gives up
        play.getOnBackPressedDispatcher().onBackPressed();
        AppHost.await(PlayProdsAct.class);
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        // Nothing is left stored as unfinished and the user's 500 coins are unchanged, because no
        // purchase happened.
        assertNull(Memory.getUnfinishedCoinTran(prods));
        assertEquals("500", field(user, "coins"));
    }

    @Test
    public void coinsWalletRechecksAnUnfinishedPlayPurchase() {
        // a Play purchase left unfinished earlier, as PlayGtwayAct2 stores it
        CoinTran unfinished = new CoinTran();
        // Saved before the wallet opens, so the wallet finds it on start and reports it to the
        // backend.
        unfinished.setAmnt("100");
        unfinished.setGpOrderId("GPA.3345-1234-5678-90123");
        unfinished.setGpPurchaseToken("token-1");
        unfinished.setGpOrderTime("1717400000000");
        unfinished.setGpCurrencyCode("INR");
        unfinished.setGpPurchaseState("1");
        Memory.saveUnfinishedCoinTran(RuntimeEnvironment.getApplication(), unfinished);

        CoinsWalletAct wallet = coinsWallet();
        assertEquals("500", text(wallet, R.id.txtBal));
        assertTrue(AppHost.screen().contains("Deposited by Admin"));

        // The report is sent asynchronously, so the test polls until a coin_trans record with this
        // order id exists.
        AppHost.waitFor(() -> backend.find("coin_trans", "gp_order_id", "GPA.3345-1234-5678-90123") != null);
        JsonObject record = backend.find("coin_trans", "gp_order_id", "GPA.3345-1234-5678-90123");
        // Reads the record while holding the backend's lock, as the other tests do for records the
        // app may be changing at the same time.
        synchronized (backend) {
            assertEquals("2", record.get("gp_purchase_state").getAsString());
            assertEquals("token-1", record.get("gp_pur_token").getAsString());
        }
        AppHost.settle();
        // not paid: no coins, no success, and the purchase is kept to be checked again
        assertEquals("500", field(user, "coins"));
        assertFalse(notified("Coins Purchase Successful."));
        // The kept transaction is read back through the wallet as the Context.
        assertNotNull(Memory.getUnfinishedCoinTran(wallet));
    }

    @Test
    public void buyCoinsFromTheWallet() {
        // A wallet balance of 60 is enough for the 100-coin pack (₹10) but not for the 1000-coin
        // pack.
        user.addProperty("wallet_bal", "60");
        CoinsWalletAct wallet = coinsWallet();
        wallet.findViewById(R.id.btnPurchaseCoins).performClick();
        CoinProdsAct prods = AppHost.await(CoinProdsAct.class);

        buy(prods, "1000");
        // The insufficient-balance dialog hides the confirm button, so Cancel is the only way out.
        Dialog refused = AppHost.awaitDialog(R.id.txtInsufficientBal);
        assertTrue(refused.findViewById(R.id.txtInsufficientBal).isShown());
        assertFalse(refused.findViewById(R.id.btnPos).isShown());
        refused.findViewById(R.id.btnNeg).performClick();

        buy(prods, "100");
        // The dialog is found by its message, which states the ₹10 price of the 100-coin pack.
        Dialog confirm = AppHost.awaitDialog("\u20b910 will be deducted from your balance, click confirm to purchase.");
        confirm.findViewById(R.id.btnPos).performClick();
        AppHost.await(CoinsWalletAct.class);
        // The original wallet activity comes back and refreshes: 500 + 100 = 600 coins, while the
        // wallet balance goes 60 − 10 = 50.
        AppHost.waitFor(() -> text(wallet, R.id.txtBal).equals("600"));
        assertEquals("50", field(user, "wallet_bal"));
        assertTrue(notified("Coins Purchase Successful."));
    }

    @Test
    public void transferCoinsToRupees() {
        // Transfer starts from 500 coins; with due_bal set to 0 in setUp, the user's full wallet
        // balance of 1000 is kept.
        coinsWallet().findViewById(R.id.btnTransfer).performClick();
        TransferCoinsAct transfer = AppHost.await(TransferCoinsAct.class);
        EditText amount = transfer.findViewById(R.id.fieldAmnt);
        amount.setText("50");
        transfer.findViewById(R.id.btnTransfer).performClick();
        // 50 is below the 100 minimum, so the field shows an error and nothing is sent.
        assertEquals("Minimum 100 stars required", String.valueOf(amount.getError()));

        amount.setText("200");
        // The converted value updates as the text changes: 200 coins give ₹20, ten coins per
        // rupee.
        assertEquals("You will get \u20b920", text(transfer, R.id.txtConvertedValue));
        transfer.findViewById(R.id.btnTransfer).performClick();
        Dialog confirm = AppHost.awaitDialog(R.id.txtWalAmnt);
        assertEquals("\u20b920", text(confirm, R.id.txtWalAmnt));
        confirm.findViewById(R.id.btnPos).performClick();
        // The transfer runs in the background; the success toast marks its end.
        AppHost.waitFor(() -> "Transfer Successful".equals(ShadowToast.getTextOfLatestToast()));
        // Coins 500 − 200 = 300 and wallet 1000 + 20 = 1020; the toolbar title shows the new coin
        // count.
        assertEquals("300", field(user, "coins"));
        assertEquals("1020", field(user, "wallet_bal"));
        assertEquals("300", text(transfer, R.id.txtToolbarTitle));

        // Back from the transfer screen returns to the coins wallet.
        transfer.onBackPressed();
        AppHost.await(CoinsWalletAct.class);
    }
}
