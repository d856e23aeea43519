package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.core.model.entity.UserEntity

/**
 * 注册：手机号 → 短信验证码 → 填写资料（昵称、密码、邀请码、头像），注册成功后直接登录
 */
interface RegisterContract {

    interface View {
        fun verifyMobileFailed(e: Throwable)

        fun getSmsVerificationCodeSuccess(mobile: String)

        fun getSmsVerificationCodeFailed(throwable: Throwable)

        fun verifySmsCodeSuccess(mobile: String, codeToken: String)

        fun verifySmsCodeFailed(e: Throwable)

        fun showRegisterSuccess()

        fun showRegisterFailed(e: Throwable)

        fun showLoginSuccess(entity: UserEntity)

        fun showLoginFailed(e: Throwable)

        companion object {
            /** A code sent to a mobile less than this many milliseconds ago is not sent again. */
            const val smsCodeInterval = 60_000L
        }
    }
}
