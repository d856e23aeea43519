package com.jalnomex.kfx.vipcenter.component

import dagger.Component
import com.jalnomex.kfx.vipcenter.factory.VipCenterModelModule2
import com.jalnomex.kfx.vipcenter.presenter.AccountService

/**
 * Combines the shared model module with the ID-card deposit view module and yields an
 * AccountService rather than a deposit-specific presenter.
 */
@Component(modules = [
    VipCenterModelModule2::class,
    DepositKbToIdcardViewModel::class
])
interface DepositKbToIdcardPresenterComponent {
    fun getPresenter(): AccountService
}
