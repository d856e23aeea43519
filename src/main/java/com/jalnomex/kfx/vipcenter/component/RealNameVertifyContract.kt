/*
 * Declares both sides of real-name verification. Presenter takes three requests: send an SMS code
 * to a mobile, submit a name with an ID type, an ID number and a code, and load a user's verified
 * info. RealNameVertifyView has a success and a failure callback for each of those three
 * operations.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 实名认证：短信验证码、提交实名信息、已认证的实名信息
 */
interface RealNameVertifyContract {

    interface RealNameVertifyView {
        fun realNameVertifySuccess(httpResult: HttpResult<*>)

        fun realNameVertifyFail(throwable: Throwable)

        fun getRealNameInfoSuccess(entity: VipRealNameInfoEntity)

        fun getRealNameInfoFail(throwable: Throwable)

        fun getSmsVerificationCodeSuccess(mobile: String)

        fun getSmsVerificationCodeFailed(throwable: Throwable)
    }

    interface Presenter {
        fun realNameVerify(userName: String, IDType: String, IDNumber: String, code: String, listener: OnProgressListener)

        fun sendVerificationCode(mobile: String)

        fun getRealNameInfo(userId: String, listener: OnProgressListener)
    }
}
