package com.jalnomex.kfx.core.model.impl;

import f.d.p;

/**
 * Ignores its input and returns the name string captured at creation.
 */
final class CommunityNameResultMapper implements p {

    private final String value;

    private CommunityNameResultMapper(String value) {
        this.value = value;
    }

    public static p of(String value) {
        return new CommunityNameResultMapper(value);
    }

    @Override
    public Object a(Object o) {
        return value;
    }
}
