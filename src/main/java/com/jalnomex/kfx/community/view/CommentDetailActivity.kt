/*
 * Shows one comment at the head of a paged list of its replies, with a bottom bar for writing a
 * new comment or a reply to one of the replies. initViews reads the comment from the intent, wires
 * the bar, fills the header and asks the view model for the first page; showReplies and showReply
 * take loaded pages and sent replies into the list. The fields commentEntity, replyComment and
 * draftText are shared by the item click, send and keyboard callbacks. Opening the keyboard puts
 * the draft back, and closing it saves the draft and drops the reply target.
 */
package com.jalnomex.kfx.community.view

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.databinding.ActivityCommentDetailBinding
import com.jalnomex.kfx.community.databinding.CommentBarBinding
import com.jalnomex.kfx.community.databinding.CommentHeaderBinding
import com.jalnomex.kfx.community.databinding.CommentItemBinding
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.SoftKeyboardStateWatcher
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.isTrue
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.view.activity.BaseDataBindingRecyclerViewActivity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import org.jetbrains.anko.__TextWatcher
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textChangedListener
import org.jetbrains.anko.textResource

/**
 * 评论详情页面.
 */
class CommentDetailActivity : BaseDataBindingRecyclerViewActivity<CommentEntity, ActivityCommentDetailBinding,
        CommentDetailViewModel>() {

    /**
     * The factory is the lazy initializer, so the adapter is built on first use and that build
     * also inflates entityBinding to add it as the list header.
     */
    private val commentAdapter by lazy(ItemAdapterFactory())

    /** The comment whose replies are shown; it heads the list. */
    var commentEntity: CommentEntity? = null

    /** The reply the next send answers; null answers the comment itself. */
    var replyComment: CommentEntity? = null

    /** Text typed and not sent, put back when the keyboard opens again. */
    var draftText: String? = null

    /** The comment above its replies, with their count and the state of their loading. */
    val entityBinding: CommentHeaderBinding by lazy { CommentHeaderBinding.inflate(layoutInflater) }

    /**
     * Read through binding on each access, since the bar lives inside the activity layout.
     */
    val commentBarBinding: CommentBarBinding
        get() = binding.commentBar

    override val listAdapter: DataBindingAdapter<CommentEntity>
        get() = commentAdapter

    override fun createBinding(inflater: LayoutInflater): ActivityCommentDetailBinding =
            ActivityCommentDetailBinding.inflate(inflater)

    override fun getRecyclerView(binding: ActivityCommentDetailBinding): RecyclerView = binding.recyclerView

    /**
     * The comment type extra falls back to 0 when the intent does not carry it.
     */
    override fun createViewModel(): CommentDetailViewModel =
            CommentDetailViewModel(this, intent.getIntExtra("EXTRA_COMMENT_TYPE", 0))

    /**
     * If EXTRA_COMMENT_ENTITY is missing, commentEntity stays null, so the header stays unfilled
     * and neither refresh nor load more asks for replies.
     */
    override fun initViews(binding: ActivityCommentDetailBinding) {
        showResTitle(R.string.comment_detail, true)
        commentEntity = intent.getParcelableExtra("EXTRA_COMMENT_ENTITY")
        setupSendButton(commentBarBinding)
        showCommentEntity()
        commentEntity?.let { viewModel.refresh(it, entityBinding.emptyStatusLayout) }
        // The click goes to FocusListener, which shows the keyboard; the keyboard watcher then
        // swaps the icon for the send button.
        if (intent.getBooleanExtra("EXTRA_IS_DIRECT_COMMENT", false)) {
            commentBarBinding.edComment.performClick()
        }
    }

    /**
     * Does nothing while there is no comment to page replies for.
     */
    override fun onLoadMore() {
        commentEntity?.let { viewModel.loadMore(it) }
    }

    /** Shows the comment at the top: its writer, text and likes, and how many replies it has. */
    fun showCommentEntity() {
        val entity = commentEntity ?: return
        // ic_like_01 marks a liked comment and ic_like_02 an unliked one; the same choice also
        // sets the bar icon below.
        val likeRes = if (entity.isLike.isTrue()) R.drawable.ic_like_01 else R.drawable.ic_like_02
        entityBinding.itemComment.apply {
            comment = entity
            avatarImage.setAvatarWithSexLabel(entity.userImage, entity.sex.isTrue())
            likeIcon.imageResource = likeRes
            // A count of zero or less shows the "like" label instead of a number, so 0 reads as
            // the label and 5 as "5".
            likeCountText.text = if (entity.fabulosCount > 0) entity.fabulosCount.toString() else getString(R.string.like)
            contentText.text = entity.content
            // The header reuses the item layout but hides its reply container and action view.
            replyContainer.visibility = View.GONE
            actionView.visibility = View.GONE
        }
        entityBinding.tvListHeader.text = getString(R.string.comment_reply_count, entity.reviewCount)
        // The bar's icon likes the comment, so it shows whether it is liked.
        commentBarBinding.ivImage.imageResource = likeRes
    }

    /**
     * The emptiness check runs after showListPage, so it sees the items the page left in the
     * adapter.
     */
    fun showReplies(page: CommonListEntity<CommentEntity>) {
        showListPage(page)
        if (commentAdapter.items.isEmpty()) {
            entityBinding.emptyStatusLayout.showEmpty(getString(R.string.no_reply))
        } else {
            entityBinding.emptyStatusLayout.visibility = View.GONE
        }
    }

    /** A reply just sent goes below the others; the next send answers the comment again. */
    fun showReply(reply: CommentEntity) {
        // Sending a reply resets the target so the next send answers the main comment.
        replyComment = null
        commentAdapter.addData(listOf(reply))
        entityBinding.emptyStatusLayout.visibility = View.GONE
        // Redraws the header from commentEntity, so the reply count shown is whatever that object
        // now holds.
        showCommentEntity()
    }

    /**
     * Tapping a reply makes it the target of the next send and empties draftText, so the keyboard
     * opening does not refill the box with text typed for another target.
     */
    inner class ItemClickListener : BaseItemAdapter.ItemClickCallback<CommentEntity> {
        override fun onItemClick(view: View?, position: Int, entity: CommentEntity?) {
            replyComment = entity
            draftText = ""
            commentBarBinding.edComment.hint = getString(R.string.reply) + " " +
                    replyComment?.nickName
            commentBarBinding.edComment.performClick()
        }
    }

    /**
     * Implements Function0 so it can serve as the lazy initializer; as an inner class it reaches
     * entityBinding and the activity's listeners.
     */
    inner class ItemAdapterFactory : Function0<DataBindingAdapter<CommentEntity>> {
        override fun invoke(): DataBindingAdapter<CommentEntity> = createAdapter()

        fun createAdapter(): DataBindingAdapter<CommentEntity> {
            return DataBindingAdapter<CommentEntity>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_comment).apply {
                // The comment header scrolls with the replies because it is an adapter header
                // view.
                addHeaderView(entityBinding.root)
                setOnBindViewHolderListener(ItemBinder(this))
                setItemClickListener(ItemClickListener())
            }
        }

        inner class ItemBinder(private val dataAdapter: DataBindingAdapter<CommentEntity>)
            : DataBindingAdapter.DataBindingListener {
            override fun onBind(dataBindingHolder: BindingViewHolder, position: Int) {
                // Destructuring is by component position of CommentEntity: the 3rd is the avatar,
                // the 6th gender, the 8th text, the 9th like count, the 10th liked flag, the 12th
                // nickname and the 16th sub-comment; a null item leaves the row unbound.
                val (_, _, avatarUrl, _, _, userGender, _, comment, item, liked, _, nickname, _, _, _, subComment) =
                        dataAdapter.getItemAt(position) ?: return
                (dataBindingHolder.binding as? CommentItemBinding)?.apply {
                    avatarImage.setAvatarWithSexLabel(avatarUrl, userGender.isTrue())
                    // Some carries the liked drawable and None stands for unliked; the else branch
                    // throws only for a value that is neither.
                    val likeRes = if (liked.isTrue()) Some(R.drawable.ic_like_01) else None
                    likeIcon.imageResource = when (likeRes) {
                        is None -> R.drawable.ic_like_02
                        is Some<*> -> likeRes.value as Int
                        else -> throw IllegalAccessException()
                    }
                    // A count of 0 gives None and the "like" label; 3 gives Some("3").
                    val likeText = if (item > 0) Some(item.toString()) else None
                    likeCountText.text = when (likeText) {
                        is None -> getString(R.string.like)
                        is Some<*> -> likeText.value as CharSequence
                        else -> throw IllegalAccessException()
                    }
                    // Each reply row hides its reply container and divider.
                    replyContainer.visibility = View.GONE
                    divider.visibility = View.GONE

                    // Builds the comment, then "//@nickname" when a nickname is present, then the
                    // sub-comment; for comment "Agree", nickname "Ann" and sub-comment "ok" the
                    // text is "Agree//@Annok". The color applies to "@Ann", the last text appended
                    // before it.
                    contentText.text = SpanUtils()
                            .append(comment ?: "")
                            .also {
                                if (!nickname.isNullOrEmpty()) {
                                    with(it) {
                                        append("//")
                                        append("@" + nickname)
                                        setForegroundColor(Color.parseColor("#4a819b"))
                                    }
                                }
                            }
                            .append(subComment ?: "")
                            .create()

                }
            }

        }
    }

    private inner class FocusListener(private val binding: CommentBarBinding) : Function1<View?, Unit> {
        override fun invoke(p1: View?) {
            showInput(p1)
        }

        /**
         * Focus is switched on here before the soft input is shown, because the keyboard attaches
         * to the focused edit box.
         */
        fun showInput(view: View?) {
            binding.edComment.isFocusable = true
            binding.edComment.isFocusableInTouchMode = true
            KeyboardUtils.showSoftInput(binding.edComment)
        }
    }

    private inner class CommentClickListener : Function1<View?, Unit> {
        /**
         * Hands the comment to the view model; nothing happens while commentEntity is null.
         */
        override fun invoke(p1: View?) {
            val entity = commentEntity
            if (entity != null) {
                viewModel.onCommentClick(entity)
            }
        }
    }


    /**
     * Wires every listener of the bar once, from initViews.
     */
    private fun setupSendButton(binding: CommentBarBinding) {
        binding.btnSubmit.setOnClickListener(SendClickListener(binding))
        binding.ivImage.setOnClickListener(CommentClickListener())
        bindFocus(binding)
        setupSoftKeyboardVisibilityChanged(binding)
        addTextWatcher(binding)
    }


    private fun setupSoftKeyboardVisibilityChanged(commentBarBinding: CommentBarBinding) {
        // The watcher listens on the bar's root and is configured by SoftKeyboardWatcherSetup
        // through apply.
        SoftKeyboardStateWatcher(commentBarBinding.root).apply(setupKeyboardWatcher(commentBarBinding))
    }


    private fun addTextWatcher(commentBarBinding: CommentBarBinding) {
        commentBarBinding.edComment.textChangedListener(TextWatcherSetup(commentBarBinding))
    }

    private inner class SendClickListener(private val commentBarBinding: CommentBarBinding) :
            Function1<View?, Unit> {
        override fun invoke(p1: View?) {
            onSendClick(p1)
        }

        /**
         * Sends the typed text for the comment, with replyComment as the target; null means a
         * reply to the comment itself.
         */
        fun onSendClick(view: View?) {
            commentEntity?.let { comment1 ->
                viewModel.comment(commentBarBinding.edComment.text.toString(),
                        comment1,
                        replyComment, createLoading {
                    // While the request runs, the button is disabled so a second tap cannot send
                    // the same text twice.
                    setShowLoading {
                        commentBarBinding.btnSubmit.isEnabled = false
                        commentBarBinding.btnSubmit.textResource = R.string.sending
                    }
                    onDismiss { isSuccess, _, _ ->

                        val result = if (isSuccess) {
                            draftText = ""
                            commentBarBinding.edComment.setText(draftText)
                            KeyboardUtils.hideSoftInput(commentBarBinding.edComment)
                            Some(Unit)
                        } else {
                            None
                        }

                        // Only a failure re-enables the button, keeping the text so it can be sent
                        // again; success leaves it disabled, matching the empty box.
                        when (result) {
                            is None -> commentBarBinding.btnSubmit.isEnabled = true
                            is Some<*> -> result.value
                            else -> throw IllegalAccessException()
                        }
                        // Both outcomes restore the send label.
                        commentBarBinding.btnSubmit.textResource = R.string.send
                    }
                })
            }
        }
    }

    private inner class TextWatcherSetup(private val binding: CommentBarBinding) : Function1<__TextWatcher, Unit> {
        override fun invoke(p1: __TextWatcher) {
            addTextWatcher(p1)
        }

        /**
         * The send button is enabled only while the box holds text, so an empty comment cannot be
         * sent.
         */
        fun addTextWatcher(watcher: __TextWatcher) {
            watcher.afterTextChanged {
                binding.btnSubmit.isEnabled = it.toString().isNotEmpty()
            }
        }
    }


    private inner class SoftKeyboardWatcherSetup(private val binding: CommentBarBinding) : Function1<SoftKeyboardStateWatcher, Unit> {
        override fun invoke(p1: SoftKeyboardStateWatcher) {
            observeKeyboard(p1)
        }

        fun observeKeyboard(watcher: SoftKeyboardStateWatcher) {
            // Closing saves the typed text before emptying the box; typing "hi" and closing leaves
            // draftText "hi" and an empty box. The reply target is dropped, so a restored draft
            // then goes to the main comment.
            watcher.onSoftKeyboardClosed {
                binding.btnSubmit.visibility = View.GONE
                binding.ivImage.visibility = View.VISIBLE
                binding.edComment.clearFocus()
                draftText = binding.edComment.text.toString()
                binding.edComment.hintResource = R.string.make_a_comment
                replyComment = null
                binding.edComment.setText("")
            }
            watcher.onSoftKeyboardOpened {
                binding.btnSubmit.visibility = View.VISIBLE
                binding.ivImage.visibility = View.GONE
                // Reopening puts the draft back with the cursor at its end, at 2 for "hi" and at 0
                // when there is no draft.
                binding.edComment.setText(draftText ?: "")
                binding.edComment.setSelection(draftText?.length ?: 0)
            }

        }
    }

    private fun setupKeyboardWatcher(binding: CommentBarBinding): SoftKeyboardWatcherSetup {
        return SoftKeyboardWatcherSetup(binding)
    }

    private fun bindFocus(commentBarBinding: CommentBarBinding) {
        // A tap on the edit box goes to FocusListener, which makes the box focusable and shows the
        // keyboard.
        commentBarBinding.edComment.setOnClickListener(FocusListener(commentBarBinding))
    }
}
