/*
 * Shows one post above its comments. From here the user can comment on the post, reply to a tapped
 * comment, like it, or forward it. One presenter, built with this activity as all four of its
 * views, sends each result back through the show* overrides. onCreate wires the list and the
 * comment bar, then requests the detail. showDetail stores the post and only then requests the
 * comments. A comment or a like redraws the header and posts RxBus code 2 with the post; a
 * successful delete posts 53 and closes the screen. replyComment and drafts are shared with
 * ReplyInputClickListener and KeyboardStateListener, which both receive this activity.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.SomethingNewContract
import com.jalnomex.kfx.community.contract.UserComponentImpl
import com.jalnomex.kfx.community.contract.somethingNewViewModule
import com.jalnomex.kfx.community.databinding.CommentBarBinding
import com.jalnomex.kfx.community.databinding.SomethingNewHeaderBinding
import com.jalnomex.kfx.community.presenter.SomethingNewPresenter
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.EXTRA_ENTITY_ID
import com.jalnomex.kfx.core.app.EXTRA_SHOW_COMMENT
import com.jalnomex.kfx.core.app.PATH_SOMETHING_NEW_DETAIL
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.util.SoftKeyboardStateWatcher
import com.jalnomex.kfx.core.util.sendRxBusEvent
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.widget.EmptyLayout

/**
 * 新鲜事详情: the post with its comments; its bar writes a comment, or a reply to the comment
 * tapped, and its menu forwards the post.
 */
@Route(path = PATH_SOMETHING_NEW_DETAIL)
class SomethingNewDetailActivity : BaseAppCompatActivity(), SomethingNewContract.DetailView,
        SomethingNewContract.CommentView, SomethingNewContract.CommentDetailView, SomethingNewContract.LikeView {

    /**
     * Built lazily with this activity as the detail, comment, comment-detail and like view, so
     * each result comes back to the matching override below.
     */
    val presenter: SomethingNewPresenter by lazy {
        UserComponentImpl.builder()
                .setPersonInfoModel(PersonInfoModel(baseActivity))
                .setViewModule(somethingNewViewModule {
                    viewDetail { this@SomethingNewDetailActivity }
                    viewComment { this@SomethingNewDetailActivity }
                    viewCommentDetail { this@SomethingNewDetailActivity }
                    viewLike { this@SomethingNewDetailActivity }
                })
                .build()
                .providePresenter()
    }

    /**
     * Falls back to an empty id when the extra is absent.
     */
    val somethingNewId: String by lazy { intent.getStringExtra(EXTRA_ENTITY_ID) ?: "" }

    /** The post, once loaded. */
    var somethingNew: SomethingNewEntity? = null

    /** The comment being replied to; null writes a comment on the post. */
    var replyComment: CommentEntity? = null

    /** Unsent text per comment replied to ("" for the post itself). */
    val drafts = HashMap<String, String>()

    /** The post, shown above its comments. */
    val binding: SomethingNewHeaderBinding by lazy { SomethingNewHeaderBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Binds the comment bar that is already inside the content layout, so it must not be read
     * before setContentView in onCreate.
     */
    val commentBarBinding: CommentBarBinding by lazy { CommentBarBinding.bind(findViewById(R.id.comment_bar)) }

    val adapter: DataBindingAdapter<CommentEntity> by lazy { CommentAdapterProvider(this).invoke() }

    /**
     * Shows the loading state of the detail request, and its error when it fails.
     */
    private val loadingView: EmptyLayout by lazy { findViewById<EmptyLayout>(R.id.loading_view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_something_new_detail)
        showResTitle(R.string.something_new_detail, true)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(self())
            adapter = this@SomethingNewDetailActivity.adapter
        }
        // Throttled taps on the input go to ReplyInputClickListener, together with this activity.
        commentBarBinding.edComment.throttleFirstClick(handler = ReplyInputClickListener(commentBarBinding, this))
        commentBarBinding.btnSubmit.throttleFirstClick {
            // Sends the input text along with the current post and reply target. A null
            // replyComment makes it a comment on the post. somethingNew is still null if the
            // detail has not loaded yet.
            presenter.commentSomethingNew(commentBarBinding.edComment.text.toString(), somethingNew, replyComment)
        }
        KeyboardStateListener(commentBarBinding, this).invoke(SoftKeyboardStateWatcher(window.decorView))
        // The first request; a successful answer in showDetail then loads the comment list.
        presenter.getSomethingNewDetail(somethingNewId, loadingView)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(R.string.forward_something_new)?.apply {
            setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                // Does nothing until the post has loaded.
                somethingNew?.let { AppNavigator.forwardSomethingNew(self(), it) }
                true
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun showPost(entity: SomethingNewEntity) {
        binding.itemSomethingNewBinding.item = entity
        // Redraws the header for entity, with the user's location when the user service has one.
        // The item's like action likes this post.
        bindSomethingNewItemUi(binding.itemSomethingNewBinding, entity, getUserService()?.getLatLng()) {
            presenter.likeSomethingNewEntity(entity)
        }
    }

    override fun showDetail(isSuccess: Boolean, entity: SomethingNewEntity?, throwable: Throwable?) {
        // A failure and a null post are handled the same way: the error shows in the loading view
        // and the comments are not requested.
        if (!isSuccess || entity == null) {
            loadingView.showError(throwable?.message)
            return
        }
        somethingNew = entity
        showPost(entity)
        // Comments are requested only after the post is stored.
        presenter.refreshSomethingNewCommentList(somethingNewId)
        if (intent.getBooleanExtra(EXTRA_SHOW_COMMENT, false)) {
            // Opened with EXTRA_SHOW_COMMENT, the input is clicked in code. This runs the same
            // handler as a tap, so the page opens ready to comment.
            commentBarBinding.edComment.performClick()
        }
    }

    override fun showDelete(isSuccess: Boolean, entity: SomethingNewEntity, throwable: Throwable?) {
        if (isSuccess) {
            // Tells other screens that this post is gone before this one closes.
            sendRxBusEvent(53, entity)
            finish()
        } else {
            toast(throwable?.message)
        }
    }

    override fun showList(list: CommonListEntity<CommentEntity>) {
        // Page 1 (or lower) replaces the list; a later page appends. For example, pageNumber 2
        // adds its comments after the ones already shown.
        if (list.pageInfo.pageNumber <= 1) adapter.setNewData(list.list) else adapter.addData(list.list)
    }

    override fun showError(isRefresh: Boolean, throwable: Throwable) {
        toast(throwable.message)
    }

    override fun showComment(isSuccess: Boolean, isReply: Boolean, comment: CommentEntity?, throwable: Throwable?) {
        if (!isSuccess || comment == null) {
            toast(throwable?.message)
            return
        }
        commentBarBinding.edComment.setText("")
        // Drops the draft of the target just answered. The key is the replied comment's id, or ""
        // for the post itself.
        drafts.remove(replyComment?.id ?: "")
        if (isReply) {
            // A reply refreshes the comment it answered instead of adding a row.
            replyComment?.let { adapter.refreshItem(it) }
        } else {
            // A new comment on the post goes to the top of the list.
            adapter.data.add(0, comment)
            adapter.notifyDataSetChanged()
        }
        // The next submit comments on the post again.
        replyComment = null
        somethingNew?.let {
            showPost(it)
            // Other screens showing this post get the updated copy under code 2.
            sendRxBusEvent(2, it)
        }
    }

    override fun showLike(isSuccess: Boolean, comment: CommentEntity, throwable: Throwable?) {
        // Redraws only the liked comment's row.
        if (isSuccess) adapter.refreshItem(comment) else toast(throwable?.message)
    }

    override fun showLikeSomethingNew(isSuccess: Boolean, somethingNewEntity: SomethingNewEntity, throwable: Throwable?) {
        if (isSuccess) {
            // Redraws the header with the updated post, then shares it under code 2, as after a
            // comment.
            showPost(somethingNewEntity)
            sendRxBusEvent(2, somethingNewEntity)
        } else {
            toast(throwable?.message)
        }
    }
}
