package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity;

import f.d.p;

/**
 * Ignores its input and always returns the entity captured at creation, the same instance rather
 * than a copy.
 */
final class DynamicMessageMapper implements p {

    private final DynamicMessageEntity entity;

    private DynamicMessageMapper(DynamicMessageEntity entity) {
        this.entity = entity;
    }

    public static p of(DynamicMessageEntity entity) {
        return new DynamicMessageMapper(entity);
    }

    @Override
    public Object a(Object o) {
        return entity;
    }
}
