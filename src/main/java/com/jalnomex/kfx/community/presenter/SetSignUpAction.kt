package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.google.gson.JsonObject
import f.d.c_2

/**
 * 活动标记为报名成功
 */
class SetSignUpAction<T>(val activity: ActivityEntity) : c_2<T> {
    /**
     * t must be a JsonObject or null, otherwise the cast throws; its value is unused.
     */
    override fun call(t: T) {
        t as JsonObject?
        activity.isSignUp = "1"
    }
}
