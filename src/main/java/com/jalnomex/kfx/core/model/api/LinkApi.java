package com.jalnomex.kfx.core.model.api;

import f.g_2;

public interface LinkApi {
    g_2<String> getLink(String sessionId);
    /**
     * Both arguments are Strings, so swapping id and the text still compiles.
     */
    g_2<String> createLink(String id, String txtShareAccountannoucement);
    g_2<Void> deleteLink(String id);
}
