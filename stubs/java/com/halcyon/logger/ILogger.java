// Stand-in for lhalcyon okhttp-logger-interceptor (com.halcyon.logger, not on Maven Central): ILogger.
package com.halcyon.logger;

import android.util.Log;

/**
 * Where the HTTP logging interceptor writes its lines.
 */
public interface ILogger {

    /**
     * Writes to logcat (tag "HttpLogger"), split into pieces logcat does not cut short.
     */
    ILogger DEFAULT = new ILogger() {
        private static final int MAX_LENGTH = 4000;

        @Override
        public void log(String message) {
            String text = String.valueOf(message);
            int start = 0;
            do {
                int end = Math.min(text.length(), start + MAX_LENGTH);
                Log.d("HttpLogger", text.substring(start, end));
                start = end;
            } while (start < text.length());
        }
    };

    void log(String message);
}
