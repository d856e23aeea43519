package com.jalnomex.kfx.core.util;

/**
 * Records errors met while handling requests and lists, through LogUtils.
 */
public class ErrorLogger {

    public static void log(Throwable throwable) {
        LogUtils.logError(throwable);
    }

    public static void log(String message) {
        LogUtils.e(message);
    }

    public static void e(String message) {
        LogUtils.e(message);
    }
}
