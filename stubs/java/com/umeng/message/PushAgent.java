// Stand-in for Umeng push (com.umeng.umsdk:push): the served SDK's classes fail bytecode
// verification on this JVM (no stack maps), and its push server is not reachable here. No message
// arrives from outside; the agent only keeps the app's set-up.
package com.umeng.message;

import android.content.Context;

/**
 * The app's push agent, one per process.
 */
public final class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private volatile boolean started;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Marks the app as started for push statistics. */
    public void onAppStart() {
        started = true;
    }
}
