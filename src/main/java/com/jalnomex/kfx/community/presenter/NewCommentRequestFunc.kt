package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import rx.functions.Action1

/**
 * 新鲜事评论数加一 once a comment on it is sent; a null post is skipped.
 */
class NewCommentRequestFunc(private val entity: SomethingNewEntity?) : Action1<CommentEntity> {
    override fun call(t: CommentEntity) {
        entity?.let { it.reviewCount += 1 }
    }
}
