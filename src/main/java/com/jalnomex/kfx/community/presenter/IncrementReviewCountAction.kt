/*
 * Raises the given activity's review count by one on each call; a null activity leaves everything
 * unchanged.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommentEntity
import rx.functions.Action1

/**
 * 增加评论数
 */
class IncrementReviewCountAction<T>(val activity: ActivityEntity?) : Action1<T> {
	override fun call(t: T) {
		// Throws ClassCastException unless t is a CommentEntity or null.
		t as CommentEntity?
		activity?.let {
			it.reviewCount += 1
		}
	}

}
