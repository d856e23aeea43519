/*
 * Shared onErrorReturn fallback that ignores the error and returns an empty ArrayList, so a failed
 * cached read of my articles emits an empty list and completes.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.MyArticleEntity;

import java.util.ArrayList;

final class EmptyArticleListFunc implements rx.functions.Func1 {
    private static final EmptyArticleListFunc INSTANCE;

    static {
        INSTANCE = new EmptyArticleListFunc();
    }

    private EmptyArticleListFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * A new list is built on every call, so one caller's changes never reach another.
     */
    @Override
    public Object call(Object createMessage) {
        return new ArrayList<MyArticleEntity>();
    }
}
