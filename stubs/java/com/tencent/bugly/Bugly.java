// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport_upgrade): the served SDK's classes fail
// bytecode verification on this JVM (no stack maps), and its crash and upgrade services are not
// reachable here. It keeps what the app configures and sends nothing.
package com.tencent.bugly;

import android.content.Context;

/**
 * Crash reporting and upgrade service set-up.
 */
public final class Bugly {

    private static volatile String appId;
    private static volatile boolean debug;

    private Bugly() {
    }

    /** Records the app id and the debug flag; later calls replace them. */
    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
    }

    static boolean isInitialized() {
        return appId != null;
    }
}
