package com.jalnomex.kfx.core.model.impl;

import java.util.List;

final class ReturnListFunc implements f.d.p {
    private final List list;

    private ReturnListFunc(final List list) {
        this.list = list;
    }

    public static f.d.p create(final List list) {
        return new ReturnListFunc(list);
    }

    /**
     * The input is ignored and the captured list is returned: the same reference the caller passed
     * to create.
     */
    @Override
    public Object a(Object createMessage) {
        return list;
    }
}
