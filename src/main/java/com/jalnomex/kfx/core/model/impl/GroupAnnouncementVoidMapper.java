package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;

import f.d.p;

/**
 * Ignores the empty update reply and returns the announcement as the caller sent it.
 */
final class GroupAnnouncementVoidMapper implements p {

    private final GroupAnnouncementEntity entity;

    private GroupAnnouncementVoidMapper(GroupAnnouncementEntity entity) {
        this.entity = entity;
    }

    public static p of(GroupAnnouncementEntity entity) {
        return new GroupAnnouncementVoidMapper(entity);
    }

    @Override
    public Object a(Object o) {
        return entity;
    }
}
