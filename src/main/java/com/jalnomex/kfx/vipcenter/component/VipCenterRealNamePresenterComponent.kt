package com.jalnomex.kfx.vipcenter.component

import dagger.Component
import com.jalnomex.kfx.vipcenter.factory.SmsVerificationCodeModelModule
import com.jalnomex.kfx.vipcenter.factory.VipCenterModelModule2
import com.jalnomex.kfx.vipcenter.presenter.RealNameVerifyPresenter

/**
 * Unlike the other components, this one adds SmsVerificationCodeModelModule alongside the shared
 * model module.
 */
@Component(modules = [RealNameVertifyContractViewModel::class, VipCenterModelModule2::class,
	SmsVerificationCodeModelModule::class])
interface VipCenterRealNamePresenterComponent {
	val presenter: RealNameVerifyPresenter
}
