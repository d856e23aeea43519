package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.GroupEntity;

import java.util.ArrayList;

final class EmptyGroupListFunc implements f.d.p {
    private static final EmptyGroupListFunc INSTANCE;

    static {
        INSTANCE = new EmptyGroupListFunc();
    }

    private EmptyGroupListFunc() {
    }

    public static f.d.p getInstance() {
        return INSTANCE;
    }

    /**
     * The argument is ignored, and a fresh list is returned on each call, so callers may modify
     * it.
     */
    @Override
    public Object a(Object contractId) {
        return new ArrayList<GroupEntity>();
    }
}
