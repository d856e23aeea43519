/*
 * Rx map function that drops its input, such as an add-notice JsonObject reply, and returns the
 * GroupAnnouncementEntity captured by of.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;

import rx.functions.Func1;

final class GroupAnnouncementJsonMapper implements Func1 {

    private final GroupAnnouncementEntity entity;

    private GroupAnnouncementJsonMapper(GroupAnnouncementEntity entity) {
        this.entity = entity;
    }

    public static Func1 of(GroupAnnouncementEntity entity) {
        return new GroupAnnouncementJsonMapper(entity);
    }

    @Override
    public Object call(Object o) {
        return entity;
    }
}
