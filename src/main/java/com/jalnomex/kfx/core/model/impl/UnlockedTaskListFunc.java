/*
 * Turns an unlocked-task response into a page of UnLockedTaskEntity via
 * CommonListEntity.parseFromJson. It also stores the top-level unlockCard value, as a string, in
 * the page's JSON map under the same key.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UnLockedTaskEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import rx.functions.Func1;

/**
 * The function to get unlocked task list from given data object
 */
final class UnlockedTaskListFunc implements Func1<JsonObject, CommonListEntity<UnLockedTaskEntity>> {
    private static final UnlockedTaskListFunc INSTANCE = new UnlockedTaskListFunc();

    private UnlockedTaskListFunc() {
    }

    public static Func1<JsonObject, CommonListEntity<UnLockedTaskEntity>> instance() {
        return INSTANCE;
    }

    @Override
    public CommonListEntity<UnLockedTaskEntity> call(JsonObject data) {
        Gson gson = new Gson();
        CommonListEntity<UnLockedTaskEntity> entity = CommonListEntity.parseFromJson(gson, data, UnLockedTaskEntity[].class);
        // This member is read with no null check or catch. A response without unlockCard throws
        // NullPointerException from get(...).getAsString(), and that error goes to the subscriber
        // of the stream.
        String unlockCard = data.get("unlockCard").getAsString();
        entity.getJsonMap().put("unlockCard", unlockCard);
        return entity;
    }
}
