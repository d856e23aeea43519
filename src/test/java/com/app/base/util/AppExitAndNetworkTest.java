/*
 * Robolectric tests of leaving the app by pressing back on the main page, and of a connectivity
 * broadcast reaching the app's event bus. backFromTheMainPage drives the main activity until it
 * finishes, then keeps waiting so that delayed work after the back press can run before any
 * assertion. The downloaded-patch flag is shared static state: one test sets it, and the @After
 * method clears it. With the flag, the tests check that the process is killed, that a restart
 * service is started, and that the relaunch lands on the splash screen.
 */
package com.app.base.util;

import static com.jalnomex.kfx.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;

import com.jalnomex.kfx.base.view.activity.MainAppCompatActivity;
import com.jalnomex.kfx.base.view.activity.SplashActivity;
import com.jalnomex.kfx.core.util.loading.RxBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/** Leaving the app from the main page (with and without a downloaded patch), and the network state reaching the screens. */
@RunWith(RobolectricTestRunner.class)
public class AppExitAndNetworkTest {

    @After
    public void noPatch() {
        // The flag is global, so clearing it after every test keeps the restart path out of the
        // tests that follow.
        AppExitKt.setHasNewPatchDownloaded(false);
    }

    private static Activity backFromTheMainPage() {
        Activity main = Robolectric.buildActivity(MainAppCompatActivity.class).setup().get();
        main.onBackPressed();
        waitUntil(main::isFinishing, 2000);
        // After finishing, the helper waits about 700 ms more, capped at 2000 ms, so that any kill
        // or restart scheduled after the back press has run by the time the caller asserts.
        long end = System.currentTimeMillis() + 700;
        waitUntil(() -> System.currentTimeMillis() > end, 2000);
        return main;
    }

    @Test
    public void backOnTheMainPageLeavesTheApp() {
        backFromTheMainPage();
        // Without a patch, the process is not killed and no service is started.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void withADownloadedPatchTheAppStartsAgain() {
        AppExitKt.setHasNewPatchDownloaded(true);
        backFromTheMainPage();

        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // With the patch flag, the process is killed and a start of RestartService is queued.
        assertEquals(RestartService.class.getName(), restart.getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // Runs the service with the captured intent, then advances the main looper by the intent's
        // "Delayed" extra (0 if absent), so a launch posted with that delay gets to run.
        Robolectric.buildService(RestartService.class, restart).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(restart.getLongExtra("Delayed", 0)));
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launched.getComponent().getClassName());
    }

    @Test
    public void aLostConnectionReachesTheScreens() {
        List<Object> states = new ArrayList<>();
        // Keeps only the payloads of events with code 49; all other bus traffic is ignored.
        Subscription subscription = RxBus.getInstance().getObservable()
                .filter(e -> e.getCode() == 49)
                .subscribe(e -> states.add(e.getPayload()));
        // A disconnected Wi-Fi NetworkInfo, sent as the extra of a connectivity broadcast.
        NetworkInfo lost = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        Intent broadcast = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, lost);
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        waitUntil(() -> !states.isEmpty(), 2000);
        // Unsubscribes before asserting, so later events cannot change the list. The first payload
        // recorded must be false for the lost connection.
        subscription.unsubscribe();
        assertEquals(false, states.get(0));
    }
}
