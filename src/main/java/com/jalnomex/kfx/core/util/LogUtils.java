package com.jalnomex.kfx.core.util;

import android.util.Log;

/**
 * Writes to the Android log under the tag "kfx" unless a tag is given. Debug and info lines are
 * written only while logging is enabled (the default); errors are always written.
 */
public class LogUtils {

    private static final String TAG = "kfx";

    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    public static void d(String msg) {
        logDebug(TAG, msg);
    }

    public static void logDebug(String msg) {
        logDebug(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        logInfo(TAG, msg);
    }

    public static void log(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void log(Throwable throwable) {
        logError(throwable);
    }

    public static void logInfo(String msg) {
        logInfo(TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * The message and stack trace of the throwable; a null throwable writes nothing.
     */
    public static void logError(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        }
    }

    public static void logException(Throwable throwable) {
        logError(throwable);
    }
}
