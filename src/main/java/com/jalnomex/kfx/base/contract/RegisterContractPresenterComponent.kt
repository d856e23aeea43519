/*
 * Dagger component exposing a RegisterPresenterImpl through a property; its builder must be given
 * an instance of the view and of each of the three model types listed as dependencies.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.base.di.module.model.SmsVerificationCodeModelModule
import com.jalnomex.kfx.base.presenter.RegisterPresenterImpl
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import dagger.Component

@Component(
    dependencies = [
        RegisterContract.View::class,
        FileUploadModelModule::class,
        AccountModelModule::class,
        SmsVerificationCodeModelModule::class
    ]
)
interface RegisterContractPresenterComponent {

    val presenter: RegisterPresenterImpl

}
