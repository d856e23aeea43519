/*
 * Dagger component that builds a LikeForwardPresenter from four modules: the contract's nested
 * LikeForwardViewModule, PersonInfoModel, ActivityApiModule and ChatModelModule. Any module that
 * needs constructor arguments must be supplied through the generated builder.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.LikeForwardPresenter
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import dagger.Component

@Component(modules = [(LikeForwardContract.LikeForwardViewModule::class),
        (PersonInfoModel::class),
        (ActivityApiModule::class),
        (ChatModelModule::class)])
interface LikeForwardPresenterComponent {
    fun providerPresenter(): LikeForwardPresenter
}
