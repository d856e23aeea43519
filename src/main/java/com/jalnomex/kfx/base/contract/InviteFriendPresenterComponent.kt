package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.base.di.module.model.InviteFriendModelModule
import com.jalnomex.kfx.base.presenter.InviteFriendPresenter
import dagger.Component

/**
 * The view is a dependency and the model module is installed, so the builder must receive the view and the model module.
 */
@Component(
    dependencies = [
        InviteFriendContract.View::class
    ],
    modules = [
        InviteFriendModelModule::class
    ]
)
interface InviteFriendPresenterComponent {
    fun getPresenter(): InviteFriendPresenter

}
