/*
 * Supplies the five SomethingNewContract views to Dagger. Callers register a factory lambda for
 * each view they have, through the view-prefixed setters, before the component provides them. Each
 * provide method calls its lambda and falls back to ClassInstantiator when none was registered.
 * The provide methods are unscoped, so every injection calls the lambda again.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.contract.SomethingNewContract.CommentDetailView
import com.jalnomex.kfx.community.contract.SomethingNewContract.CommentView
import com.jalnomex.kfx.community.contract.SomethingNewContract.DetailView
import com.jalnomex.kfx.community.contract.SomethingNewContract.LikeView
import com.jalnomex.kfx.community.contract.SomethingNewContract.ListView
import com.jalnomex.kfx.core.util.ClassInstantiator
import dagger.Module
import dagger.Provides

/**
 * MVP view注入器, 如果没有设置view,就通过ClassInstantiator创建对象
 */
@Module
class SomethingNewViewModule {

    /**
     * Each field stays null until its setter runs, and a null field selects the ClassInstantiator
     * fallback.
     */
    private var mainListView: (() -> ListView)? = null
    private var detailView: (() -> DetailView)? = null
    private var likeView: (() -> LikeView)? = null
    private var commentView: (() -> CommentView)? = null
    private var commentDetailView: (() -> CommentDetailView)? = null

    /**
     * A later call replaces the earlier factory, and only the last one registered takes effect.
     */
    fun viewMainList(viewInit: () -> ListView) {
        mainListView = viewInit
    }

    fun viewDetail(viewInit: () -> DetailView) {
        detailView = viewInit
    }

    fun viewLike(viewInit: () -> LikeView) {
        likeView = viewInit
    }

    fun viewComment(viewInit: () -> CommentView) {
        commentView = viewInit
    }

    fun viewCommentDetail(viewInit: () -> CommentDetailView) {
        commentDetailView = viewInit
    }

    @Provides
    fun provideCommentDetailView(): CommentDetailView {
        // The elvis fallback runs only when no factory was set, because the lambda's return type
        // is non-null.
        return commentDetailView?.invoke() ?:
        ClassInstantiator.create(CommentDetailView::class.java)
    }

    @Provides
    fun provideDetailView(): DetailView {
        return detailView?.invoke() ?:
        ClassInstantiator.create(DetailView::class.java)
    }

    @Provides
    fun provideMainLikeView(): LikeView {
        return likeView?.invoke() ?:
        ClassInstantiator.create(LikeView::class.java)
    }

    @Provides
    fun provideCommentView(): CommentView {
        return commentView?.invoke() ?:
        ClassInstantiator.create(CommentView::class.java)
    }

    @Provides
    fun provideMainListView(): ListView {
        return mainListView?.invoke() ?:
        ClassInstantiator.create(ListView::class.java)
    }
}
