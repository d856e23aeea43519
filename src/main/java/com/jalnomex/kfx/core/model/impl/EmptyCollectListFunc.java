/*
 * Shared onErrorReturn fallback that ignores the error and returns an empty ArrayList, so a failed
 * cached read of collected articles emits an empty list and completes.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.MyCollectArticleEntity;

import java.util.ArrayList;

final class EmptyCollectListFunc implements rx.functions.Func1 {
    private static final EmptyCollectListFunc INSTANCE;

    static {
        INSTANCE = new EmptyCollectListFunc();
    }

    private EmptyCollectListFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * A new list is built on every call, so one caller's changes never reach another.
     */
    @Override
    public Object call(Object collectId) {
        return new ArrayList<MyCollectArticleEntity>();
    }
}
