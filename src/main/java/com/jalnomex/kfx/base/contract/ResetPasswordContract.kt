/*
 * Declares the steps as four Presenter requests, each answered on the View by a success and an
 * error callback. Every presenter argument is nullable, so implementations must handle null
 * fields. The progress listener may be null too, and getSmsVerificationCode takes none.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 重置密码（未登录）：手机号是否注册 → 短信验证码 → 新密码
 */
interface ResetPasswordContract {

    interface View {
        fun onCheckError(e: Throwable)

        fun onSendCodeSuccess(mobile: String)

        fun onSendCodeError(e: Throwable)

        fun onVerifySuccess(mobile: String, token: String)

        fun onVerifyError(e: Throwable)

        fun onResetSuccess()

        fun onResetError(e: Throwable)
    }

    interface Presenter {
        fun verifyMobile(mobile: String?, listener: OnProgressListener?)

        fun getSmsVerificationCode(mobile: String?)

        fun verifySmsCode(mobile: String?, smsCode: String?, listener: OnProgressListener?)

        fun resetPassword(mobile: String?, newPassword: String?, confirmPassword: String?, code: String?, listener: OnProgressListener?)
    }
}
