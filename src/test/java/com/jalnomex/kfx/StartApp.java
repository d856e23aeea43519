package com.jalnomex.kfx;

import android.app.Activity;

import com.jalnomex.kfx.base.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric (the README's start command, `mvn -B test -Dtest=StartApp`):
 * MainApplication from the manifest (with the stand-in backend's address stored as its
 * test-server setting, see TestMainApplication), then the launcher SplashActivity, and prints
 * each screen it reaches with its visible texts, until no further screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Backend stand-in: " + TestMainApplication.server().baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; screen != null && i < 10; i++) {
            AppTestSupport.waitUntil(() -> true, 0);
            System.out.println("Screen: " + screen.getClass().getName());
            System.out.println("  texts: " + AppTestSupport.visibleTexts(screen));
            try {
                screen = AppTestSupport.followNextActivity(screen, 3000);
            } catch (AssertionError noMoreScreens) {
                screen = null;
            }
        }
    }
}
