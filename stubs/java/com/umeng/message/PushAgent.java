// Stand-in for Umeng push (com.umeng.umsdk:push): the served SDK's classes fail bytecode
// verification on this JVM (no stack maps), and its push server is not reachable here. No message
// arrives from outside: the agent keeps the app's set-up (its handlers and a device token made on
// this device), and whoever plays the push channel hands messages to the handlers it returns.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

/**
 * The app's push agent, one per process.
 */
public final class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private volatile boolean started;
    private String registrationId;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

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

    /** Registers this device for push; the callback gets its device token. */
    public void register(IUmengRegisterCallback callback) {
        synchronized (this) {
            if (registrationId == null) {
                registrationId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        callback.onSuccess(registrationId);
    }

    /** The device token, null before register. */
    public String getRegistrationId() {
        return registrationId;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
