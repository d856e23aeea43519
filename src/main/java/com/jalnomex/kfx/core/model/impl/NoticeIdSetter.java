/*
 * Runs as a doOnNext step on the add-notice reply, copying the server id into the captured entity
 * and stamping releaseDate with the current time.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.util.StringUtils;
import com.google.gson.JsonObject;

import rx.functions.Action1;

final class NoticeIdSetter implements Action1 {

    private final GroupAnnouncementEntity entity;

    private NoticeIdSetter(GroupAnnouncementEntity entity) {
        this.entity = entity;
    }

    public static Action1 of(GroupAnnouncementEntity entity) {
        return new NoticeIdSetter(entity);
    }

    @Override
    public void call(Object o) {
        JsonObject result = (JsonObject) o;
        // A reply without an id field makes get return null, so getAsLong throws.
        entity.setNoticeId(result.get("id").getAsLong());
        entity.setReleaseDate(StringUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
    }
}
