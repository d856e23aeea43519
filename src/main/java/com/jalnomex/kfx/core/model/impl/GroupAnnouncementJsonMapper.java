package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;

import f.d.p;

/**
 * Ignores the add reply and returns the same announcement instance that NoticeIdSetter writes to.
 */
final class GroupAnnouncementJsonMapper implements p {

    private final GroupAnnouncementEntity entity;

    private GroupAnnouncementJsonMapper(GroupAnnouncementEntity entity) {
        this.entity = entity;
    }

    public static p of(GroupAnnouncementEntity entity) {
        return new GroupAnnouncementJsonMapper(entity);
    }

    @Override
    public Object a(Object o) {
        return entity;
    }
}
