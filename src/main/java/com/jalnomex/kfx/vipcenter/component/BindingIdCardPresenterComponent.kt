package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.vipcenter.factory.VipCenterModelModule2
import com.jalnomex.kfx.vipcenter.presenter.KbService
import dagger.Component

@Component(modules = [(BindingIdCardViewModule::class), (VipCenterModelModule2::class)])
interface BindingIdCardPresenterComponent {
    /**
     * Exposes KbService, built from the ID-card view module plus the shared model module.
     */
    val presenter: KbService

}
