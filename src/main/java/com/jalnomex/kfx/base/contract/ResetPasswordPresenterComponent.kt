/*
 * Dagger component that builds a ResetPasswordPresenter from the bindings of the three listed
 * modules.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.base.di.module.model.SmsVerificationCodeModelModule
import com.jalnomex.kfx.base.presenter.ResetPasswordPresenter
import com.jalnomex.kfx.core.di.model.AccountModelModule
import dagger.Component

/**
 * Modules with constructor parameters, such as SmsVerificationCodeModelModule, must be passed to
 * the generated builder.
 */
@Component(
        modules = arrayOf(ResetPasswordPresenterModule::class,
                SmsVerificationCodeModelModule::class,
                AccountModelModule::class )
)
interface ResetPasswordPresenterComponent {
    fun providePresenter(): ResetPasswordPresenter
}
