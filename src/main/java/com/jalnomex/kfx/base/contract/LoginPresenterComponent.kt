package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.base.di.module.model.SmsVerificationCodeModelModule
import com.jalnomex.kfx.base.presenter.LoginPresenterImpl
import com.jalnomex.kfx.core.di.model.AccountModelModule
import dagger.Component

/**
 * Each dependency must be supplied as an instance, and the presenter is built from what they
 * and the model modules expose.
 */
@Component(
    dependencies = [
        LoginContract.View::class
    ],
    modules = [
        AccountModelModule::class,
        SmsVerificationCodeModelModule::class
    ]
)
interface LoginPresenterComponent {

    fun getPresenter(): LoginPresenterImpl

}
