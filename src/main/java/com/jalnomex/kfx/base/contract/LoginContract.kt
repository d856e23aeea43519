/*
 * Declares the login screen's two sides: the Presenter takes login, SMS-code and last-account
 * requests, and the View receives their outcomes. showAccountNull and showPasswordNull sit beside
 * showLoginFailed, each carrying the Throwable that caused it.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.core.model.entity.AccountEntity
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 登录：账号密码登录、短信验证码、上次登录的账号
 */
interface LoginContract {

    interface View {
        fun showLoginSuccess(entity: UserEntity)

        fun showLoginFailed(e: Throwable)

        fun showAccountNull(e: Throwable)

        fun showPasswordNull(e: Throwable)

        fun getSmsVerificationCodeSuccess()

        fun getSmsVerificationCodeFailed(throwable: Throwable)

        fun showLastInputAccount(account: String, password: String)
    }

    interface Presenter {
        /**
         * The listener is required here, while the reset-password presenter takes a nullable one.
         */
        fun login(entity: AccountEntity, loginByVerificationCode: Boolean, listener: OnProgressListener)

        fun getSmsVerificationCode(mobile: String)

        fun getLastInputAccount()
    }
}
