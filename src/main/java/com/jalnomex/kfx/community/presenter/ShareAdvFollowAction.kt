/*
 * Callback that, given the ShareAdvEntity emitted by a request, sets its attention flag to 1.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.ShareAdvEntity
import rx.functions.Action1

internal object ShareAdvFollowAction : Action1<Any> {
    override fun call(o: Any) {
        markAttended(o as ShareAdvEntity)
    }

    fun markAttended(entity: ShareAdvEntity) {
        entity.attention = 1
    }
}
