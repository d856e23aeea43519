/*
 * Ignores the Void emitted by a completed request and emits the advertisement entity captured by
 * of. removeShareAdvert uses it to hand the same entity to its subscriber after the
 * delete-attention call.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.ShareAdvEntity;

import rx.functions.Func1;

/**
 * The function to map data to given share advertisement
 */
final class ShareAdvDeliveryFunc implements Func1<Void, ShareAdvEntity> {
    private final ShareAdvEntity entity;

    private ShareAdvDeliveryFunc(ShareAdvEntity entity) {
        this.entity = entity;
    }

    public static Func1<Void, ShareAdvEntity> of(ShareAdvEntity entity) {
        return new ShareAdvDeliveryFunc(entity);
    }

    @Override
    public ShareAdvEntity call(Void ignore) {
        return entity;
    }
}
