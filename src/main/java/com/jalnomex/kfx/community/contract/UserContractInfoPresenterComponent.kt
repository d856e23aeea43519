/*
 * Dagger component that builds UserContractInfoPresenter. It uses user-contract and friend model
 * modules and takes a UserContractInfoContract.View instance as a component dependency.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.di.module.model.UserContractModelModule
import com.jalnomex.kfx.community.presenter.UserContractInfoPresenter
import com.jalnomex.kfx.core.di.model.FriendModelModule
import dagger.Component

@Component(
    dependencies = [
        UserContractInfoContract.View::class
    ],
    modules = [
        UserContractModelModule::class,
        FriendModelModule::class
    ]
)
interface UserContractInfoPresenterComponent {
    fun getPresenter():UserContractInfoPresenter
}
