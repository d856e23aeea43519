package com.jalnomex.kfx.core.model.impl;

import java.util.List;

final class ReturnDraftListFunc implements f.d.p {
    private final List list;

    private ReturnDraftListFunc(final List list) {
        this.list = list;
    }

    public static f.d.p create(final List list) {
        return new ReturnDraftListFunc(list);
    }

    /**
     * This returns the drafts captured at creation, as the same reference; the input is ignored.
     */
    @Override
    public Object a(Object createMessage) {
        return list;
    }
}
