/*
 * Asserts the launch chain under Robolectric: the application is a MainApplication that has
 * finished its initialisation, and the splash screen then starts the guide pager and finishes
 * itself.
 */
package com.jalnomex.kfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalnomex.kfx.base.view.activity.GuidePagerActivity;
import com.jalnomex.kfx.base.view.activity.SplashActivity;
import com.jalnomex.kfx.core.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the application from the manifest, then the splash, which on a first start opens the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartReachesTheGuide() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertTrue(BaseApplication.instance.isInitCompleted());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // followNextActivity idles the main looper for up to 5 s until a start request appears,
        // then builds the requested activity from that intent.
        Activity next = AppTestSupport.followNextActivity(splash, 5000);

        assertEquals(GuidePagerActivity.class, next.getClass());
        assertTrue(splash.isFinishing());
    }
}
