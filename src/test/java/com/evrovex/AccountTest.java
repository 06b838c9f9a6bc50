package com.evrovex;

import static com.evrovex.AppHost.field;
import static com.evrovex.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evrovex.activities.AboutAct;
import com.evrovex.activities.BrowserAct;
import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.activities.initial.LoginAct;
import com.evrovex.activities.initial.SplashActivity;
import com.evrovex.utils.Prefs;
import com.evrovex.wallet.WalletAct;
import com.google.gson.JsonObject;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** WhatsApp number before a deposit, account screen, UPI payout details, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StandInBackend backend;
    /**
     * The tests write seed fields into this record before launch and expect the app's requests to
     * show up in it, which field() then reads under the backend's lock.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        // boot() stops any earlier backend and resets Firebase and the request queue, so each test
        // starts from seed data with no replies left over from an earlier test.
        backend = AppHost.boot();
        user = backend.find("users", "id", "1");
    }

    /** The Account tab, once the server's answers are shown. */
    private MainAct account() {
        MainAct main = AppHost.startSignedIn("1");
        main.findViewById(R.id.btnMenuAccountDef).performClick();
        // The UPI line is filled from the server's reply, so a non-empty value means that reply
        // arrived; settle() then runs until 1.5 s pass with nothing new, so later replies also
        // land.
        AppHost.waitFor(() -> !text(main, R.id.txtUpiInfo).isEmpty());
        AppHost.settle();
        return main;
    }

    private static String error(Dialog d, int id) {
        // String.valueOf turns a field with no error into "null", so the comparison fails cleanly
        // instead of throwing.
        return String.valueOf(((EditText) d.findViewById(id)).getError());
    }

    @Test
    public void whatsAppNumberVerifiedBeforeDeposit() {
        // "1" with an empty number makes the app ask for a number before a deposit can start.
        user.addProperty("ask_wa_no", "1");
        user.addProperty("wa_no", "");
        // WhatsApp is installed and answers its OTP handshake
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The package is installed and its receiver is registered for the OTP_REQUESTED action, so
        // the app finds the handshake available.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        packages.installPackage(whatsApp);
        ComponentName receiver = new ComponentName("com.whatsapp", "com.whatsapp.otp.OtpRequestReceiver");
        packages.addReceiverIfNotPresent(receiver);
        packages.addIntentFilterForReceiver(receiver, new IntentFilter("com.whatsapp.otp.OTP_REQUESTED"));

        AppHost.startSignedIn("1").findViewById(R.id.btnInrWallet).performClick();
        WalletAct wallet = AppHost.await(WalletAct.class);
        // Add balance is tapped only after the progress layout hides, once the wallet has loaded.
        AppHost.waitFor(() -> !wallet.findViewById(R.id.layoutProgress).isShown());
        wallet.findViewById(R.id.btnAddBal).performClick();

        Dialog auth = AppHost.awaitDialog(R.id.fieldInput);
        ((EditText) auth.findViewById(R.id.fieldInput)).setText("9876500001");
        auth.findViewById(R.id.btnSubmit).performClick();
        // A message that ends with the number shows the code was requested for it.
        AppHost.waitFor(() -> text(auth, R.id.txtMsg).endsWith("9876500001"));
        String otp = backend.otpFor("9876500001");
        ((EditText) auth.findViewById(R.id.fieldInput)).setText(otp.equals("111111") ? "222222" : "111111");
        auth.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitFor(() -> "Wrong OTP!".equals(error(auth, R.id.fieldInput)));
        ((EditText) auth.findViewById(R.id.fieldInput)).setText(otp);
        auth.findViewById(R.id.btnSubmit).performClick();

        // The confirmation dialog is found by its number view, and the stored record must hold the
        // same number.
        Dialog added = AppHost.awaitDialog(R.id.txtWpNum);
        assertEquals("9876500001", text(added, R.id.txtWpNum));
        assertEquals("9876500001", field(user, "wa_no"));
        // After the number is confirmed, the user stays in the wallet.
        assertTrue(AppHost.current() instanceof WalletAct);
    }

    @Test
    public void accountScreen() {
        MainAct main = account();
        assertEquals("Asha Verma", text(main, R.id.textName));
        assertEquals("+919876543210", text(main, R.id.txtPhone));
        assertEquals("+919876543210", text(main, R.id.txtWhatsAppNo));
        main.findViewById(R.id.btnCopyUserId).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the user id, not the phone number, on the clipboard.
        assertEquals("1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        main.findViewById(R.id.btnShareApp).performClick();
        // The share intent names no component, so AppHost.step files it in `outside` rather than
        // starting an activity.
        AppHost.waitFor(() -> AppHost.outside.stream().anyMatch(i -> Intent.ACTION_SEND.equals(i.getAction())
                && i.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.example/")));

        main.findViewById(R.id.btnAboutUs).performClick();
        AboutAct about = AppHost.await(AboutAct.class);
        assertEquals("https://example.com", text(about, R.id.txtWebsite));
        // The back press finishes AboutAct, and AppHost.step then resumes MainAct below it.
        about.getOnBackPressedDispatcher().onBackPressed();
        AppHost.await(MainAct.class);

        main.findViewById(R.id.btnAppRules).performClick();
        AppHost.await(BrowserAct.class);
    }

    @Test
    public void accountTabWithNoStoredUserOrLeftBeforeItsReply() {
        // left for Home before the account's reply comes: the reply lands on a closed tab
        MainAct main = AppHost.startSignedIn("1");
        synchronized (backend) {
            main.findViewById(R.id.btnMenuAccountDef).performClick();
            // Running the pending fragment transaction makes the Account tab exist, so its request
            // goes out before Home is tapped; idleFor then runs the looper so the switch completes
            // inside the block.
            main.getSupportFragmentManager().executePendingTransactions();
            main.findViewById(R.id.btnMenuHomeDef).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        AppHost.settle();
        // The late reply neither closes nor crashes the main screen.
        assertFalse(main.isFinishing());

        // no user stored: asked to log in again, not a crash
        new Prefs(main).saveString("user", null);
        main.findViewById(R.id.btnMenuAccountDef).performClick();
        AppHost.settle();
        assertTrue(ShadowToast.showedToast("Something went wrong, please login again"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void editUpiDetails() {
        MainAct main = account();
        main.findViewById(R.id.btnEditUpiInfo).performClick();
        Dialog dialog = AppHost.awaitDialog(R.id.fieldUpiId);
        dialog.findViewById(R.id.btnPos).performClick();
        // Each tap of the positive button stops at the first empty field, the UPI id first and the
        // account name next.
        assertEquals("Required", error(dialog, R.id.fieldUpiId));
        ((EditText) dialog.findViewById(R.id.fieldUpiId)).setText("asha@upi");
        dialog.findViewById(R.id.btnPos).performClick();
        assertEquals("Required", error(dialog, R.id.fieldAcName));
        ((EditText) dialog.findViewById(R.id.fieldAcName)).setText("Asha Verma");
        dialog.findViewById(R.id.btnPos).performClick();

        // The screen shows the id upper-cased, while the record keeps it as typed.
        AppHost.waitFor(() -> text(main, R.id.txtUpiInfo).equals("UPI ID: ASHA@UPI"));
        assertFalse(dialog.isShowing());
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("asha@upi", field(user, "upi_id"));
        assertEquals("Asha Verma", field(user, "upi_ac_nm"));
    }

    @Test
    public void logOut() {
        MainAct main = account();
        main.findViewById(R.id.btnLogout).performClick();
        // awaitDialog(String) matches this text as one whole view text, preceded by the line
        // prefix that texts() writes.
        AlertDialog confirm = (AlertDialog) AppHost.awaitDialog("Are you sure you want to logout?");
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.await(LoginAct.class);
        assertFalse(new Prefs(main).isLoggedIn());
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());

        // the next start asks to sign in again
        AppHost.launch(SplashActivity.class);
        AppHost.await(LoginAct.class);
    }
}
