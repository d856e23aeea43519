/*
 * Shared onErrorReturn fallback that ignores the error and returns an empty ArrayList, so a failed
 * cached read of groups emits an empty list and completes.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.GroupEntity;

import java.util.ArrayList;

final class EmptyGroupListFunc implements rx.functions.Func1 {
    private static final EmptyGroupListFunc INSTANCE;

    static {
        INSTANCE = new EmptyGroupListFunc();
    }

    private EmptyGroupListFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * A new list is built on every call, so one caller's changes never reach another.
     */
    @Override
    public Object call(Object contractId) {
        return new ArrayList<GroupEntity>();
    }
}
