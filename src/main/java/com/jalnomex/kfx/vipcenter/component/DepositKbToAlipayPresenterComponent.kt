/*
 * Dagger component whose single property yields a DepositKbToAlipayPresenter, with its
 * dependencies resolved from the two modules listed in the annotation.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.presenter.DepositKbToAlipayPresenter
import dagger.Component

@Component(modules = arrayOf(DepositKbToAlipayViewModel::class, VipCenterV2ModelModule::class))
interface DepositKbToAlipayPresenterComponent {
    val presenter: DepositKbToAlipayPresenter
}
