/*
 * Drives the registration screen through steps the view calls in turn: sendMobileCode (or
 * sendSmsCode to resend), verifySmsCode, then register with the token it produced. Each step
 * validates its input locally first and reports a failure through the view before the loading
 * listener opens. Remote steps open the listener and close it with either success or the error's
 * message. register uploads the avatar when one is given, then submits, logs in and caches the
 * user in one chain.
 */
package com.jalnomex.kfx.base.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.RegisterContract
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.api.LinkApi
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.presenter.delegate.FileUploadDelegate
import com.jalnomex.kfx.core.util.PasswordUtils
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindToView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import rx.Observable
import java.io.File

/**
 * Registration: the mobile is checked (well-formed, not yet registered) before a code is sent;
 * lastSentTimes keeps when each mobile was last sent a code; the code is checked on the server,
 * which answers with the token the register request carries; the form is checked in the order
 * nick name, password given, length, rules, confirmation; an avatar is uploaded first; a
 * successful register logs the new user in.
 */
class RegisterPresenterImpl(
        private val model: UserApi,
        private val view: RegisterContract.View,
        private val verificationCodeModel: LinkApi,
        private val fileUploadModel: FileUploadModel
) {

    /** Mobile → the time (ms, as text) its last code was sent. */
    val lastSentTimes: MutableMap<String, String> = HashMap()

    fun sendMobileCode(mobile: String, listener: OnProgressListener) {
        // An empty or malformed mobile fails here, without a network call.
        val error = checkMobile(mobile)
        if (error != null) {
            view.verifyMobileFailed(error)
            return
        }
        listener.showLoading()
        // A mobile that is already registered becomes an error carrying mobile_already_registered,
        // so no code is sent and the view gets verifyMobileFailed.
        model.isRegistered(mobile)
                .flatMap { registered ->
                    if (registered) Observable.error(DataParseException(R.string.mobile_already_registered))
                    else sendCode(mobile)
                }
                .applySchedulers()
                .bindToView(view)
                .subscribe({
                    // The loading is closed before the view is told, in both outcomes.
                    listener.dismissLoading(true, null)
                    view.getSmsVerificationCodeSuccess(mobile)
                }, {
                    listener.dismissLoading(false, it.message)
                    view.verifyMobileFailed(it)
                })
    }

    /** Sends the code again (the countdown's resend). */
    fun sendSmsCode(mobile: String) {
        // Unlike sendMobileCode, this checks neither the format nor the registration, and opens no
        // loading.
        sendCode(mobile)
                .applySchedulers()
                .bindToView(view)
                .subscribe({ view.getSmsVerificationCodeSuccess(mobile) }, { view.getSmsVerificationCodeFailed(it) })
    }

    fun verifySmsCode(mobile: String, code: String, listener: OnProgressListener) {
        // An empty code fails locally; the mobile itself is not checked again here.
        if (TextUtils.isEmpty(code)) {
            view.verifySmsCodeFailed(DataParseException(R.string.verification_code_cannot_be_null))
            return
        }
        listener.showLoading()
        verificationCodeModel.createLink(mobile, code)
                .applySchedulers()
                .bindToView(view)
                .subscribe({ codeToken ->
                    listener.dismissLoading(true, null)
                    // A null token from the server becomes "", which register later passes on
                    // unchanged.
                    view.verifySmsCodeSuccess(mobile, codeToken ?: "")
                }, {
                    listener.dismissLoading(false, it.message)
                    view.verifySmsCodeFailed(it)
                })
    }

    fun register(mobile: String, nickName: String, password: String, confirmPassword: String,
                 inviteCode: String, avatar: File?, codeToken: String, listener: OnProgressListener) {
        val error = checkMobile(mobile)
                ?: when {
                    TextUtils.isEmpty(nickName) -> DataParseException(R.string.nick_name_cannot_be_null)
                    TextUtils.isEmpty(password) -> DataParseException(R.string.password_cannot_be_null)
                    // Length comes before PasswordUtils, so a 5-character password reports too
                    // short even if it also breaks the rules.
                    password.length < 6 -> DataParseException(R.string.password_length_to_short)
                    !PasswordUtils.isValid(password) -> DataParseException(R.string.password_illegality)
                    // Checked last, so a mismatch is reported only once every earlier rule has
                    // passed.
                    password != confirmPassword -> DataParseException(R.string.password_no_equals)
                    else -> null
                }
        if (error != null) {
            // the view shows parse errors through showLoginFailed; the loading never opened
            view.showLoginFailed(error)
            return
        }
        listener.showLoading()
        if (avatar == null) {
            // Without an avatar, the user image is sent as "".
            submit(mobile, nickName, password, confirmPassword, inviteCode, "", codeToken, listener)
        } else {
            // The avatar is uploaded first and the first key returned becomes the user image, or
            // "" when no key comes back.
            FileUploadDelegate.getDelegate(fileUploadModel).uploadImage(listOf(avatar.absolutePath), listener) { keys ->
                submit(mobile, nickName, password, confirmPassword, inviteCode, keys.firstOrNull() ?: "", codeToken, listener)
            }
        }
    }

    private fun submit(mobile: String, nickName: String, password: String, confirmPassword: String,
                       inviteCode: String, userImage: String, codeToken: String, listener: OnProgressListener) {
        // showRegisterSuccess fires as soon as the account exists. A login failure after that
        // still ends in showRegisterFailed.
        model.submitAuthInfo(mobile, nickName, password, confirmPassword, inviteCode, userImage, codeToken)
                .doOnNext { view.showRegisterSuccess() }
                .flatMap { model.loginWithMode(mobile, password, true) }
                .doOnNext { model.cacheUser(it) }
                .applySchedulers()
                .bindToView(view)
                .subscribe({
                    listener.dismissLoading(true, null)
                    view.showLoginSuccess(it)
                }, {
                    listener.dismissLoading(false, it.message)
                    view.showRegisterFailed(it)
                })
    }

    /**
     * The time is recorded only when deleteLink emits, so a failed send keeps the previous entry
     * for that mobile.
     */
    private fun sendCode(mobile: String): Observable<Void> =
            verificationCodeModel.deleteLink(mobile)
                    .doOnNext { lastSentTimes[mobile] = System.currentTimeMillis().toString() }

    private fun checkMobile(mobile: String): DataParseException? = when {
        // Emptiness is checked before the pattern, so an empty mobile gets its own message.
        TextUtils.isEmpty(mobile) -> DataParseException(R.string.mobile_cannot_be_null)
        !RegexUtils.isMobileSimple(mobile) -> DataParseException(R.string.mobile_illegality)
        else -> null
    }
}
