/*
 * Tests the start of the app from SplashActivity, with app_setting row 1 held in setting so each
 * test can edit the backend's settings before a launch. The branches checked are onboarding on
 * first run, the forced-update dialog, the admin alert screen and the disabled-account dialog.
 * Each edit applies to the next launch, so a test can launch twice and compare two cases.
 */
package com.evrovex;

import static com.evrovex.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.evrovex.activities.R;
import com.evrovex.activities.initial.AlertAct;
import com.evrovex.activities.initial.LoginAct;
import com.evrovex.activities.initial.OnBoardingAct;
import com.evrovex.activities.initial.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start — config, forced update, admin alert, disabled account; onboarding. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private JsonObject setting;

    @Before
    public void setUp() throws Exception {
        setting = AppHost.boot().find("app_setting", "id", "1");
    }

    @Test
    public void freshInstallGoesThroughOnBoardingToLogin() {
        AppHost.launch(SplashActivity.class);
        OnBoardingAct onBoarding = AppHost.await(OnBoardingAct.class);
        onBoarding.findViewById(R.id.btnNextSlide).performClick();
        onBoarding.findViewById(R.id.btnNextSlide).performClick();
        // Two taps reach the last slide; settle lets that change finish before the Get Started
        // button's visibility is read.
        AppHost.settle();
        assertTrue(onBoarding.findViewById(R.id.btnGetStarted).isShown());
        onBoarding.findViewById(R.id.btnGetStarted).performClick();
        AppHost.await(LoginAct.class);

        // onboarding is shown once
        AppHost.launch(SplashActivity.class);
        // No await here: once launch returns, the app must already be on LoginAct, because
        // onboarding has been seen.
        assertTrue(AppHost.current() instanceof LoginAct);
    }

    @Test
    public void forcedUpdateStopsTheStartOnlyForANewerVersion() {
        setting.addProperty("update_required", "1");
        setting.addProperty("updt_title", "Update available");
        AppHost.launch(SplashActivity.class);
        // update_required alone does not stop the start, and the app goes on to onboarding.
        assertTrue(AppHost.current() instanceof OnBoardingAct);

        // A version_code of 41 counts as newer than the app, so the update dialog now blocks the
        // start.
        setting.addProperty("version_code", "41");
        SplashActivity splash = AppHost.launch(SplashActivity.class);
        Dialog dialog = AppHost.awaitDialog(R.id.btnUpdate);
        assertEquals("Update available", text(dialog, R.id.txtTitle));
        dialog.findViewById(R.id.btnExit).performClick();
        // Exit finishes the splash screen, so the start goes no further.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adminAlertGoesOnOnlyWhenSkippable() {
        setting.addProperty("show_alert", "1");
        setting.addProperty("alert_title", "Festive offers");
        setting.addProperty("alert_desc", "Extra diamonds all week");
        AppHost.launch(SplashActivity.class);
        AlertAct alert = AppHost.await(AlertAct.class);
        assertEquals("Festive offers", text(alert, R.id.txtTitle));
        alert.findViewById(R.id.btnClose).performClick();
        AppHost.await(OnBoardingAct.class);

        // With alert_skippable set to 0, closing the alert ends the start: the splash finishes and
        // no onboarding follows.
        setting.addProperty("alert_skippable", "0");
        SplashActivity splash = AppHost.launch(SplashActivity.class);
        AppHost.await(AlertAct.class).findViewById(R.id.btnClose).performClick();
        AppHost.waitFor(splash::isFinishing);
        assertFalse(AppHost.settle() instanceof OnBoardingAct);
    }

    @Test
    public void disabledAccountIsStoppedAtStart() {
        // User 2 is the seeded disabled account.
        AppHost.signedIn("2");
        SplashActivity splash = AppHost.launch(SplashActivity.class);
        Dialog dialog = AppHost.awaitDialog(R.id.textMessage);
        assertEquals("Your account is disabled. Please contact support.",
                text(dialog, R.id.textMessage));
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(splash.isFinishing());
    }
}
