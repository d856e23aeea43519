/*
 * Dagger component producing a CommunityMainPresenter from the chat, activity-view and
 * notification model modules; the CommunityMainContractView is passed in as a component dependency
 * instead of through a module.
 */
package com.easemob.easeui.component

import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.di.model.NotificationModelModule
import com.easemob.easeui.presenter.CommunityMainPresenter
import dagger.Component

@Component(
    dependencies = [
        CommunityMainContract.CommunityMainContractView::class
    ],
    modules = [
        ChatModelModule::class,
        ActivityViewModule::class,
        NotificationModelModule::class
    ]
)
interface CommunityMainPresenterComponent {
    fun getPresenter(): CommunityMainPresenter
}
