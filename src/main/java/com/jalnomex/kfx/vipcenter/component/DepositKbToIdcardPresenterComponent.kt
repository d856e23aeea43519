/*
 * Dagger component that produces an AccountService from the two modules listed below.
 */
package com.jalnomex.kfx.vipcenter.component

import dagger.Component
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule
import com.jalnomex.kfx.vipcenter.presenter.AccountService

/**
 * The view module has no default constructor, so its instance must be passed to the builder.
 */
@Component(modules = [
    VipCenterV2ModelModule::class,
    DepositKbToIdcardViewModel::class
])
interface DepositKbToIdcardPresenterComponent {
    val presenter: AccountService
}
