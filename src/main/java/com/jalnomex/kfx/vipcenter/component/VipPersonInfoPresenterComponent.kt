/*
 * Dagger component exposing an AccountPresenter built from
 * VipInfoHelper.VipCenterDetailViewModule, AccountModelModule and FileUploadModelModule. Any of
 * these modules that takes constructor arguments must be handed to the builder.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.vipcenter.factory.FileUploadModelModule
import com.jalnomex.kfx.vipcenter.presenter.AccountPresenter
import dagger.Component

@Component(modules = arrayOf(VipInfoHelper.VipCenterDetailViewModule::class , AccountModelModule::class , FileUploadModelModule::class))
interface VipPersonInfoPresenterComponent{
    val presenter : AccountPresenter
}
