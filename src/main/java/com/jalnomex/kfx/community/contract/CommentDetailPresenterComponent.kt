/*
 * Dagger component that builds a CommentDetailPresenter, drawing all of its dependencies from the
 * person-info, activity API, comment-detail view and chat model modules.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.CommentDetailPresenter
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import dagger.Component

@Component(modules = [PersonInfoModel::class, ActivityApiModule::class, CommentDetailViewModule::class, ChatModelModule::class])
interface CommentDetailPresenterComponent{
    fun providerPresenter(): CommentDetailPresenter
}
