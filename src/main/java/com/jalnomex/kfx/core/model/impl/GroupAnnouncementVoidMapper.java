/*
 * Rx map function that ignores its input, such as an empty update reply, and returns the
 * GroupAnnouncementEntity captured by of.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;

import rx.functions.Func1;

final class GroupAnnouncementVoidMapper implements Func1 {

    private final GroupAnnouncementEntity entity;

    private GroupAnnouncementVoidMapper(GroupAnnouncementEntity entity) {
        this.entity = entity;
    }

    public static Func1 of(GroupAnnouncementEntity entity) {
        return new GroupAnnouncementVoidMapper(entity);
    }

    @Override
    public Object call(Object o) {
        return entity;
    }
}
