/*
 * Dagger component exposing an AddressRecordPresenter through a property; its builder must be
 * given an instance of each of the three listed dependency types.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.base.presenter.AddressRecordPresenter
import com.jalnomex.kfx.core.di.model.UserAddressModelModule
import dagger.Component

@Component(
    dependencies = [
        AddressRecordContract.AddressListView::class,
        AddressRecordContract.View::class,
        UserAddressModelModule::class
    ]
)
interface AddressRecordPresenterComponent {
    val presenter: AddressRecordPresenter

}
