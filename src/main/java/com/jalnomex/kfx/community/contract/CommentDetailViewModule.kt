/*
 * Dagger module that supplies the three comment-detail views. Callers register a factory lambda
 * for each view, and each @Provides method calls that lambda or, when none was registered, falls
 * back to ClassInstantiator on the interface class. Factories must be registered before the
 * component asks for the views.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.util.ClassInstantiator
import dagger.Module
import dagger.Provides

/**
 *Tips: 这个模块在规定的时机下，实例化继承相应的view
 */
@Module
class CommentDetailViewModule {
    /**
     * Stays null until viewComment is called, and a later call replaces the earlier factory.
     */
    private var commentView : (() -> CommentDetailContract.CommentView)? = null
    private var detailView : (() -> CommentDetailContract.DetailView)? = null
    private var readListView : (() -> CommentDetailContract.ReadItemView)? = null

    fun viewComment(viewInit : () -> CommentDetailContract.CommentView){
        this.commentView = viewInit
    }
    fun viewDetail(viewInit : () -> CommentDetailContract.DetailView){
        this.detailView = viewInit
    }
    fun viewReadList(viewInit : () -> CommentDetailContract.ReadItemView){
        this.readListView = viewInit
    }

    //未设置view时实例化一个默认的view
    @Provides
    fun provideCommentView(): CommentDetailContract.CommentView {
        // The stored lambda runs on every provide call. Whether the view is new or shared
        // therefore depends on what the lambda returns.
        return commentView?.let { it() } ?:
                ClassInstantiator.instantiate(CommentDetailContract.CommentView::class.java)
    }

    @Provides
    fun provideDeatailView(): CommentDetailContract.DetailView {
        return detailView?.let { it() } ?:
        ClassInstantiator.instantiate(CommentDetailContract.DetailView::class.java)
    }

    @Provides
    fun provideReadListView(): CommentDetailContract.ReadItemView {
        return readListView?.let { it() } ?:
        ClassInstantiator.instantiate(CommentDetailContract.ReadItemView::class.java)
    }

}
