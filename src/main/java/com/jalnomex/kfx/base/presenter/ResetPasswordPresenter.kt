/*
 * Handles the password-reset flow: it checks form input locally and, if the input passes, calls
 * UserApi and LinkApi through RxUtils and reports each outcome to the view. A map from mobile
 * number to last code-send time is loaded from the "kfx" preferences store under key "kst" when
 * the presenter is built. Entries older than the SMS interval are pruned at that point.
 * verifyMobile adds or refreshes an entry each time it sends a code, and the whole map is saved
 * back to preferences after each change.
 */
package com.jalnomex.kfx.base.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.base.contract.ResetPasswordContract
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.api.LinkApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.Gson2MapUtil
import com.jalnomex.kfx.core.util.PasswordUtils
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.google.gson.Gson
import rx.Observable
import javax.inject.Inject

class ResetPasswordPresenter @Inject constructor(
    private val mView: ResetPasswordContract.View,
    private val model: UserApi,
    private val verificationCodeModel: LinkApi
) : BasePresenter(), ResetPasswordContract.Presenter {

    private val spUtils: SPUtils = SPUtils.getInstance("kfx")

    /**
     * Values are send times as decimal strings of epoch milliseconds; the map is exposed read-only
     * through mobileSmsTimeMap.
     */
    private val mMobileSmsTimeMap: MutableMap<String, String>

    val mobileSmsTimeMap: Map<String, String>
        get() = mMobileSmsTimeMap

    init {
        val smsTimeStr = spUtils.getString("kst")
        if (!TextUtils.isEmpty(smsTimeStr)) {
            mMobileSmsTimeMap = Gson2MapUtil.string2Map(smsTimeStr)
            // Iterates over a copy of the keys, so removing entries inside the loop does not
            // disturb the iteration.
            val keys = ArrayList<String>(this.mMobileSmsTimeMap.keys)
            for (mobile in keys) {
                val time = java.lang.Long.parseLong(this.mMobileSmsTimeMap[mobile])
                // An entry is dropped once more than the interval has passed. For example, with an
                // interval of 60000 and a send time of 1000, it goes at any time after 61000.
                if (System.currentTimeMillis() - time > AppConstants.SmsInterval.interval) {
                    mMobileSmsTimeMap.remove(mobile)
                }
            }
            // Saves the pruned map so expired entries do not come back on the next load.
            spUtils.put("kst", Gson().toJson(mMobileSmsTimeMap))
        } else {
            mMobileSmsTimeMap = HashMap()
        }
    }

    override fun resetPassword(
        mobile: String?,
        newPassword: String?,
        confirmPassword: String?,
        code: String?,
        listener: OnProgressListener?
    ) {

        // Checks run in order and only the first failure is reported, with no request made. A
        // 5-character password yields password_length_to_short before the confirmation is
        // compared.
        if (!RegexUtils.isMobileSimple(mobile))
            mView.onResetError(DataParseException(R.string.mobile_illegality))
        else if (TextUtils.isEmpty(newPassword))
            mView.onResetError(DataParseException(R.string.password_cannot_be_null))
        else if (newPassword!!.length < 6)
            mView.onResetError(DataParseException(R.string.password_length_to_short))
        else if (!PasswordUtils.isValid(newPassword))
            mView.onResetError(DataParseException(R.string.password_illegality))
        else if (newPassword != confirmPassword)
            mView.onResetError(DataParseException(R.string.password_no_equals))
        else if (TextUtils.isEmpty(code))
            mView.onResetError(DataParseException(R.string.verification_code_cannot_be_null))
        else {
            // The request runs on the schedulers RxUtils applies and is bound to the view's
            // lifecycle. The listener is passed through to RxUtils.subscribe.
            RxUtils.subscribe(RxUtils.bindLifecycle(
                RxUtils.applySchedulers(model.resetPassword(mobile, newPassword, code)),
                mView
            ), listener, { mView.onResetSuccess() }, { mView.onResetError(it) })
        }
    }

    //得到短信验证码;参数一：手机号
    override fun getSmsVerificationCode(mobile: String?) {
        // Unlike verifyMobile, this path sends the code without recording a send time.
        if (!RegexUtils.isMobileSimple(mobile))
            mView.onSendCodeError(DataParseException(R.string.mobile_illegality))
        else
            RxUtils.bindLifecycle(RxUtils.applySchedulers(verificationCodeModel.deleteLink(mobile)),
                mView).subscribe({ mView.onSendCodeSuccess(mobile ?: "") }, { mView.onSendCodeError(it) })

    }

    //验证手机号是否注册;参数一：手机号
    override fun verifyMobile(mobile: String?, listener: OnProgressListener?) {
        if (TextUtils.isEmpty(mobile))
            mView.onCheckError(DataParseException(R.string.mobile_cannot_be_null))
        else if (!RegexUtils.isMobileSimple(mobile))
            mView.onCheckError(DataParseException(R.string.mobile_illegality))
        else {
            // Throwing inside flatMap turns an unregistered number into an error, which goes to
            // onCheckError. A registered number moves on to sending the code.
            RxUtils.subscribe(RxUtils.bindLifecycle(
                RxUtils.applySchedulers(model.isRegistered(mobile).flatMap { result ->
                    if (result) {
                        //若手机号注册过，则发送短信验证码
                        getSmsVerificationObservable(mobile ?: "")
                    } else {
                        throw DataParseException(R.string.account_no_registered)
                    }
                }),
                mView
            ), listener, { mView.onSendCodeSuccess(mobile ?: "") }, { mView.onCheckError(it) })
        }
    }

    //验证短信  参数一：手机号，参数二：短信验证码
    override fun verifySmsCode(mobile: String?, smsCode: String?, listener: OnProgressListener?) {

        // No local validation is done here; the returned string, or "" if it is null, is passed to
        // onVerifySuccess.
        RxUtils.subscribe(RxUtils.bindLifecycle(
            RxUtils.applySchedulers(verificationCodeModel.createLink(mobile, smsCode)),
            mView
        ), listener, { mView.onVerifySuccess(mobile!!, it ?: "") }, { mView.onVerifyError(it) })
    }

    //得到用户信息
    val userInfo: Observable<UserEntity>
        get() = RxUtils.bindLifecycle(
            RxUtils.applySchedulers(model.getUserInfo(UserSession.getUserId())),
            mView
        )

    //发送短信验证码并记录发送时间
    private fun getSmsVerificationObservable(mobile: String): Observable<Void> {
        // The send time is stored only when deleteLink emits, so a failed send leaves the map
        // unchanged.
        return RxUtils.bindLifecycle(RxUtils.applySchedulers(verificationCodeModel.deleteLink(mobile)),
            mView).doOnNext {
            mMobileSmsTimeMap[mobile] = System.currentTimeMillis().toString()
            spUtils.put("kst", Gson().toJson(mMobileSmsTimeMap))
        }
    }
}
