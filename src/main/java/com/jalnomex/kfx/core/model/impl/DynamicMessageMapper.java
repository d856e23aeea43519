/*
 * Rx map function that discards its input and returns the DynamicMessageEntity captured by of, so
 * a reply is replaced by the entity it concerns.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity;

import rx.functions.Func1;

final class DynamicMessageMapper implements Func1 {

    private final DynamicMessageEntity entity;

    private DynamicMessageMapper(DynamicMessageEntity entity) {
        this.entity = entity;
    }

    public static Func1 of(DynamicMessageEntity entity) {
        return new DynamicMessageMapper(entity);
    }

    @Override
    public Object call(Object o) {
        return entity;
    }
}
