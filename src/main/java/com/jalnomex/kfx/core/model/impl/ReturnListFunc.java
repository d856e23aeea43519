/*
 * Func1 that ignores its input and returns the list captured at creation; deleteCollectedArticles
 * uses it to emit the removed collections instead of Void.
 */
package com.jalnomex.kfx.core.model.impl;

import java.util.List;

final class ReturnListFunc implements rx.functions.Func1 {
    private final List list;

    private ReturnListFunc(final List list) {
        this.list = list;
    }

    public static rx.functions.Func1 create(final List list) {
        return new ReturnListFunc(list);
    }

    @Override
    public Object call(Object createMessage) {
        return list;
    }
}
