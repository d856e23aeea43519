/*
 * Builds the comment list adapter for SomethingNewDetailActivity, with the activity's own binding
 * root as the header and one item_comment row per CommentEntity. Tapping a row makes that comment
 * the activity's reply target and opens the keyboard, and KeyboardStateListener then reads that
 * target for the hint and the draft. The bind listener fills in the avatar, the like icon and
 * count, the content, and a reply preview block whose child views are reused in place. Every child
 * except the last shows one nested reply, and the last child is the entry to the full reply list.
 * Like taps go to the activity's presenter, and taps on the reply block open the comment detail
 * screen.
 */
package com.jalnomex.kfx.community.view

import android.graphics.Color
import org.jetbrains.anko.imageResource
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.databinding.CommentItemBinding
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.orDefault
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder

/**
 * Acts as a factory: calling the instance builds a new adapter, and every callback inside it
 * reaches back into the activity passed in.
 */
class CommentAdapterProvider constructor(private val activity: SomethingNewDetailActivity) :
    () -> DataBindingAdapter<CommentEntity> {

    override fun invoke(): DataBindingAdapter<CommentEntity> {

        return DataBindingAdapter<CommentEntity>(
            CommunityConstants.MY_GROUP_TYPE,
            R.layout.item_comment
        ).apply {

            addHeaderView(activity.binding.root)

            setItemClickListener(object : BaseItemAdapter.ItemClickCallback<CommentEntity> {
                override fun onItemClick(view: View, position: Int, data: CommentEntity) {
                    // Must be set before the keyboard opens, because the open handler reads
                    // replyComment to choose the hint and the draft to restore.
                    activity.replyComment = data
                    KeyboardUtils.showSoftInput(activity.commentBarBinding.edComment)
                }
            })

            setOnBindViewHolderListener(object : DataBindingAdapter.DataBindingListener {
                override fun onBind(holder: BindingViewHolder, position: Int) {
                    val entity = getItemAt(position)
                    // Rows with no entity, or whose binding is not a CommentItemBinding, are left
                    // unchanged.
                    if (entity == null) return
                    val binding = holder.binding as? CommentItemBinding ?: return
                    binding.avatarImage
                        .setAvatarWithSexLabel(
                            entity.userImage,
                            entity.sex.orDefault()
                        )
                    // Liked comments get ic_like_01, and all others get ic_like_02 in the mapping
                    // below.
                    val likeIcon = when (entity.isLike.orDefault()) {
                        true -> Some(R.drawable.ic_like_01)
                        else -> None
                    }
                    binding.likeIcon.imageResource = when (likeIcon) {
                            is None -> R.drawable.ic_like_02
                            is Some -> likeIcon.value
                            else -> throw IllegalAccessException()
                        }
                    // A count of zero or less shows the localized like label instead of a number,
                    // so 0 shows the label and 12 shows "12".
                    val likeText = when (entity.fabulosCount > 0) {
                        true -> Some(entity.fabulosCount.toString())
                        else -> None
                    }
                    binding.likeCountText.text = when (likeText) {
                        is None -> activity.getString(R.string.like)
                        is Some -> likeText.value
                        else -> throw IllegalAccessException()
                    }
                    binding.contentText.text = entity.content
                    binding.likeLayout.throttleFirstClick {
                        // The item is looked up again by position when the click happens, rather
                        // than using the entity bound above.
                        getItemAt(position)?.run {
                            activity.presenter.likeCommentInSomethingNew(this@run)
                        }
                    }

                    val count = entity.reviewCount
                    val replyCommentList = entity.commentList
                    // A null reply list counts as zero loaded replies.
                    val visibleCount = replyCommentList?.size ?: 0

                    // The block is shown only when at least one reply is loaded and reviewCount is
                    // positive; Some(0) maps to View.VISIBLE, whose value is 0.
                    val replyVisibility = when ((visibleCount > 0) and (count > 0)) {
                        true -> Some(0)
                        else -> None
                    }
                    binding.replyContainer.visibility = when (replyVisibility) {
                        is None -> View.GONE
                        is Some -> replyVisibility.value
                        else -> throw IllegalAccessException()
                    }

                    binding.replyContainer.throttleFirstClick {
                            // Tapping anywhere in the reply block opens the detail screen for this
                            // comment with directComment set to false.
                            activity.startCommentDetailInSomethingNew(entity, directComment = false)
                    }

                    val replyGroup: ViewGroup = binding.replyContainer
                    // The number of rows comes from the layout, so loaded replies beyond the
                    // available rows are not shown here.
                    for (index in 0..replyGroup.childCount - 1) {
                        val child = replyGroup.getChildAt(index)
                        when (index) {
                            // the last child is the "check all comments" entry
                            binding.replyContainer.childCount - 1 -> {
                                val moreVisibility =
                                    when (count > binding.replyContainer.childCount - 1) {
                                        true -> Some(0)
                                        else -> None
                                    }
                                child.visibility = when (moreVisibility) {
                                    is None -> View.GONE
                                    is Some -> moreVisibility.value
                                    else -> throw IllegalAccessException()
                                }
                                (child as? TextView)?.run {
                                    // The format string receives reviewCount, the total, not the
                                    // number of rows shown.
                                    text = String.format(
                                        activity.getString(R.string.check_all_comment_in_comment),
                                        count
                                    )
                                }
                            }
                            else -> {
                                // Row i shows the i-th loaded reply, and rows past the end of the
                                // loaded list are hidden, so with 2 loaded replies and 3 rows the
                                // third row is hidden.
                                if ((index < visibleCount) and (index >= 0)) {
                                    child.visibility = View.VISIBLE
                                    val item = entity.commentList?.get(index)
                                    (child as? TextView)?.run {
                                        val span = SpanUtils()
                                            .append(item?.nickName?.plus(":") ?: "")
                                            .setForegroundColor(Color.parseColor("#4a819b"))
                                        // Adds the reply label and "@nick" in the same color only
                                        // when the reply has a reply-to nickname. For nickName A,
                                        // replyUserNick B and content hi, the text is "A:", then
                                        // the reply label, then "@B", then "hi".
                                        if (item?.replyUserNick.isNullOrEmpty()) {
                                            None
                                        } else {
                                            span.append(activity.getString(R.string.reply))
                                            Some(
                                                span.append("@${item?.replyUserNick}")
                                                    .setForegroundColor(
                                                        Color.parseColor(
                                                            "#4a819b"
                                                        )
                                                    )
                                            )
                                        }
                                        span.append(item?.content ?: "")

                                        text = span.create()

                                    }
                                } else {
                                    child.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
