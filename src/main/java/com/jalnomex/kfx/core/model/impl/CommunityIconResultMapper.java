package com.jalnomex.kfx.core.model.impl;

import f.d.p;

/**
 * Ignores its input and returns the icon string captured at creation.
 */
final class CommunityIconResultMapper implements p {

    private final String value;

    private CommunityIconResultMapper(String value) {
        this.value = value;
    }

    public static p of(String value) {
        return new CommunityIconResultMapper(value);
    }

    @Override
    public Object a(Object o) {
        return value;
    }
}
