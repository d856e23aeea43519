/*
 * Two launchers for CommentDetailActivity that differ only in the EXTRA_COMMENT_TYPE extra:
 * startCommentDetailInActivity passes 0 and startCommentDetailInSomethingNew passes 1. Both pass
 * the comment, which may be null, and the direct-comment flag, which defaults to false.
 */
package com.jalnomex.kfx.community.view

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.jalnomex.kfx.core.model.entity.CommentEntity

fun Context.startCommentDetailInActivity(commentEntity: CommentEntity? , directComment:Boolean = false) {
    val intent = Intent(this, CommentDetailActivity::class.java).apply {
        // The cast selects the Parcelable overload of putExtra.
        putExtra("EXTRA_COMMENT_ENTITY", commentEntity as Parcelable?)
        putExtra("EXTRA_IS_DIRECT_COMMENT", directComment)
        putExtra("EXTRA_COMMENT_TYPE", 0)
    }
    startActivity(intent)
}

fun Context.startCommentDetailInSomethingNew(commentEntity: CommentEntity?, directComment: Boolean = false) {
    val intent = Intent(this, CommentDetailActivity::class.java).apply {
        putExtra("EXTRA_COMMENT_ENTITY", commentEntity as Parcelable?)
        putExtra("EXTRA_IS_DIRECT_COMMENT", directComment)
        putExtra("EXTRA_COMMENT_TYPE", 1)
    }
    startActivity(intent)
}
