/*
 * Rx map function that ignores its input item and always returns the string that was passed to of.
 */
package com.jalnomex.kfx.core.model.impl;

import rx.functions.Func1;

final class CommunityIdResultMapper implements Func1 {

    private final String value;

    private CommunityIdResultMapper(String value) {
        this.value = value;
    }

    public static Func1 of(String value) {
        return new CommunityIdResultMapper(value);
    }

    @Override
    public Object call(Object o) {
        return value;
    }
}
