/*
 * Adds the received comment to the given comment's child list and raises that comment's review
 * count by one.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.CommentEntity
import rx.functions.Action1

/**
 * 把评论添加到列表中
 */
class AppendCommentAction<T>(val comment: CommentEntity?) : Action1<T> {
	override fun call(t: T) {
		// Throws ClassCastException unless t is a CommentEntity or null.
		t as CommentEntity?
		comment?.let {
			// With a null comment nothing changes, and t is never added.
			it.reviewCount += 1
			(it.commentList as MutableList<CommentEntity>).add(t!!)
		}
	}
}
