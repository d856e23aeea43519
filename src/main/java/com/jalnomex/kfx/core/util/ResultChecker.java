package com.jalnomex.kfx.core.util;

import com.jalnomex.kfx.core.model.error.ApiException;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

/**
 * Checks of server replies and arguments.
 */
public class ResultChecker {

    /**
     * A reply succeeds only with code 1; any other code throws an ApiException carrying the
     * server's message and code. A null reply throws NullPointerException.
     */
    public static void check(HttpResult<?> result) {
        if (result == null) {
            throw new NullPointerException("HttpResult is null");
        }
        if (result.getCode() != 1) {
            throw new ApiException(result.getMessage(), result.getCode());
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
