/*
 * Dagger module that supplies each activity-screen view from a factory set beforehand, or from
 * ClassInstantiator when none was set. Each view type has a nullable lambda field, a view* setter
 * and a @Provides method that reads it. Setters must run before the component asks for a view,
 * because the field is read only at provision time. Calling a setter again replaces the earlier
 * factory.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.util.ClassInstantiator
import dagger.Module
import dagger.Provides

@Module
class ActivityViewModule {
    /**
     * Each factory field stays null until its setter runs; null makes the matching provider fall
     * back to ClassInstantiator.
     */
    private var commentDetailView: (() -> ActivityContract.CommentDetailView)? = null
    private var commentView: (() -> ActivityContract.CommentView)? = null
    private var detailView: (() -> ActivityContract.DetailView)? = null
    private var mainListView: (() -> ActivityContract.ListView)? = null
    private var memberListView: (() -> ActivityContract.MemberListView)? = null
    private var likeView: (() -> ActivityContract.LikeView)? = null
    private var appendInfoView: (() -> ActivityContract.AppendInfoView)? = null

    /**
     * Stores the factory without invoking it; the lambda runs only when Dagger requests an
     * AppendInfoView.
     */
    fun viewAppendInfoView(viewInit: () -> ActivityContract.AppendInfoView) {
        appendInfoView = viewInit
    }

    /** 设置评论详情的渲染view生成器 */
    fun viewCommentDetail(viewInit: () -> ActivityContract.CommentDetailView) {
        commentDetailView = viewInit
    }

    /** 设置评论列表的渲染view生成器 */
    fun viewComment(viewInit: () -> ActivityContract.CommentView) {
        commentView = viewInit
    }

    /** 设置详情的渲染view生成器 */
    fun viewDetail(viewInit: () -> ActivityContract.DetailView) {
        detailView = viewInit
    }

    /** 设置点赞数据的渲染view生成器 */
    fun viewLike(viewInit: () -> ActivityContract.LikeView) {
        likeView = viewInit
    }

    fun viewMainList(viewInit: () -> ActivityContract.ListView) {
        mainListView = viewInit
    }

    fun viewMemberList(viewInit: () -> ActivityContract.MemberListView) {
        memberListView = viewInit
    }

    /**
     * These providers are unscoped, so Dagger calls them on each request and the stored lambda
     * runs again every time.
     */
    @Provides
    fun provideAppendInfoView() = appendInfoView?.invoke()
            ?: ClassInstantiator.instantiate(ActivityContract.AppendInfoView::class.java)

    @Provides
    fun provideCommentDetailView() = commentDetailView?.invoke()
            ?: ClassInstantiator.instantiate(ActivityContract.CommentDetailView::class.java)

    @Provides
    fun provideCommentView() = commentView?.invoke()
            ?: ClassInstantiator.instantiate(ActivityContract.CommentView::class.java)

    @Provides
    fun provideDetailView() = detailView?.invoke()
            ?: ClassInstantiator.instantiate(ActivityContract.DetailView::class.java)

    /**
     * Dagger binds by return type, not method name, so this supplies ActivityContract.LikeView.
     */
    @Provides
    fun provideMainLikeView() = likeView?.invoke()
            ?: ClassInstantiator.instantiate(ActivityContract.LikeView::class.java)

    @Provides
    fun provideMainListView() = mainListView?.invoke()
            ?: ClassInstantiator.instantiate(ActivityContract.ListView::class.java)

    @Provides
    fun provideMemberListView() = memberListView?.invoke()
            ?: ClassInstantiator.instantiate(ActivityContract.MemberListView::class.java)

}
