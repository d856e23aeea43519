/*
 * Func1 that ignores its input and returns the list captured at creation; deleteMyArticles uses it
 * to emit the deleted articles instead of Void.
 */
package com.jalnomex.kfx.core.model.impl;

import java.util.List;

final class ReturnArticleListFunc implements rx.functions.Func1 {
    private final List list;

    private ReturnArticleListFunc(final List list) {
        this.list = list;
    }

    public static rx.functions.Func1 create(final List list) {
        return new ReturnArticleListFunc(list);
    }

    @Override
    public Object call(Object createMessage) {
        return list;
    }
}
