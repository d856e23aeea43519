package com.jalnomex.kfx.core.model.impl;

import f.d.p;

/**
 * Ignores its input and returns the id string captured at creation.
 */
final class CommunityIdResultMapper implements p {

    private final String value;

    private CommunityIdResultMapper(String value) {
        this.value = value;
    }

    public static p of(String value) {
        return new CommunityIdResultMapper(value);
    }

    @Override
    public Object a(Object o) {
        return value;
    }
}
