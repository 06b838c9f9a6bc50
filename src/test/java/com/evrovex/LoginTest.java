package com.evrovex;

import static com.evrovex.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;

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

/** Sign in with number and password, sign in with OTP, register a new number. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StandInBackend backend;
    /**
     * Reassigned by smsOff, which relaunches the app and gets a new login activity.
     */
    private LoginAct login;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.boot();
        // The onboarding flag must be set before the splash launches, or the splash would not lead
        // to LoginAct.
        new Prefs(org.robolectric.RuntimeEnvironment.getApplication()).setIsOnBoardingShown(true);
        AppHost.launch(SplashActivity.class);
        login = AppHost.await(LoginAct.class);
    }

    /**
     * Every step uses the same btnSubmit, so typing and submitting go together.
     */
    private void enter(int field, String text) {
        ((EditText) login.findViewById(field)).setText(text);
        login.findViewById(R.id.btnSubmit).performClick();
    }

    private void awaitStep(int layout) {
        AppHost.waitFor(() -> login.findViewById(layout).isShown());
    }

    @Test
    public void signInWithPassword() {
        // A known number leads to the password step.
        enter(R.id.fieldMobiNum, "9876543210");
        awaitStep(R.id.layoutEnterPass);
        enter(R.id.fieldEnterPass, "wrong-pass");
        // A wrong password shows a toast and leaves the user on the password step.
        AppHost.waitFor(() -> "Wrong password, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        awaitStep(R.id.layoutEnterPass);

        enter(R.id.fieldEnterPass, "asha1234");
        AppHost.await(MainAct.class);
        Prefs prefs = new Prefs(login);
        // A successful sign-in stores the logged-in state and the user's profile in Prefs.
        assertTrue(prefs.isLoggedIn());
        assertEquals("Asha Verma", prefs.getUser().getName());
    }

    @Test
    public void signInWithOtp() {
        enter(R.id.fieldMobiNum, "9876543210");
        awaitStep(R.id.layoutEnterPass);
        login.findViewById(R.id.btnLoginWithOtp).performClick();
        awaitStep(R.id.layoutOtp);
        String otp = backend.otpFor("9876543210");
        // Picks a code that is always different from the real OTP, whatever the real one is.
        String wrong = otp.equals("111111") ? "222222" : "111111";
        enter(R.id.fieldOtp, wrong);
        // String.valueOf turns a missing error into "null", so the wait keeps polling until the
        // OTP error appears.
        AppHost.waitFor(() -> "Wrong OTP!".contentEquals(String.valueOf(((EditText) login.findViewById(R.id.fieldOtp)).getError())));

        enter(R.id.fieldOtp, otp);
        AppHost.await(MainAct.class);
        assertEquals("1", new Prefs(login).getUser().getId());
    }

    @Test
    public void registerNewNumber() {
        // An unknown number goes to the OTP step instead of the password step.
        enter(R.id.fieldMobiNum, "9000000001");
        awaitStep(R.id.layoutOtp);
        enter(R.id.fieldOtp, backend.otpFor("9000000001"));
        awaitStep(R.id.layoutSetPass);
        enter(R.id.fieldSetPass, "abc");
        // "abc" is refused as too short, and the step stays on setting a password.
        assertEquals("Password is too short", String.valueOf(((EditText) login.findViewById(R.id.fieldSetPass)).getError()));
        enter(R.id.fieldSetPass, "pass1234");
        enter(R.id.fieldFullName, "New Player");
        enter(R.id.fieldAge, "0");
        // An age of 0 is refused, and the age step stays on screen.
        assertTrue(login.findViewById(R.id.layoutAge).isShown());
        enter(R.id.fieldAge, "21");
        ((RadioButton) login.findViewById(R.id.rbHaveFamPay)).setChecked(true);
        login.findViewById(R.id.btnSubmit).performClick();
        awaitStep(R.id.layoutSuccess);
        login.findViewById(R.id.btnSubmit).performClick();
        AppHost.await(MainAct.class);

        JsonObject user = backend.find("users", "phone", "9000000001");
        assertEquals("New Player", user.get("name").getAsString());
        // The stored g_name is the full name in lower case without the space.
        assertEquals("newplayer", user.get("g_name").getAsString());
        // The chosen radio button is stored in bnk_ac_typ.
        assertEquals("3", user.get("bnk_ac_typ").getAsString());
        assertEquals("pass1234", user.get("password").getAsString());
        // The newly created user becomes the signed-in user in Prefs.
        assertEquals(user.get("id").getAsString(), new Prefs(login).getUser().getId());
    }

    /** The app's data turns SMS off, and the app is opened again to get it. */
    private void smsOff() {
        // The app data is changed under the backend's lock, then the app is relaunched because it
        // reads this flag at start.
        synchronized (backend) {
            backend.find("app_data", "id", "1").addProperty("fast2sms_enabled", "0");
        }
        AppHost.launch(SplashActivity.class);
        login = AppHost.await(LoginAct.class);
    }

    @Test
    public void registerNewNumberWithSmsOff() {
        smsOff();
        enter(R.id.fieldMobiNum, "9000000002");
        // no OTP is sent: the new number goes on to set a password
        awaitStep(R.id.layoutSetPass);
        enter(R.id.fieldSetPass, "pass5678");
        enter(R.id.fieldFullName, "Quiet Player");
        enter(R.id.fieldAge, "30");
        ((RadioButton) login.findViewById(R.id.rbHaveBankAcc)).setChecked(true);
        login.findViewById(R.id.btnSubmit).performClick();
        awaitStep(R.id.layoutSuccess);

        JsonObject user = backend.find("users", "phone", "9000000002");
        assertEquals("Quiet Player", user.get("name").getAsString());
        assertEquals("pass5678", user.get("password").getAsString());
    }

    @Test
    public void loginWithOtpUnavailableWithSmsOff() {
        smsOff();
        enter(R.id.fieldMobiNum, "9876543210");
        awaitStep(R.id.layoutEnterPass);
        login.findViewById(R.id.btnLoginWithOtp).performClick();
        AppHost.settle();
        assertEquals("Login with OTP is not available", ShadowToast.getTextOfLatestToast());
        // With SMS off, asking for OTP login only shows a toast; the password step stays, and the
        // flow does not fall through to registration.
        assertTrue(login.findViewById(R.id.layoutEnterPass).isShown());
        assertFalse(login.findViewById(R.id.layoutFullName).isShown());
    }

    @Test
    public void disabledAccountIsShownItsReason() {
        // This account is disabled, so the correct password brings up a dialog instead of the home
        // screen.
        enter(R.id.fieldMobiNum, "9123456780");
        awaitStep(R.id.layoutEnterPass);
        enter(R.id.fieldEnterPass, "ravi1234");
        Dialog dialog = AppHost.awaitDialog(R.id.textMessage);
        assertEquals("Your account is disabled. Please contact support.",
                text(dialog, R.id.textMessage));
        dialog.findViewById(R.id.btnOk).performClick();
        // Confirming the dialog closes the login screen, and settling shows that the home screen
        // was never reached.
        assertTrue(login.isFinishing());
        assertNotEquals(MainAct.class, AppHost.settle().getClass());
    }
}
