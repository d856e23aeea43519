/*
 * Dagger component that produces a VipRealNameVertifyPresenter from the three modules listed
 * below.
 */
package com.jalnomex.kfx.vipcenter.component

import dagger.Component
import com.jalnomex.kfx.vipcenter.factory.SmsVerificationCodeModelModule
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.presenter.VipRealNameVertifyPresenter

/**
 * The view module has no default constructor, so its instance must be given to the builder.
 */
@Component(modules = [RealNameVertifyContractViewModel::class, VipCenterV2ModelModule::class,
	SmsVerificationCodeModelModule::class])
interface VipCenterRealNamePresenterComponent {
	val presenter: VipRealNameVertifyPresenter
}
