/*
 * Dagger component whose only entry point, getPresenter, builds PersonInfoPresenter2. It declares
 * no component dependencies, so every constructor dependency of that presenter must be bound by
 * the five listed modules.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.PersonInfoPresenter2
import com.jalnomex.kfx.community.di.module.model.DemandModelModule
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.FriendModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import dagger.Component

@Component(modules = [(PersonInfoViewModel::class), (AccountModelModule::class), (FriendModelModule::class)
    , (DemandModelModule::class), (PersonInfoModel::class)])
interface PersonMainPageComponent {
    fun getPresenter(): PersonInfoPresenter2
}
