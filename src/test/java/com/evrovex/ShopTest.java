/*
 * Covers the home screen and buying a top-up, with each test starting from a freshly booted
 * backend and user 1's record. openCategory and checkout chain the screens a buyer goes through:
 * category, Player ID dialog, product list, checkout, payment options. Each returns the activity
 * the next step needs. UPI app payments are driven without a real app: installUpiApp makes the
 * system chooser resolvable, upiRequest catches the chooser intent the app sends, and
 * Robolectric's receiveResult hands the app the reply a UPI app would give. Expected balances
 * follow from user 1 holding 950 at start.
 */
package com.evrovex;

import static com.evrovex.AppHost.field;
import static com.evrovex.AppHost.row;
import static com.evrovex.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import com.evrovex.activities.MainAct;
import com.evrovex.activities.NoInternetActivity;
import com.evrovex.activities.R;
import com.evrovex.activities.initial.SplashActivity;
import com.evrovex.activities.payment.PaymentActivity;
import com.evrovex.activities.recharge.CheckoutAct;
import com.evrovex.activities.recharge.MyOrdersActivity;
import com.evrovex.activities.recharge.OrderSuccessActivity;
import com.evrovex.activities.recharge.ProdsAct;
import com.google.gson.JsonObject;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Home, buying a top-up (double-diamond rule, wallet, UPI app, order result). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private StandInBackend backend;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.boot();
        user = backend.find("users", "id", "1");
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock ahead by ms and runs every task posted to fall due in that
        // time, so timed reloads on the home screen run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the home screen's category at pos and gives a Player ID. */
    private ProdsAct openCategory(MainAct main, int pos, String pid) {
        // pos is the category's row in the home list; the Player ID dialog opens over ProdsAct
        // once that activity starts.
        row(main.findViewById(R.id.listPlanCats), pos).findViewById(R.id.layoutParent).performClick();
        AppHost.await(ProdsAct.class);
        Dialog dialog = AppHost.awaitDialog(R.id.fieldPid);
        ((EditText) dialog.findViewById(R.id.fieldPid)).setText(pid);
        dialog.findViewById(R.id.btnSubmit).performClick();
        // the products and the Player ID's check both come back
        return (ProdsAct) AppHost.settle();
    }

    /** Buys the first product of the list on screen: checkout, then the payment options. */
    private PaymentActivity checkout(ProdsAct prods) {
        row(prods.findViewById(R.id.listItems), 0).findViewById(R.id.btnBuyNow).performClick();
        AppHost.await(CheckoutAct.class).findViewById(R.id.btnBuyNow).performClick();
        PaymentActivity pay = AppHost.await(PaymentActivity.class);
        // Payment options appear only after the order is created, so waiting on layoutPaymentOpt
        // keeps callers from tapping a pay button too early.
        AppHost.waitFor(() -> pay.findViewById(R.id.layoutPaymentOpt).isShown());
        return pay;
    }

    @Test
    public void homeShowsBalancesShopStatusAndClosedCategory() {
        // Status 0 closes plan category 1, the first home row; it is set before start so the list
        // is built with it.
        backend.find("plan_cats", "id", "1").addProperty("status", "0");
        MainAct main = AppHost.startSignedIn("1");
        // settings, then the balance, a second apart
        idleFor(1000);
        AppHost.waitFor(() -> !text(main, R.id.txtShopOpenNotes).isEmpty());
        idleFor(1000);
        // 500 coins and ₹950 are user 1's balances; waiting on the coins first makes sure the
        // balance reply has arrived before the rupee figure is read.
        AppHost.waitFor(() -> text(main, R.id.txtCoinsBal).equals("500"));
        assertEquals("950", text(main, R.id.txtInrBal));
        assertTrue(main.findViewById(R.id.txtShopOpen).isShown());

        row(main.findViewById(R.id.listPlanCats), 0).findViewById(R.id.layoutParent).performClick();
        Dialog closed = AppHost.awaitDialog("This category is closed right now. Please try again later.");
        closed.findViewById(R.id.btnOk).performClick();
        assertFalse(closed.isShowing());

        // the shop closes while the app is in the background
        synchronized (backend) {
            // The test expects the home screen to notice this only after a return from another
            // screen plus a second of clock time, which the next steps supply.
            backend.find("app_setting", "id", "1").addProperty("recharge_open", "0");
        }
        main.findViewById(R.id.btnInrWallet).performClick();
        // settle returns the wallet screen now on top, and backing out of it brings MainAct back.
        AppHost.settle().onBackPressed();
        AppHost.await(MainAct.class);
        idleFor(1000);
        AppHost.waitFor(() -> main.findViewById(R.id.txtShopClosed).isShown());
        assertFalse(main.findViewById(R.id.txtShopOpen).isShown());
    }

    @Test
    public void walletPaymentAfterTheDoubleDiamondRule() {
        MainAct main = AppHost.startSignedIn("1");
        // a Player ID without double diamonds is led to the double-diamond category first
        openCategory(main, 1, "61234567");
        // After OK on the rule dialog, a new ProdsAct opens on the double-diamond list, told apart
        // from the first by its toolbar title.
        Dialog rule = AppHost.awaitDialog(main.getString(R.string.op_double_diamond_already_issued));
        rule.findViewById(R.id.btnOk).performClick();
        ProdsAct doubles = AppHost.await(ProdsAct.class);
        AppHost.waitFor(() -> text(doubles, R.id.textToolbarTitle).equals("Double Diamond Top-up"));

        PaymentActivity pay = checkout(doubles);
        // The wallet button states the first product's price; paying it leaves 950 − 80 = 870.
        assertEquals("Pay ₹80 using wallet", text(pay, R.id.btnPayByWallet));
        pay.findViewById(R.id.btnPayByWallet).performClick();
        OrderSuccessActivity done = AppHost.await(OrderSuccessActivity.class);
        assertEquals(main.getString(R.string.payment_successful_msg), text(done, R.id.textPaymentStatus));
        assertEquals("870", field(user, "wallet_bal"));

        done.findViewById(R.id.btnOk).performClick();
        MyOrdersActivity orders = AppHost.await(MyOrdersActivity.class);
        View first = row(orders.findViewById(R.id.listItems), 0);
        assertEquals("100", text(first, R.id.textDiamond));
        assertEquals("₹80", text(first, R.id.textPrice));
        // The order is found by the Player ID it was placed for, and payment_status 1 marks it
        // paid.
        assertEquals("1", field(backend.find("orders", "pid", "61234567"), "payment_status"));
    }

    @Test
    public void upiAppPaymentAnsweredSuccessIsMarkedPaid() {
        String gPay = "com.google.android.apps.nbu.paisa.user";
        // Registering the package makes the app offer this UPI app and name it in the chooser's
        // inner intent.
        installUpiApp(gPay);
        // the payer backs out of the UPI app: the order is shown failed and dropped
        PaymentActivity pay = checkout(openCategory(AppHost.startSignedIn("1"), 0, "71234567"));
        // receiveResult delivers RESULT_CANCELED with no data for the chooser intent, as a UPI app
        // closed without paying would.
        shadowOf(pay).receiveResult(upiRequest(pay.findViewById(R.id.btnGPay), gPay), Activity.RESULT_CANCELED, null);
        OrderSuccessActivity failed = AppHost.await(OrderSuccessActivity.class);
        assertTrue(failed.findViewById(R.id.textPaymentStatus).isShown());
        assertEquals(failed.getString(R.string.payment_failed_msg), text(failed, R.id.textPaymentStatus));
        // The cancelled order is removed from the backend, so the same Player ID can order again
        // below.
        AppHost.waitFor(() -> backend.find("orders", "pid", "71234567") == null);

        // paid in the UPI app, which answers SUCCESS
        pay = checkout(openCategory(AppHost.startSignedIn("1"), 0, "71234567"));
        Intent chooser = upiRequest(pay.findViewById(R.id.btnGPay), gPay);
        // The UPI request travels as the data URI inside the chooser's EXTRA_INTENT; its am
        // parameter holds the amount.
        Uri upi = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("80", upi.getQueryParameter("am"));
        // The reply echoes tr back as txnRef, tying it to this request, and carries txnId, which
        // the app stores as the order's txn_id.
        shadowOf(pay).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response",
                "txnId=GPAY0001&responseCode=00&Status=SUCCESS&txnRef=" + upi.getQueryParameter("tr")));
        OrderSuccessActivity paid = AppHost.await(OrderSuccessActivity.class);
        assertEquals(paid.getString(R.string.payment_successful_msg), text(paid, R.id.textPaymentStatus));
        // settle lets the success screen's backend update finish before the order row is read.
        AppHost.settle();
        JsonObject order = backend.find("orders", "pid", "71234567");
        assertEquals("1", field(order, "payment_status"));
        assertEquals("GPAY0001", field(order, "txn_id"));
        // The wallet stays at 950 because the UPI app paid, not the wallet.
        assertEquals("950", field(user, "wallet_bal"));
    }

    @Test
    public void noInternetThenRetry() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The connected network is kept for restoring later; setting null makes the device look
        // offline during start.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AppHost.signedIn("1");
        AppHost.launch(SplashActivity.class);
        NoInternetActivity offline = AppHost.await(NoInternetActivity.class);
        shadowOf(cm).setActiveNetworkInfo(online);
        // btnSubmit retries the check, which now finds the network and goes on to MainAct because
        // user 1 is signed in.
        offline.findViewById(R.id.btnSubmit).performClick();
        AppHost.await(MainAct.class);
    }

    /** A UPI app on the device, and the system's chooser that the app shows it in. */
    static void installUpiApp(String packageName) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        // Installing the package info makes the app see the UPI app as present on the device.
        shadowOf(pm).installPackage(app);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        // Registers the system chooser activity as a handler for ACTION_CHOOSER intents, so the
        // chooser the app starts resolves under Robolectric.
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
    }

    /** Taps a pay button and returns the chooser the app then shows, holding the request for the UPI app. */
    static Intent upiRequest(View payButton, String packageName) {
        // Clearing first makes sure the chooser found below came from this tap, not from an
        // earlier one in the same test.
        AppHost.outside.clear();
        payButton.performClick();
        AppHost.waitFor(() -> AppHost.outside.stream().anyMatch(i -> Intent.ACTION_CHOOSER.equals(i.getAction())));
        Intent chooser = AppHost.outside.stream().filter(i -> Intent.ACTION_CHOOSER.equals(i.getAction())).findFirst().get();
        // The inner intent must name the expected package, showing the app aimed the request at
        // that UPI app and not at any handler.
        assertEquals(packageName, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        return chooser;
    }
}
