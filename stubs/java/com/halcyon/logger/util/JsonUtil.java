// Stand-in for lhalcyon okhttp-logger-interceptor (com.halcyon.logger, not on Maven Central): JsonUtil.
package com.halcyon.logger.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Formats JSON text for the HTTP log.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    /**
     * The JSON object or array in the text, indented; any other text comes back unchanged.
     */
    public static String convert(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        if (!(trimmed.startsWith("{") || trimmed.startsWith("["))) {
            return text;
        }
        try {
            JsonElement element = JsonParser.parseString(trimmed);
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().serializeNulls().create().toJson(element);
        } catch (RuntimeException e) {
            return text;
        }
    }
}
