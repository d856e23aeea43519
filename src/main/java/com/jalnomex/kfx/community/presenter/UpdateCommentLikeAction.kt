/*
 * Applies a like or unlike result to a comment by changing fabulosCount by one and saving t as its
 * like state.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.util.StringUtils2
import rx.functions.Action1

/**
 * 更新评论的喜欢状态，喜欢数不小于0
 */
class UpdateCommentLikeAction(private val comment: CommentEntity)
    : Action1<String?> {
    override fun call(t: String?) {
        comment.run {
            // If isTrue(t), 4 becomes 5; otherwise 4 becomes 3, and 0 would become -1, which the
            // clamp turns into 0.
            this.fabulosCount =
                (this.fabulosCount + (1.takeIf { StringUtils2.isTrue(t) }
                    ?: -1)).run { this.takeIf {
                    it > 0
                } } ?: 0
            // t is stored as given, null included.
            this.like = t
        }
    }
}
