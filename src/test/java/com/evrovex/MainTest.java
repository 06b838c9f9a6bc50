/*
 * Checks what the home screen does once a user is signed in. It writes app and device details into
 * the user record, and shows a chain of dialogs: release notes, a daily notice, a channel invite
 * and the last cancelled order. It also handles a login from another app and exposes support
 * links. Each test waits for backend fields or dialogs the home screen produces asynchronously.
 * opened() checks the intents AppHost records in outside for links opened in other apps.
 */
package com.evrovex;

import static com.evrovex.AppHost.field;
import static com.evrovex.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.evrovex.activities.MainAct;
import com.evrovex.activities.R;
import com.evrovex.activities.initial.LoginAct;
import com.evrovex.activities.initial.SplashActivity;
import com.evrovex.utils.Prefs;
import com.google.gson.JsonObject;

import backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Main-screen upkeep, notices and the WhatsApp channel, last cancelled order, login from another app, support links. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private StandInBackend backend;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.boot();
        user = backend.find("users", "id", "1");
    }

    private static boolean opened(String uri) {
        // A link counts as opened only if an outgoing intent's data string equals it exactly.
        return AppHost.outside.stream().anyMatch(i -> uri.equals(i.getDataString()));
    }

    @Test
    public void upkeepOnOpening() {
        AppHost.startSignedIn("1");
        // Both fields are written asynchronously after opening, so the wait covers both before the
        // other fields are read.
        AppHost.waitFor(() -> field(user, "logged_in_app").equals("in.staria")
                && field(user, "chat_dvic_id").equals("5f2c9a7e1b3d4c60"));
        assertEquals("v3.6.0 (Build 40)", field(user, "sdk"));
        // Compared as a number with zero tolerance, so "950" and "950.0" both pass.
        assertEquals(950, Double.parseDouble(field(user, "wallet_bal")), 0);

        Dialog notes = AppHost.awaitDialog(R.id.textMessage);
        assertEquals("Deposits now show their status while they are checked.", text(notes, R.id.textMessage));
        notes.findViewById(R.id.btnOk).performClick();
        // Closing the release notes marks them as seen in the user's record.
        AppHost.waitFor(() -> field(user, "view_release").equals("1"));
    }

    @Test
    public void noticeThenWhatsAppChannelThenLastCancelledOrder() {
        AppHost.startSignedIn("1");
        // The notice comes with a language toggle; choosing Hindi swaps the title text.
        Dialog notice = AppHost.awaitDialog(R.id.langToggleGroup);
        assertEquals("Welcome", text(notice, R.id.txtTitle));
        notice.findViewById(R.id.btnLangHindi).performClick();
        assertEquals("स्वागत है", text(notice, R.id.txtTitle));
        // the first notice of the day can be closed only after its countdown
        assertFalse(notice.findViewById(R.id.btnClose).isShown());
        // 16.5 seconds of main-looper time run the close-button countdown to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16500));
        notice.findViewById(R.id.btnClose).performClick();

        // The channel invite follows the notice, and tapping anywhere on it opens the channel
        // link.
        AppHost.awaitDialog("Join our WhatsApp channel").findViewById(R.id.layoutParent).performClick();
        AppHost.waitFor(() -> opened("https://whatsapp.com/channel/example"));

        Dialog order = AppHost.awaitDialog(R.id.textStatus);
        assertEquals("Canceled", text(order, R.id.textStatus));
        order.findViewById(R.id.btnClose).performClick();
        JsonObject cancelled = backend.find("orders", "status", "2");
        // Closing the cancelled-order dialog marks that order's popup as viewed in the backend.
        AppHost.waitFor(() -> field(cancelled, "popup_viewed").equals("1"));
    }

    @Test
    public void loginFromAnotherAppCanBeLoggedOutThere() {
        // A record that says another app holds the login makes the home screen offer two ways out.
        user.addProperty("logged_in_app", "evrovex.diamondkharido");
        AppHost.startSignedIn("1");
        AppHost.awaitDialog(R.id.btnLogoutFromOther).findViewById(R.id.btnLogoutFromOther).performClick();
        // Logging out there records the other app in logged_out_app, and logged_in_app becomes
        // this app's id; the user stays on the home screen.
        AppHost.waitFor(() -> field(user, "logged_out_app").equals("evrovex.diamondkharido"));
        assertEquals("in.staria", field(user, "logged_in_app"));
        assertTrue(AppHost.current() instanceof MainAct);
    }

    @Test
    public void loginFromAnotherAppCanEndThisSession() {
        user.addProperty("logged_in_app", "evrovex.diamondkharido");
        AppHost.startSignedIn("1");
        AppHost.awaitDialog(R.id.btnLogoutFromThis).findViewById(R.id.btnLogoutFromThis).performClick();
        // Logging out here sends the user to login and clears the logged-in state in Prefs.
        AppHost.await(LoginAct.class);
        assertFalse(new Prefs(AppHost.current()).isLoggedIn());

        // logged out of this app by the other one
        user.addProperty("logged_out_app", "in.staria");
        // Restores a signed-in state without opening any screen, so that the next launch's check
        // sees logged_out_app naming this app.
        AppHost.signedIn("1");
        AppHost.launch(SplashActivity.class);
        AppHost.await(LoginAct.class);
        assertTrue(ShadowToast.showedToast("You have been logged out from this app. Please login again to continue using our services."));
    }

    @Test
    public void supportLinks() {
        MainAct main = AppHost.startSignedIn("1");
        // The WhatsApp button stays hidden until the support options are expanded, and Facebook
        // stays hidden even then.
        assertFalse(main.findViewById(R.id.btnWhatsApp).isShown());
        main.findViewById(R.id.btnShowSupportOpts).performClick();
        assertFalse(main.findViewById(R.id.btnFacebook).isShown());
        main.findViewById(R.id.btnWhatsApp).performClick();
        main.findViewById(R.id.btnCall).performClick();
        // Both taps must have opened their links, the chat link and the phone dialer.
        AppHost.waitFor(() -> opened("https://wa.me/911234567890") && opened("tel:+911234567890"));
    }
}
