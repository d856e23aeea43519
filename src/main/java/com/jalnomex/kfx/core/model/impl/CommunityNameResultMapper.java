/*
 * Rx map function that drops the item it receives and always returns the string captured when of
 * was called.
 */
package com.jalnomex.kfx.core.model.impl;

import rx.functions.Func1;

final class CommunityNameResultMapper implements Func1 {

    private final String value;

    private CommunityNameResultMapper(String value) {
        this.value = value;
    }

    public static Func1 of(String value) {
        return new CommunityNameResultMapper(value);
    }

    @Override
    public Object call(Object o) {
        return value;
    }
}
