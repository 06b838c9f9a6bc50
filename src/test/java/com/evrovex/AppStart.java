package com.evrovex;

import com.evrovex.activities.initial.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of `mvn test`): starts the app at SplashActivity as a fresh
 * install, under Robolectric with the stand-ins, and prints the screen it stops at.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost.boot();
        AppHost.launch(SplashActivity.class);
        System.out.println("\n== Screen reached ==\n" + AppHost.screen() + "\n");
    }
}
