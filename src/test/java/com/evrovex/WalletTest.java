/*
 * Checks the wallet: history and invoice, deposits through the terminals in the add-balance
 * options, and deposits through the SabPaisa gateway. It also checks the start-up check of a
 * gateway payment left pending and the risky-transaction warning. Each test boots a fresh backend
 * and edits user 1 or the settings rows before the screens that read them open; once the app is
 * running, edits are made under the backend's lock. openWallet, openSabPaisa and pickTerminal walk
 * the shared screens, and reopen starts the app again. Balances follow from user 1's 950 at start,
 * so a paid 500 deposit gives 1450.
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
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.activities.initial.SplashActivity;
import com.evrovex.api.Api;
import com.evrovex.payments.sabpaisa.SabPaisaPayAct;
import com.evrovex.payments.sabpaisa.utils.Memory;
import com.evrovex.payments.sabpaisa.utils.SabPaisaEncryptor;
import com.evrovex.wallet.AddDepoAct;
import com.evrovex.wallet.AddDepoQRAct;
import com.evrovex.wallet.DepoDetailsAct;
import com.evrovex.wallet.InvoiceAct;
import com.evrovex.wallet.WalletAct;
import com.google.gson.JsonObject;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** Deposits by pay terminal, wallet history and invoice, SabPaisa deposit, its background check, risky transaction. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private StandInBackend backend;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.boot();
        user = backend.find("users", "id", "1");
    }

    private WalletAct openWallet() {
        // Starts signed in as user 1 and waits until the transaction list is shown, so callers can
        // read its rows at once.
        AppHost.startSignedIn("1").findViewById(R.id.btnInrWallet).performClick();
        WalletAct wallet = AppHost.await(WalletAct.class);
        AppHost.waitFor(() -> wallet.findViewById(R.id.listTransactions).isShown());
        return wallet;
    }

    @Test
    public void historyRowToDepositDetailsToInvoice() {
        WalletAct wallet = openWallet();
        RecyclerView list = wallet.findViewById(R.id.listTransactions);
        // newest first: the first deposit is the last row
        row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.layoutParent).performClick();
        DepoDetailsAct details = AppHost.await(DepoDetailsAct.class);
        AppHost.waitFor(() -> details.findViewById(R.id.btnViewInvoice).isShown());
        assertEquals("Successful", text(details, R.id.txtStatus));
        // A deposit's amount is grouped with a comma and prefixed with "+"; the invoice repeats it
        // without the sign.
        assertEquals("+ ₹1,000", text(details, R.id.txtAmount));
        details.findViewById(R.id.btnViewInvoice).performClick();
        InvoiceAct invoice = AppHost.await(InvoiceAct.class);
        assertEquals("INV1", text(invoice, R.id.txtInvoiceId));
        assertEquals("Top-up Shop", text(invoice, R.id.txtCompany));
        assertEquals("₹1,000", text(invoice, R.id.txtTotalAmnt));
    }

    @Test
    public void depositByUpiTerminalAndByQrTerminal() {
        user.addProperty("show_depo_plans", "0");
        // ter_2_access 1 gives user 1 the second terminal row, which pickTerminal(1) opens as a QR
        // deposit.
        user.addProperty("ter_2_access", "1");
        ShopTest.installUpiApp("com.phonepe.app");
        WalletAct wallet = openWallet();
        Dialog amount = AppHost.addBalance(wallet.findViewById(R.id.btnAddBal), "5");
        // 5 is below the ₹10 minimum, so the dialog stays open with an error on the field and is
        // reused for 100.
        assertEquals("* Minimum deposit ₹10", String.valueOf(((EditText) amount.findViewById(R.id.fieldAmount)).getError()));

        // UPI terminal: the payer pays in PhonePe, whose answer the bank has yet to confirm
        ((EditText) amount.findViewById(R.id.fieldAmount)).setText("100");
        amount.findViewById(R.id.btnSubmit).performClick();
        AddDepoAct depo = pickTerminal(0);
        // The app list is a DialogFragment found by its tag; it is added after AddDepoAct starts,
        // hence the wait.
        AppHost.waitFor(() -> depo.getSupportFragmentManager().findFragmentByTag("Select an app to pay") != null);
        View apps = ((DialogFragment) depo.getSupportFragmentManager().findFragmentByTag("Select an app to pay")).requireView();
        Intent chooser = ShopTest.upiRequest(apps.findViewById(R.id.btnPhonePe), "com.phonepe.app");
        Uri upi = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        // tn carries "RID " followed by the deposit's transaction id, so stripping the prefix
        // finds the row created for this payment.
        JsonObject byUpi = backend.find("trans", "id", upi.getQueryParameter("tn").replace("RID ", ""));
        assertEquals("100", field(byUpi, "amount"));
        assertEquals("topupshop@upi", upi.getQueryParameter("pa"));
        // Unlike the reply in ShopTest that gets marked paid, this one has no txnRef. The app
        // reports the payment as not verified yet, while still saving the UPI app's txnId on the
        // deposit.
        shadowOf(depo).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=PPE0001&responseCode=00&Status=SUCCESS"));
        AppHost.awaitDialog("Payment PPE0001 could not be verified yet").findViewById(R.id.btnOk).performClick();
        assertEquals("PPE0001", field(byUpi, "p_txn_id"));
        AppHost.await(WalletAct.class);

        // QR terminal: the amount carries paise; the deposit shows once the payment is confirmed
        AppHost.addBalance(wallet.findViewById(R.id.btnAddBal), "100");
        pickTerminal(1);
        AddDepoQRAct qr = AppHost.await(AddDepoQRAct.class);
        JsonObject byQr = backend.find("trans", "depo_type", "qr");
        // The regex checks for exactly two decimal digits without fixing their value, and the
        // screen must show that same string.
        assertTrue(field(byQr, "amount").matches("100\\.\\d\\d"));
        assertEquals("₹" + field(byQr, "amount"), text(qr, R.id.txtAmount));
        qr.findViewById(R.id.btnClose).performClick();
        AddDepoAct waiting = AppHost.await(AddDepoAct.class);
        // txtReqId showing the deposit's id means the waiting screen is tracking this QR deposit
        // before the backend changes.
        AppHost.waitFor(() -> text(waiting, R.id.txtReqId).equals(field(byQr, "id")));
        synchronized (backend) { // the shop confirms the payment it received
            // p_status 1 is what moves the waiting screen on to the deposit details.
            byQr.addProperty("p_status", "1");
        }
        DepoDetailsAct details = AppHost.await(DepoDetailsAct.class);
        AppHost.waitFor(() -> text(details, R.id.txtStatus).equals("Successful"));
    }

    @Test
    public void sabPaisaDepositPaidThroughTheGatewayRedirect() throws Exception {
        SabPaisaPayAct gateway = openSabPaisa("500");
        // 500 plus the 2% txn_charge set in openSabPaisa gives 510.0; the deposit row is matched
        // through the client_txn_id in the same intent.
        assertEquals("510.0", gateway.getIntent().getStringExtra("amount")); // with the 2% charge
        String clientTxnId = gateway.getIntent().getStringExtra("client_txn_id");
        JsonObject deposit = backend.find("trans", "txn_id", clientTxnId);

        // the payer pays on the gateway's page, which redirects to the app's callback address
        WebView page = (WebView) ((ViewGroup) gateway.findViewById(R.id.laytParent)).getChildAt(0);
        // The result is encrypted with the app's own SabPaisaEncryptor and URL-encoded, since it
        // travels as the encResponse query value.
        String result = SabPaisaEncryptor.encrypt("clientTxnId=" + clientTxnId + "&status=SUCCESS&sabpaisaTxnId=SPT777");
        shadowOf(page).getWebViewClient().onPageStarted(page, new Api(gateway).baseUrl() + "/sabpaisa/callback?encResponse="
                + URLEncoder.encode(result, "UTF-8"), null);
        WalletAct wallet = AppHost.await(WalletAct.class);
        // 1,450 is 950 plus the 500 asked for; the 2% charge is not credited.
        AppHost.waitFor(() -> text(wallet, R.id.textWalletBal).equals("1,450"));
        assertEquals("1", field(deposit, "p_status"));
        assertEquals("SPT777", field(deposit, "p_txn_id"));
        // The stored last transaction id is cleared once the result is handled, leaving nothing
        // for a start-up check.
        assertFalse(Memory.isLastTxnIdAvailable(wallet));
    }

    @Test
    public void pendingSabPaisaDepositIsCheckedInTheBackground() {
        // the payer leaves the gateway's page before it answers
        SabPaisaPayAct gateway = openSabPaisa("500");
        String paid = gateway.getIntent().getStringExtra("client_txn_id");
        // Leaving before the callback keeps the transaction id stored in Memory for a later check.
        gateway.onBackPressed();
        AppHost.await(WalletAct.class);

        JsonObject deposit = backend.find("trans", "txn_id", paid);

        // paid on the gateway meanwhile: the next start of the app asks the gateway and completes it
        AppHost.sabPaisa.settle(paid, "SUCCESS");
        // AppHost.sabPaisa.settle sets what the gateway will report for this id, and reopen then
        // runs the start that asks for it.
        reopen();
        AppHost.waitFor(() -> field(deposit, "p_status").equals("1"));
        assertEquals("1450", field(user, "wallet_bal"));
        // Memory is emptied once the check is done, here after a success and below after a
        // failure.
        AppHost.waitFor(() -> !Memory.isLastTxnIdAvailable(AppHost.current()));

        // a payment the gateway reports failed is forgotten; the deposit stays unpaid
        String failed = openSabPaisa("200").getIntent().getStringExtra("client_txn_id");
        // The gateway screen is current, so backing out of it returns to the wallet.
        AppHost.current().onBackPressed();
        AppHost.await(WalletAct.class);
        AppHost.sabPaisa.settle(failed, "FAILED");
        reopen();
        AppHost.waitFor(() -> !Memory.isLastTxnIdAvailable(AppHost.current()));
        // p_status stays 0 and the balance stays 1450, so the failed payment credited nothing.
        assertEquals("0", field(backend.find("trans", "txn_id", failed), "p_status"));
        assertEquals("1450", field(user, "wallet_bal"));
    }

    @Test
    public void riskyTransactionWarning() {
        // The risky_txn fields are set before launch; the warning dialog shows the amount grouped
        // as ₹2,500 and the id as given.
        user.addProperty("risky_txn", "1");
        user.addProperty("risky_txn_amnt", "2500");
        user.addProperty("risky_txn_id", "UPI99887766");
        user.addProperty("risky_txn_dt", "1717250000");
        AppHost.signedIn("1");
        AppHost.launch(SplashActivity.class);
        Dialog warning = AppHost.awaitDialog(R.id.txtRid);
        assertEquals("₹2,500", text(warning, R.id.txtAmnt));
        assertEquals("UPI99887766", text(warning, R.id.txtRid));
        warning.findViewById(R.id.btnWhatsApp).performClick();
        warning.findViewById(R.id.btnPhoneCall).performClick();
        // Both taps must send intents out of the app; the wait accepts them in any order among
        // those collected in AppHost.outside.
        AppHost.waitFor(() -> AppHost.outside.stream().anyMatch(i -> "https://wa.me/911234567890".equals(i.getDataString()))
                && AppHost.outside.stream().anyMatch(i -> "tel:+911234567890".equals(i.getDataString())));
    }

    /** The user opens the app again. */
    private static void reopen() {
        AppHost.launch(SplashActivity.class);
        // Waiting for MainAct makes sure the start has run past the splash screen before the
        // caller goes on.
        AppHost.await(MainAct.class);
    }

    /** Asks to add this amount and picks SabPaisa: its gateway page opens. */
    private SabPaisaPayAct openSabPaisa(String amount) {
        synchronized (backend) {
            user.addProperty("show_depo_plans", "0");
            backend.find("app_data", "id", "1").addProperty("sabpaisa_on", "1");
            // activation_type ALL, a 100 to 10000 deposit range and a 2% txn_charge let both 500
            // and 200 through, and give the 510.0 checked above.
            backend.find("app_setting", "id", "1").addProperty("sabpaisa_settings", "[{\"id\": \"1\", \"enabled\": \"1\", "
                    + "\"activation_type\": \"ALL\", \"start_tm\": \"0\", \"end_tm\": \"0\", \"min_depo\": \"100\", \"max_depo\": \"10000\", \"txn_charge\": \"2\"}]");
        }
        AppHost.addBalance(openWallet().findViewById(R.id.btnAddBal), amount);
        Dialog options = AppHost.awaitDialog(R.id.btnSabPaisa);
        // The gateway button is shown only once the options are ready, so it is waited for before
        // the tap.
        AppHost.waitFor(() -> options.findViewById(R.id.btnSabPaisa).isShown());
        options.findViewById(R.id.btnSabPaisa).performClick();
        return AppHost.await(SabPaisaPayAct.class);
    }

    /** Picks the deposit option at pos and agrees to its notes. */
    private static AddDepoAct pickTerminal(int pos) {
        Dialog options = AppHost.awaitDialog(R.id.listTerminals);
        // Each terminal row is tapped on layoutActive, and its notes dialog needs the agreement
        // box checked before OK opens AddDepoAct.
        row(options.findViewById(R.id.listTerminals), pos).findViewById(R.id.layoutActive).performClick();
        Dialog notes = AppHost.awaitDialog(R.id.cbWarningAgreed);
        ((CheckBox) notes.findViewById(R.id.cbWarningAgreed)).setChecked(true);
        notes.findViewById(R.id.btnOk).performClick();
        return AppHost.await(AddDepoAct.class);
    }
}
