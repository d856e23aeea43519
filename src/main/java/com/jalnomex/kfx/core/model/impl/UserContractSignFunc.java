/*
 * Holds one contract entity captured by of and returns it in place of the Void of a completed
 * request. updateContract uses it so the add-attention call emits the entity that was sent.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.UserContractEntity;

import rx.functions.Func1;

final class UserContractSignFunc implements Func1<Void, UserContractEntity> {
    private final UserContractEntity entity;

    private UserContractSignFunc(UserContractEntity entity) {
        this.entity = entity;
    }

    public static Func1<Void, UserContractEntity> of(UserContractEntity entity) {
        return new UserContractSignFunc(entity);
    }

    @Override
    public UserContractEntity call(Void ignore) {
        return entity;
    }
}
