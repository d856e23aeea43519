/*
 * Fills one comment row from the adapter item at the given position: text, avatar, like state,
 * like count and the like action, then a reply preview block. The reply container's children are
 * fixed slots: every child but the last shows one reply from commentList in order, and the last is
 * a "check all" line. Tapping the container opens the comment detail for this comment.
 */
package com.jalnomex.kfx.community.view

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.databinding.CommentItemBinding
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.util.loadUrlAvatarWithSex
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toBoolean
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import org.jetbrains.anko.imageResource

/** Bind handler for comment list items */
internal class CommentBindListener(
  private val adapter: DataBindingAdapter<CommentEntity>,
  private val activity: ActivityDetailActivity
) : DataBindingAdapter.DataBindingListener {

  override fun onBind(holder: BindingViewHolder, position: Int) {
    // A null item or a binding of another type leaves the row unbound.
    val model = adapter.getItemAt(position) ?: return
    val binding = holder.binding as? CommentItemBinding ?: return

    binding.contentText.text = model.content
    binding.avatarImage.loadUrlAvatarWithSex(model.userImage, model.sex.toBoolean())

    binding.likeIcon.let { iv ->
      iv.imageResource = when {
        model.isLike.toBoolean() -> R.drawable.ic_like_01
        else -> R.drawable.ic_like_02
      }
    }
    // A count of 0 or less shows the like label instead of a number, so 3 shows "3" and 0 shows
    // the label.
    binding.likeCountText.text = model.fabulosCount.takeIf { it > 0 }?.toString()
      ?: activity.getString(R.string.like)

    binding.actionView.throttleFirstClick {
      activity.host().likeComment(model)
    }

    val reviewCount = model.reviewCount
    val replySize = model.commentList?.size ?: 0
    // The block is shown only when the embedded list is non-empty and reviewCount is positive, so
    // a list with reviewCount 0 stays hidden.
    val hasReplies = !model.commentList.isNullOrEmpty() && reviewCount > 0
    binding.replyContainer.visibility = if (hasReplies) View.VISIBLE else View.GONE
    binding.replyContainer.throttleFirstClick {
      activity.showCommentDetail(model, false)
    }

    // The last child is the "check all" line; the others show the first replies
    for (index in 0 until binding.replyContainer.childCount) {
      val child = binding.replyContainer.getChildAt(index)
      if (index == binding.replyContainer.childCount - 1) {
        // The preview slots are childCount - 1, so with 3 children there are 2 slots; a
        // reviewCount of 5 shows the line, and 2 hides it.
        child.visibility =
          if (reviewCount > binding.replyContainer.childCount - 1) View.VISIBLE else View.GONE
        if (child is TextView) {
          child.text = String.format(activity.getString(R.string.check_all_comment_in_comment), reviewCount)
        }
      } else {
        when (index) {
          // Slots past the embedded list are hidden; with replySize 1, slot 0 shows a reply and
          // slot 1 is hidden.
          !in 0 until replySize -> child.visibility = View.GONE
          else -> {
            child.visibility = View.VISIBLE
            val reply = model.commentList?.get(index)
            if (child is TextView) {
              // Builds "nick:" then, when a reply target nick exists, the reply label and "@nick",
              // both colored like the nick, and then the content uncolored.
              child.text = SpanUtils()
                .append(if (reply == null || reply.nickName == null) "" else "${reply.nickName}:")
                .setForegroundColor(Color.parseColor("#4a819b"))
                .apply {
                  if (reply?.replyUserNick.isNullOrEmpty()) {
                    // no reply target
                  } else {
                    append(activity.getString(R.string.reply))
                    append("@${reply?.replyUserNick ?: ""}")
                    setForegroundColor(Color.parseColor("#4a819b"))
                  }
                }
                .append(reply?.content ?: "")
                .create()
            }
          }
        }
      }
    }
  }
}
