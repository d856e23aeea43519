/*
 * Singleton logger that forwards each HTTP log message to LogUtils.e.
 */
package com.jalnomex.kfx.core.di.net;

import com.jalnomex.kfx.core.util.LogUtils;
import com.halcyon.logger.ILogger;

final class HttpLogger implements ILogger {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the sole instance.
     */
    private static final HttpLogger INSTANCE = new HttpLogger();

    public static ILogger getInstance() {
        return INSTANCE;
    }

    private HttpLogger() {
    }

    @Override
    public void log(String message) {
        LogUtils.e(message);
    }
}
