/*
 * Dagger component that builds ThumbUpCommentsPresenter, with chat-model bindings and the view
 * from ThumbUpCommentsContractViewModel.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.ThumbUpCommentsPresenter
import com.jalnomex.kfx.core.di.model.ChatModelModule
import dagger.Component

@Component(modules = [ChatModelModule::class, ThumbUpCommentsContractViewModel::class])
interface ThumbUpCommentsContractPresenterComponent{
    val presenter: ThumbUpCommentsPresenter
}
