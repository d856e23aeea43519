/*
 * Reacts to the soft keyboard opening and closing for the comment bar. An open keyboard shows the
 * submit button and hides the image and emoji buttons, and closing it does the reverse. Unsent
 * text is kept in the activity's drafts map, keyed by the current reply target's id, so each
 * target gets its own text back.
 */
package com.jalnomex.kfx.community.view

import android.view.View
import org.jetbrains.anko.hintResource
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.databinding.CommentBarBinding
import com.jalnomex.kfx.core.util.SoftKeyboardStateWatcher
import com.jalnomex.kfx.core.util.resString

class KeyboardStateListener constructor(
    private val binding: CommentBarBinding,
    private val activity: SomethingNewDetailActivity
) : Function1<SoftKeyboardStateWatcher, Unit> {

    override fun invoke(watcher: SoftKeyboardStateWatcher) {
        watcher.run {
            onSoftKeyboardClosed {
                binding.btnSubmit.visibility = View.GONE
                binding.ivImage.visibility = View.VISIBLE
                binding.ivEmoji.visibility = View.VISIBLE
                binding.edComment.clearFocus()
                // keep the unsent text per reply target
                activity.drafts[activity.replyComment?.id ?: ""] =
                    binding.edComment.text.toString()
                binding.edComment.hintResource = R.string.make_a_comment
                binding.edComment.setText("")
            }
            onSoftKeyboardOpened {
                binding.btnSubmit.visibility = View.VISIBLE
                binding.ivImage.visibility = View.GONE
                binding.ivEmoji.visibility = View.GONE
                val draft = activity.drafts[activity.replyComment?.id ?: ""]
                    .orEmpty()
                when {
                    // The reply hint is the reply label followed by the target's nickname and a
                    // colon.
                    activity.replyComment != null ->
                        binding.edComment.hint = "${R.string.reply.resString()}${activity.replyComment?.nickName}:"
                    else ->
                        binding.edComment.hintResource = R.string.make_a_comment
                }
                binding.edComment.setText(draft)
                // Puts the cursor at the end of the restored draft.
                binding.edComment.setSelection(draft.length)
            }
        }
    }
}
