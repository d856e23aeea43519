/*
 * Dagger component that builds VipCenterSetUpPresenter from the bindings in the contract's View,
 * AccountModelModule and SmsVerificationCodeModelModule, and exposes it through the presenter
 * property.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.vipcenter.factory.SmsVerificationCodeModelModule
import com.jalnomex.kfx.vipcenter.presenter.VipCenterSetUpPresenter
import dagger.Component

@Component(modules = arrayOf(VipCenterSetUpContract.View::class , AccountModelModule::class , SmsVerificationCodeModelModule::class))
interface VipCenterSetUpPresenterComponent{
    val presenter : VipCenterSetUpPresenter
}
