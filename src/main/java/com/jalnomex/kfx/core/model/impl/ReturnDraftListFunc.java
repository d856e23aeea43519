/*
 * Func1 that ignores its input and returns the list captured at creation; deleteDraftArticles uses
 * it to emit the deleted drafts after the DAO delete.
 */
package com.jalnomex.kfx.core.model.impl;

import java.util.List;

final class ReturnDraftListFunc implements rx.functions.Func1 {
    private final List list;

    private ReturnDraftListFunc(final List list) {
        this.list = list;
    }

    public static rx.functions.Func1 create(final List list) {
        return new ReturnDraftListFunc(list);
    }

    @Override
    public Object call(Object createMessage) {
        return list;
    }
}
