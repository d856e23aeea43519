/*
 * Links keyboard events to the comment bar. On close it hides the input row, shows the bottom bar,
 * and saves the typed text in commentDrafts under the reply target's id. On open it restores that
 * draft and sets a reply or comment hint.
 */
package com.jalnomex.kfx.community.view

import android.view.View
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.databinding.LayoutActivityCommentBarBinding
import com.jalnomex.kfx.core.util.SoftKeyboardStateWatcher
import com.jalnomex.kfx.core.util.toStringValue

/**
 * Handles soft keyboard show/hide for comment reply drafts.
 * Saves the draft on hide, restores the draft and reply hint on show.
 */
internal class KeyboardWatcherSetup(
  private val commentBar: LayoutActivityCommentBarBinding,
  private val activity: ActivityDetailActivity
) {

  /** Set up the watcher */
  fun setupKeyboardWatcher(watcher: SoftKeyboardStateWatcher) {
    watcher.onSoftKeyboardClosed {
      commentBar.llCommentBar.visibility = View.GONE
      commentBar.llBottomBar.visibility = View.VISIBLE
      commentBar.commentContent.clearFocus()
      // With no reply target the key is the empty string, so the top-level draft stays apart from
      // each reply's draft.
      activity.commentDrafts[activity.replyTarget?.id ?: ""] = commentBar.commentContent.text.toString()
      commentBar.commentContent.setHint(R.string.make_a_comment)
      commentBar.commentContent.setText("")
    }
    watcher.onSoftKeyboardOpened {
      val draft = activity.commentDrafts[activity.replyTarget?.id ?: ""] ?: ""
      if (activity.replyTarget != null) {
        commentBar.commentContent.hint =
          toStringValue(R.string.reply) + activity.replyTarget?.nickName + ":"
      } else {
        commentBar.commentContent.setHint(R.string.make_a_comment)
      }
      commentBar.commentContent.setText(draft)
      // Puts the cursor after the restored text; an empty draft puts it at 0.
      commentBar.commentContent.setSelection(draft.length)
    }
  }
}
