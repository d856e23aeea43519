/*
 * Dagger component that builds a BindingAlipayPresenter from the view module and
 * VipCenterV2ModelModule, exposed through presenter.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.presenter.BindingAlipayPresenter
import dagger.Component

@Component(modules = [(BindingAlipayViewModule::class), (VipCenterV2ModelModule::class)])
interface BindingAlipayPresenterComponent {
    val presenter: BindingAlipayPresenter

}
