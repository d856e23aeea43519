/*
 * Action that marks the given activity as signed up by setting isSignUp to "1".
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.google.gson.JsonObject
import rx.functions.Action1

/**
 * 活动标记为报名成功
 */
class SetSignUpAction<T>(val activity: ActivityEntity) : Action1<T> {
    override fun call(t: T) {
        // Throws ClassCastException unless t is a JsonObject or null.
        t as JsonObject?
        activity.isSignUp = "1"
    }
}
