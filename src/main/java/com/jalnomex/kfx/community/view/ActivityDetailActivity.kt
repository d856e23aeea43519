/*
 * Shows one activity with its comments and lets the user like it, sign up, comment, reply to a
 * comment, and open the members or the publisher's profile. onCreate wires the clicks on the
 * comment bar and header and requests the detail. showActivityDetail stores the entity and only
 * then asks for the comments, so most bar and header actions do nothing until it has run. Sending
 * goes through presenter.comment with the current replyTarget. showComment then clears the input,
 * its draft and the target, updates the list and posts event 2 with the activity. Likes on the
 * activity or on a comment come back through showLike and showLikeComment, which redraw the header
 * and icon or the affected row.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.ActivityContract
import com.jalnomex.kfx.community.contract.DaggerCommunityComponent
import com.jalnomex.kfx.community.contract.activityViewModule
import com.jalnomex.kfx.community.databinding.ActivityDetailBinding
import com.jalnomex.kfx.community.databinding.LayoutActivityCommentBarBinding
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.EXTRA_ENTITY_ID
import com.jalnomex.kfx.core.app.EXTRA_SHOW_COMMENT
import com.jalnomex.kfx.core.app.PATH_ACTIVITY_DETAIL
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.SoftKeyboardStateWatcher
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.sendRxBusEvent
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.widget.EmptyLayout

/**
 * 活动详情: the activity with its comments; the bar below likes it, signs up for it, opens the
 * comment input and forwards it. A comment tapped in the list becomes the one replied to.
 */
@Route(path = PATH_ACTIVITY_DETAIL)
class ActivityDetailActivity : BaseAppCompatActivity(), ActivityContract.DetailView, ActivityContract.CommentView,
        ActivityContract.CommentDetailView, ActivityContract.LikeView {

    /**
     * Built on first use, with this activity registered as the detail, comment, comment-detail and
     * like views, so all four kinds of result come back here.
     */
    val presenter: ActivityContract.Presenter by lazy {
        DaggerCommunityComponent.builder()
                .setModelModule(ActivityApiModule(baseActivity))
                .setRepositoryModule(ActivityViewModule(baseActivity))
                .setModule(activityViewModule {
                    viewDetail { this@ActivityDetailActivity }
                    viewComment { this@ActivityDetailActivity }
                    viewCommentDetail { this@ActivityDetailActivity }
                    viewLike { this@ActivityDetailActivity }
                })
                .build()
                .getProviderPresenter()
    }

    /**
     * A missing extra becomes "" and is still requested.
     */
    val activityId: String by lazy { intent.getStringExtra(EXTRA_ENTITY_ID) ?: "" }

    /** The activity, once loaded. */
    var activityEntity: ActivityEntity? = null

    /** The comment being replied to; null writes a comment on the activity. */
    var replyTarget: CommentEntity? = null

    /** Unsent text per comment replied to ("" for the activity itself). */
    val commentDrafts = HashMap<String, String>()

    val headerBinding: ActivityDetailBinding by lazy { ActivityDetailBinding.inflate(LayoutInflater.from(this)) }

    /**
     * The binding is lazy so it is created on first use, after setContentView in onCreate has put
     * R.id.comment_bar into the view tree.
     */
    val commentBarBinding: LayoutActivityCommentBarBinding by lazy {
        LayoutActivityCommentBarBinding.bind(findViewById(R.id.comment_bar))
    }

    /**
     * Items come from CommentAdapterFactory, which gets this activity.
     */
    val adapter: DataBindingAdapter<CommentEntity> by lazy { CommentAdapterFactory(this).createAdapter() }

    /**
     * Serves as the progress listener for the detail request and as the place where its error is
     * shown.
     */
    private val loadingView: EmptyLayout by lazy { findViewById<EmptyLayout>(R.id.loading_view) }

    fun host(): ActivityDetailActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_detail)
        showResTitle(R.string.activity_detail, true)
        // The layout manager and adapter are set before any data arrives. Comments are filled in
        // later by showCommentList.
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(self())
            adapter = this@ActivityDetailActivity.adapter
        }
        commentBarBinding.ivBtnLike.throttleFirstClick(handler = ActivityEntityClickListener(this))
        commentBarBinding.commentBarDialogSelectColorB.throttleFirstClick(handler = ActivityOpenListener(this))
        commentBarBinding.appendBarText.throttleFirstClick {
            // Does nothing until the activity has loaded.
            activityEntity?.let { startActivityAppendInfoActivity(it.id, "", "") }
        }
        commentBarBinding.commentBarDialogSelectColorA.throttleFirstClick { openCommentInput() }
        commentBarBinding.commentBarSubmitText.throttleFirstClick {
            // The comment goes to the activity when replyTarget is null and to that comment
            // otherwise. The text is passed exactly as typed.
            presenter.comment(commentBarBinding.commentContent.text.toString(), activityEntity, replyTarget)
        }
        headerBinding.avatarImage.throttleFirstClick { AppNavigator.openUserProfile(self(), activityEntity?.userId) }
        headerBinding.bottomLayout.throttleFirstClick {
            // The second argument is true only when the signed-in user published the activity.
            activityEntity?.let { startActivityMemberListActivity(it.id, it.userId == UserSession.getUserId()) }
        }
        // Connects the comment bar to keyboard show and hide events on the window's root view.
        KeyboardWatcherSetup(commentBarBinding, this).setupKeyboardWatcher(SoftKeyboardStateWatcher(window.decorView))
        // loadingView is passed as the progress listener, so its error display is ready before
        // showActivityDetail can run.
        presenter.getActivityDetail(activityId, loadingView)
    }

    /** Shows the comment input, for a reply when a comment was picked. */
    fun openCommentInput() {
        // The bottom bar and the comment bar swap places, and focus moves to the input.
        commentBarBinding.llBottomBar.visibility = View.GONE
        commentBarBinding.llCommentBar.visibility = View.VISIBLE
        commentBarBinding.commentContent.requestFocus()
    }

    fun like(entity: ActivityEntity) {
        presenter.likeActivity(entity)
    }

    fun likeComment(comment: CommentEntity) {
        presenter.likeComment(comment)
    }

    /** Opens the comment with all its replies; [directComment] opens it at the reply input. */
    fun showCommentDetail(comment: CommentEntity, directComment: Boolean) {
        startCommentDetailInActivity(comment, directComment)
    }

    override fun showActivityDetail(isSuccess: Boolean, entity: ActivityEntity?, throwable: Throwable?) {
        if (!isSuccess || entity == null) {
            loadingView.showError(throwable?.message)
            return
        }
        activityEntity = entity
        headerBinding.activity = entity
        // The publisher can't sign up for their own activity.
        commentBarBinding.appendBarText.visibility = if (entity.userId == UserSession.getUserId()) View.GONE else View.VISIBLE
        // "1" shows the liked icon; any other value, including null, shows the unliked one.
        commentBarBinding.ivBtnLike.setImageResource(if (entity.like == "1") R.drawable.ic_like_01 else R.drawable.ic_like_02)
        // Comments load only after the detail succeeds, and they load as a refresh.
        presenter.loadCommentList(activityId, true)
        // With EXTRA_SHOW_COMMENT set, the input opens as soon as the detail is shown.
        if (intent.getBooleanExtra(EXTRA_SHOW_COMMENT, false)) {
            openCommentInput()
        }
    }

    override fun showDeleteActivity(isSuccess: Boolean, throwable: Throwable?) {
        if (isSuccess) finish() else toast(throwable?.message)
    }

    override fun showCommentList(isRefresh: Boolean, list: CommonListEntity<CommentEntity>?, throwable: Throwable?) {
        // A null list counts as a failure even when throwable is null, in which case toast gets
        // null.
        if (list == null) {
            toast(throwable?.message)
            return
        }
        // A refresh replaces the list; otherwise the page is appended to it.
        if (isRefresh) adapter.setNewData(list.list) else adapter.addData(list.list)
    }

    override fun showComment(isSuccess: Boolean, isReply: Boolean, comment: CommentEntity?, throwable: Throwable?) {
        if (!isSuccess || comment == null) {
            toast(throwable?.message)
            return
        }
        commentBarBinding.commentContent.setText("")
        // The draft is removed while replyTarget still holds the target, so the key is that
        // comment's id, or "" for the activity. This line must stay before replyTarget is cleared.
        commentDrafts.remove(replyTarget?.id ?: "")
        if (isReply) {
            // A reply refreshes the comment it answered instead of adding a row.
            replyTarget?.let { adapter.refreshItem(it) }
        } else {
            // A new top-level comment goes first in the list, and then the whole list is redrawn.
            adapter.data.add(0, comment)
            adapter.notifyDataSetChanged()
        }
        // Cleared so that the next send comments on the activity itself.
        replyTarget = null
        // Rebinding redraws the header from the entity's current fields.
        headerBinding.activity = activityEntity
        // Event 2 carries the activity after a comment, just as it does after a like in showLike.
        activityEntity?.let { sendRxBusEvent(2, it) }
    }

    override fun showLikeComment(isSuccess: Boolean, comment: CommentEntity, throwable: Throwable?) {
        if (isSuccess) adapter.refreshItem(comment) else toast(throwable?.message)
    }

    override fun showLike(isSuccess: Boolean, entity: ActivityEntity, throwable: Throwable?) {
        if (!isSuccess) {
            toast(throwable?.message)
            return
        }
        // The header is rebound with the returned entity, so it shows that entity's current like
        // fields.
        headerBinding.activity = entity
        commentBarBinding.ivBtnLike.setImageResource(if (entity.like == "1") R.drawable.ic_like_01 else R.drawable.ic_like_02)
        // Posts the same event 2 as after a comment, with the liked entity.
        sendRxBusEvent(2, entity)
    }
}
