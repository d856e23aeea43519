package com.jalnomex.kfx.vipcenter.component

import dagger.Component
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.presenter.IdCardInfoPresenter

/**
 * Builds an IdCardInfoPresenter from the View2 module and the shared model module.
 */
@Component(modules = [IdCardInfoContractViewModel::class, VipCenterV2ModelModule::class])
interface IdCardInfoPresenterComponent {
    val presenter: IdCardInfoPresenter
}
