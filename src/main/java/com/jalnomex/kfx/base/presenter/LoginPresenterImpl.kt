/*
 * Presenter for a login screen that checks the typed account and password, then runs a login
 * stream from the injected UserApi and reports success or failure to the view. In staging or test
 * builds, some account values switch the server base URL instead of logging in, save it, and
 * replace the model and verificationCodeModel fields, so every later call uses the new instances.
 * It also requests SMS codes through LinkApi and fills in the last stored account. The progress
 * listener is shown before subscribing and dismissed by the stream, on both success and error.
 */
package com.jalnomex.kfx.base.presenter

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.LoginContract
import com.jalnomex.kfx.core.app.application
import com.jalnomex.kfx.core.app.changeBaseUrl
import com.jalnomex.kfx.core.callback.ConnectionCallback
import com.jalnomex.kfx.core.constants.Constants
import com.jalnomex.kfx.core.model.entity.AccountEntity
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.api.LinkApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.AccountModelImpl
import com.jalnomex.kfx.core.model.impl.VerificationCodeRepository
import com.jalnomex.kfx.core.model.network.result.ErrorFunction1
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindToProgress
import com.jalnomex.kfx.core.util.bindToView
import com.jalnomex.kfx.core.util.delay
import com.jalnomex.kfx.core.util.logError
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.toast
import com.umeng.analytics.MobclickAgent
import javax.inject.Inject

class LoginPresenterImpl @Inject constructor(
        private var model: UserApi,
        private val mView: LoginContract.View,
        private var verificationCodeModel: LinkApi
) : LoginContract.Presenter {

    /**
     * Maps the throwable through ErrorFunction1.transThrowable; if the mapped error is an
     * ApiException and the raw throwable's errorCode is -999, the listener gets the password-error
     * hint formatted with the message and a third argument of true, otherwise just the mapped
     * message.
     */
    val pwErrorAction: (Throwable, listener: OnProgressListener) -> Unit = { throwable, listener ->
        val error = ErrorFunction1.transThrowable(throwable)
        if (error is ApiException && (throwable as ApiException).errorCode == -999) {
            listener.dismiss(false, StringUtils.getStringById(R.string.password_error_hint).format(throwable.message), true)
        } else {
            listener.dismiss(false, error.message)
        }
    }

    /**
     * The account is checked before the server switch and the password only after it, so switch
     * accounts work with an empty password.
     */
    override fun login(entity: AccountEntity, loginByVerificationCode: Boolean, listener: OnProgressListener) {
        if (entity.account.isNullOrEmpty()) {
            mView.showAccountNull(DataParseException(R.string.account_cannot_be_null))
            return
        }
        when {
            // Only staging or test-server builds reach the account matching below; other builds go
            // straight to the password check.
            Constants.isStaging || Constants.isTestServer -> {
                val account = entity.account ?: ""
                val isTestCase = when {
                    account == "128" -> {
                        Constants.DEFALUT_URL = "http://192.168.1.128:8080/service/"
                        true
                    }
                    account == "117:8081" -> {
                        Constants.DEFALUT_URL = "http://203.0.113.117:8081/app/"
                        true
                    }
                    account == "117:8082" -> {
                        Constants.DEFALUT_URL = "http://203.0.113.117:8082/app/"
                        true
                    }
                    account == "1" -> {
                        Constants.DEFALUT_URL = "http://192.168.1.9:80/app/"
                        true
                    }
                    account == "2" -> {
                        Constants.DEFALUT_URL = "http://www.primary.example/app/"
                        true
                    }
                    account == "3" -> {
                        Constants.DEFALUT_URL = "http://www.secondary.example/app/"
                        true
                    }
                    // Everything after the prefix becomes the base URL; account "cs:X" sets the
                    // URL to X, and replace removes every "cs:" in the string.
                    account.startsWith("cs:") -> {
                        Constants.DEFALUT_URL = account.replace("cs:", "")
                        true
                    }
                    else -> false
                }
                if (isTestCase) {
                    changeBaseUrl(Constants.DEFALUT_URL)
                    toast(application, "切换服务地址至" + Constants.DEFALUT_URL)
                    // Saved in the "kfx" preferences under "testUrl" so the chosen server outlives
                    // this call.
                    SPUtils.getInstance("kfx").put("testUrl", Constants.DEFALUT_URL)
                    // rebuild the models against a database and Retrofit for the new server
                    if (mView is Context) {
                        // The database name joins idPrefix with the current user id; the rebuild
                        // only happens when the view is itself a Context.
                        val helper = AppDaoMaster.UpgradeOpenHelper(mView, Constants.idPrefix + UserSession.getUserId())
                        val retrofit = application.getRxGsonComponent()?.retrofit!!
                        model = AccountModelImpl(helper, retrofit)
                        verificationCodeModel = VerificationCodeRepository(helper, retrofit)
                    }
                    // Returns without logging in; the user must submit again to log in against the
                    // new server.
                    return
                }
            }
        }
        if (entity.password.isNullOrEmpty()) {
            mView.showPasswordNull(DataParseException(R.string.password_cannot_be_null))
            return
        }

        // In verification-code mode the password field carries the SMS code.
        val login = if (loginByVerificationCode)
            model.getUserByPhone(entity.account!!, entity.password!!)
        else
            model.loginWithMode(entity.account!!, entity.password!!, true)
        // Shown before subscribing; bindToProgress and pwErrorAction dismiss it later.
        listener.show()
        login
                .doOnNext {
                    // Placed before applySchedulers, so caching, push-service disconnect and
                    // sign-in analytics run on the upstream thread, before the result reaches the
                    // view; the provider is "mobile" when the account passes the simple
                    // mobile-number check, else "userName".
                    model.cacheUser(it)
                    (ARouter.getInstance().build("/base/push_service").navigation() as? ConnectionCallback)?.onDisconnected()
                    MobclickAgent.onProfileSignIn(if (RegexUtils.isMobileSimple(entity.account)) "mobile" else "userName", it.userId)
                }
                .bindToView(mView)
                .applySchedulers()
                .bindToProgress(listener)
                .doOnError({ pwErrorAction.invoke(it, listener) })
                .doOnNext({ listener.dismiss(true) })
                .subscribe({ result ->
                    delay(listener.dismissDelay) { mView.showLoginSuccess(result) }
                }, {
                    // By this point pwErrorAction has already dismissed the listener with the
                    // error text.
                    mView.showLoginFailed(it)
                })
    }

    /**
     * The check is in doOnSubscribe, so an invalid number throws DataParseException at
     * subscription and reaches getSmsVerificationCodeFailed.
     */
    override fun getSmsVerificationCode(mobile: String) {
        verificationCodeModel.deleteLink(mobile)
                .doOnSubscribe {
                    if (!RegexUtils.isMobileSimple(mobile))
                        throw DataParseException(R.string.mobile_illegality)
                }
                .bindToView(mView)
                .applySchedulers()
                .subscribe({ mView.getSmsVerificationCodeSuccess() }, { mView.getSmsVerificationCodeFailed(it) })
    }

    /**
     * The filter drops null or empty lists, so it[0] always exists and an empty store shows
     * nothing.
     */
    override fun getLastInputAccount() {
        model.getAccounts()
                .bindToView(mView)
                .applySchedulers()
                .filter { it != null && it.size > 0 }
                .subscribe({
                    // Only the first stored entry is shown, with null fields passed as empty
                    // strings.
                    mView.showLastInputAccount(it[0].account ?: "", it[0].password ?: "")
                }, { it.logError() })
    }

}
