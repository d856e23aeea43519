/*
 * Dagger component wiring the id-card view module and VipCenterV2ModelModule together to produce a
 * KbService through presenter.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.presenter.KbService
import dagger.Component

@Component(modules = [(BindingIdCardViewModule::class), (VipCenterV2ModelModule::class)])
interface BindingIdCardPresenterComponent {
    val presenter: KbService

}
