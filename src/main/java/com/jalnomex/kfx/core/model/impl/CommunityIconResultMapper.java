/*
 * Rx map function that discards whatever it is given and always returns the string captured by of
 * at creation.
 */
package com.jalnomex.kfx.core.model.impl;

import rx.functions.Func1;

final class CommunityIconResultMapper implements Func1 {

    private final String value;

    private CommunityIconResultMapper(String value) {
        this.value = value;
    }

    public static Func1 of(String value) {
        return new CommunityIconResultMapper(value);
    }

    @Override
    public Object call(Object o) {
        return value;
    }
}
