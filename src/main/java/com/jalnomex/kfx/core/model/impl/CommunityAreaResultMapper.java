package com.jalnomex.kfx.core.model.impl;

import f.d.p;

/**
 * Ignores its input and returns the area name captured at creation.
 */
final class CommunityAreaResultMapper implements p {

    private final String value;

    private CommunityAreaResultMapper(String value) {
        this.value = value;
    }

    public static p of(String value) {
        return new CommunityAreaResultMapper(value);
    }

    @Override
    public Object a(Object o) {
        return value;
    }
}
