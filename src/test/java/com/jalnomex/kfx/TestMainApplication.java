package com.jalnomex.kfx;

import android.content.Context;

import stubserver.StubServer;

/**
 * Robolectric uses this class in place of the manifest's MainApplication (its name with "Test" in
 * front). Before the app starts it starts the stand-in backend on a free loopback port, once per
 * test run, and stores its address as the app's test-server setting (SharedPreferences
 * "kfx"/"testUrl"), which the app reads at its start; the IM stand-in asks it for group members.
 */
public class TestMainApplication extends MainApplication {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
                // the backend tells the IM service who is in each group
                com.hyphenate.chat.EMClient.getInstance().groupManager().setMemberSource(server.state()::imGroupMembers);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void onCreate() {
        // Robolectric keeps statics from test to test but never destroys a test's screens: a new
        // bus per test keeps an earlier test's screens from acting on this test's events, and the
        // router's services (counters, session) are made anew on this test's application
        try {
            java.lang.reflect.Field bus = com.jalnomex.kfx.core.util.loading.RxBus.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field router = com.alibaba.android.arouter.launcher.ARouter.class.getDeclaredField("instance");
            router.setAccessible(true);
            Object kept = router.get(null);
            if (kept != null) {
                java.lang.reflect.Field providers = kept.getClass().getDeclaredField("providers");
                providers.setAccessible(true);
                ((java.util.Map<?, ?>) providers.get(kept)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences("kfx", Context.MODE_PRIVATE).edit()
                .putString("testUrl", server().baseUrl()).commit();
        super.onCreate();
    }
}
