/*
 * Runs sign-up as a sequence of fragments inside one activity, with each step talking to a shared
 * presenter. The first step enters a mobile number and asks for an SMS code, unless one was sent
 * too recently. The second step enters that code and verifies it. The third step receives the
 * returned code token and mobile number. The presenter answers through this activity's contract
 * callbacks, and those callbacks swap the next fragment into view.
 */
package com.jalnomex.kfx.base.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.DaggerUserComponent
import com.jalnomex.kfx.base.contract.RegisterContract
import com.jalnomex.kfx.base.di.module.model.SmsVerificationCodeModelModule
import com.jalnomex.kfx.base.presenter.RegisterPresenterImpl
import com.jalnomex.kfx.base.view.fragment.VerifyMobileFragment
import com.jalnomex.kfx.base.view.fragment.VerifySMSCodeFragment
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.util.ToastUtils
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity

class RegisterV2Activity : BaseAppCompatActivity(), RegisterContract.View {
    override fun showLoginSuccess(entity: UserEntity) {
        AppNavigator.startMain(this)
    }

    override fun showLoginFailed(e: Throwable) {
        // Only DataParseException failures are shown to the user; any other error is ignored
        // silently.
        if (e is DataParseException) {
            ToastUtils.showError(this, e)
        }
    }


    override fun getSmsVerificationCodeFailed(throwable: Throwable) {
        ToastUtils.showError(this, throwable)
    }

    override fun showRegisterFailed(e: Throwable) {
    }

    override fun getSmsVerificationCodeSuccess(mobile: String) {
        verifySmsCodeFragment.setCurrentMobile(mobile)
        // When the code fragment is already on screen, as on a resend, only its countdown
        // restarts. Otherwise the fragment is swapped in.
        if (verifySmsCodeFragment.isVisible) {
            verifySmsCodeFragment.startCountDown()
        } else {
            replaceFragment(verifySmsCodeFragment)
        }
    }

    override fun verifySmsCodeFailed(e: Throwable) {
        ToastUtils.showError(this, e)
    }

    override fun verifySmsCodeSuccess(mobile: String, codeToken: String) {
        registerFragment.setCodeToken(codeToken)
        registerFragment.setCurrentMobile(mobile)
        replaceFragment(registerFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.regist_account, true)
        setStatusBarDark(true)

        // This is the only fragment added on creation; the later steps replace it through the
        // presenter callbacks.
        val verifyMobileFragment = VerifyMobileFragment()
        verifyMobileFragment.setMobileCodeRequester { mobile, onProgressListener ->
            // Reuse the code already sent to this number while its interval has not passed
            val lastSms = presenter.lastSentTimes[mobile]
            // A send happens when no earlier send is recorded or when at least smsCodeInterval
            // milliseconds have passed. Any earlier request skips the send and simply shows the
            // code step again.
            if (lastSms == null || System.currentTimeMillis() - lastSms.toLong() >= RegisterContract.View.smsCodeInterval) {
                presenter.sendMobileCode(mobile, onProgressListener)
            } else {
                getSmsVerificationCodeSuccess(mobile)
            }
        }
        addFragment(verifyMobileFragment)
    }

    override fun verifyMobileFailed(e: Throwable) {
        ToastUtils.showError(this, e)
    }

    override fun showRegisterSuccess() {
    }


    /**
     * The three callbacks wire resending, last-send lookup and verification to the presenter. The
     * lookup uses !!, so a mobile with no recorded send time throws.
     */
    private val verifySmsCodeFragment: VerifySMSCodeFragment by lazy {
        VerifySMSCodeFragment().apply {
            init(
                { presenter.sendSmsCode(it) },
                { presenter.lastSentTimes[it]!!.toLong() },
                { mobile, code, onProgressListener ->
                    presenter.verifySmsCode(mobile, code, onProgressListener)
                })
        }
    }


    private val registerFragment: RegisterFragment by lazy {
        RegisterFragment().apply {
            setPresenter(presenter)
        }
    }

    /**
     * Built on first use from a Dagger component; this activity is passed as the network module.
     */
    private val presenter: RegisterPresenterImpl by lazy {
        DaggerUserComponent.builder()
                .setStoreModule(SmsVerificationCodeModelModule(baseActivity))
                .setAccountModule(AccountModelModule(baseActivity))
                .setTokenModule(FileUploadModelModule(baseActivity))
                .setNetworkModule(this)
                .build()
                .run {
                    presenter
                }
    }

    companion object {

        /**
         * Launches the flow from any Context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterV2Activity::class.java))
        }
    }
}
