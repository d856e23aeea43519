/*
 * Handles taps on the comment input by making it focusable and opening the keyboard for a
 * top-level comment.
 */
package com.jalnomex.kfx.community.view

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.community.databinding.CommentBarBinding

class ReplyInputClickListener constructor(
    private val binding: CommentBarBinding,
    private val activity: SomethingNewDetailActivity
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        binding.edComment.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // Cleared before the keyboard opens so that the open handler uses the default hint and
            // the top-level draft.
            activity.replyComment = null
            KeyboardUtils.showSoftInput(this)
        }
    }
}
