/*
 * Shared, stateless Func1 that copies an emitted List of GroupEntity into a new ArrayList, so list
 * results fit signatures typed as ArrayList.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.GroupEntity;

import java.util.ArrayList;
import java.util.List;

final class ArrayListWrapFunc implements rx.functions.Func1 {

    private static final ArrayListWrapFunc INSTANCE;

    static {
        INSTANCE = new ArrayListWrapFunc();
    }

    private ArrayListWrapFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * Input must be a List; any other type fails the cast with a ClassCastException.
     */
    @Override
    public Object call(Object contractId) {
        ArrayList<GroupEntity> list = new ArrayList<>();
        list.addAll((List<GroupEntity>) contractId);
        return list;
    }
}
