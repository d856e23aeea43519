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
    watcher.setOnSoftKeyboardClosed {
      commentBar.commentBar.visibility = View.GONE
      commentBar.bottomBar.visibility = View.VISIBLE
      commentBar.commentEdit.clearFocus()
      // Drafts are keyed by target id, and a top-level comment uses "". The draft is saved before
      // setText("") clears the field.
      activity.commentDrafts[activity.replyTarget?.id ?: ""] = commentBar.commentEdit.text.toString()
      commentBar.commentEdit.setHint(R.string.make_a_comment)
      commentBar.commentEdit.setText("")
    }
    watcher.setOnSoftKeyboardOpened {
      val draft = activity.commentDrafts[activity.replyTarget?.id] ?: ""
      if (activity.replyTarget != null) {
        commentBar.commentEdit.hint =
          toStringValue(R.string.reply) + activity.replyTarget?.nickName + ":"
      } else {
        commentBar.commentEdit.setHint(R.string.make_a_comment)
      }
      commentBar.commentEdit.setText(draft)
      // Places the cursor at the end of the restored draft.
      commentBar.commentEdit.setSelection(draft.length)
    }
  }
}
