package com.jalnomex.kfx.vipcenter.component

import dagger.Component
import com.jalnomex.kfx.vipcenter.factory.VipCenterModelModule2
import com.jalnomex.kfx.vipcenter.presenter.UnbindBankPresenter

/**
 * Builds an UnbindBankPresenter from the View2 module and the shared model module.
 */
@Component(modules = [IdCardInfoContractViewModel::class, VipCenterModelModule2::class])
interface IdCardInfoPresenterComponent {
    val presenter: UnbindBankPresenter
}
