/*
 * Callback that, given the ShareAdvEntity emitted by a request, resets its attention flag to 0.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.ShareAdvEntity
import rx.functions.Action1

internal object ShareAdvUnfollowAction : Action1<Any> {
    override fun call(o: Any) {
        markUnattended(o as ShareAdvEntity)
    }

    fun markUnattended(entity: ShareAdvEntity) {
        entity.attention = 0
    }


}
