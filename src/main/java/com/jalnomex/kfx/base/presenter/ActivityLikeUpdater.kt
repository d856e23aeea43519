/*
 * Applies a like value from an Rx stream to one ActivityEntity, adjusting fabulousCount and then
 * storing the value in like, mutating the entity in place.
 */
package com.jalnomex.kfx.base.presenter

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Option
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.hasContent
import rx.functions.Action1

class ActivityLikeUpdater<T>(private val entity: ActivityEntity): Action1<T> {
    override fun call(like: T) {
        // Values that are neither String nor null fail this cast.
        updateLike(like as String?)
    }

    // A like adds one to the count, an empty one takes one away; the count never drops below zero.
    private fun updateLike(like: String?) {
        val step: Option<Int> = if (like.hasContent()) Some(1) else None
        val delta = when (step) {
            is None -> -1
            is Some -> step.value
            else -> throw IllegalAccessException()
        }
        val count = entity.fabulousCount + delta
        // Example: a count of 0 with an empty like gives -1, which is stored as 0.
        val clamped: Option<Int> = if (count > 0) Some(count) else None
        entity.fabulousCount = when (clamped) {
            is None -> 0
            is Some -> clamped.value
            else -> throw IllegalAccessException()
        }

        entity.like = like
    }
}
