/*
 * Dagger component that builds AddressBookPresenter from the friend-model and activity-view
 * modules, and takes an AddressBookPresenterContract.View instance as a component dependency.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.di.module.model.FriendModelModule
import com.jalnomex.kfx.community.presenter.AddressBookPresenter
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import dagger.Component

@Component(
    dependencies = [
        AddressBookPresenterContract.View::class
    ],
    modules = [
        FriendModelModule::class,
        ActivityViewModule::class
    ]
)
interface AddressBookPresenterComponent {
    fun getPresenter(): AddressBookPresenter
}
