/*
 * Runs the forgotten-password flow in two steps. The code button asks the presenter to send an SMS
 * code to the typed number and starts the resend countdown on success. The second button checks
 * number and code; on success this activity keeps the number and the returned token and replaces
 * its content with ResetPasswordFragment. That fragment's submit goes through resetPassword with
 * the kept values, and success closes the screen. Each failure is shown as a toast.
 */
package com.jalnomex.kfx.base.view.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.DaggerProfileComponent
import com.jalnomex.kfx.base.contract.ResetPasswordContract
import com.jalnomex.kfx.base.databinding.ForgetPasswordBinding
import com.jalnomex.kfx.base.di.module.model.SmsVerificationCodeModelModule
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.SmsCountdownTimer
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.ToastUtils
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity

/**
 * 功能模块：基础
 * 功能描述：忘记密码（未登录）：手机号与短信验证码验证通过后，进入重置密码页面
 */
@Route(path = "/base/reset_password")
class ResetPasswordActivity : BaseAppCompatActivity(), ResetPasswordContract.View {

    private lateinit var binding: ForgetPasswordBinding

    /**
     * Set only in onVerifySuccess; the reset call reads them when it runs, not when the fragment
     * is made.
     */
    private var verifiedMobile: String? = null
    private var verifiedCode: String? = null

    private val presenter by lazy {
        DaggerProfileComponent.builder()
                .setViewModule(this)
                .setStoreModule(SmsVerificationCodeModelModule(this))
                .setAccountModule(AccountModelModule(this))
                .build()
                .providePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password_main)
        setContainerId(android.R.id.content)
        // Both dialogs are made once and handed to the presenter on every tap.
        val sendingDialog = DialogUtils.createLoadingDialog(this, R.string.sending_verification_code, R.string.verification_code_has_send_hint_)
        val verifyingDialog = DialogUtils.createLoadingDialog(this, R.string.verifying, R.string.verify_success)
        binding.verificationCodeButton.throttleFirstClick {
            // Input is trimmed, so surrounding spaces never reach the presenter.
            presenter.verifyMobile(binding.accountEdit.text.toString().trim(), sendingDialog)
        }
        binding.registerButton.throttleFirstClick {
            presenter.verifySmsCode(binding.accountEdit.text.toString().trim(), binding.verificationCodeEdit.text.toString().trim(), verifyingDialog)
        }
    }

    override fun onCheckError(e: Throwable) {
        ToastUtils.showError(this, e)
    }

    override fun onSendCodeSuccess(mobile: String) {
        SmsCountdownTimer.start(binding.verificationCodeButton, StringUtils.getString(R.string.sms_verification_code_count_down),
                getString(R.string.sms_verification_code_reget), true)
    }

    override fun onSendCodeError(e: Throwable) {
        ToastUtils.showError(this, e)
    }

    override fun onVerifySuccess(mobile: String, token: String) {
        verifiedMobile = mobile
        verifiedCode = token
        val fragment = ResetPasswordFragment()
        // The fragment supplies the two passwords and the listener; the mobile and token are added
        // here.
        fragment.setResetPasswordAction { password, confirmPassword, listener ->
            presenter.resetPassword(verifiedMobile, password, confirmPassword, verifiedCode, listener)
        }
        replaceFragment(fragment)
    }

    override fun onVerifyError(e: Throwable) {
        ToastUtils.showError(this, e)
    }

    override fun onResetSuccess() {
        ToastUtils.showToast(this, getString(R.string.reset_password_success))
        // Success closes the whole flow, the reset fragment included.
        finish()
    }

    override fun onResetError(e: Throwable) {
        ToastUtils.showError(this, e)
    }

    override fun onDestroy() {
        // The countdown started on this screen's code button is stopped before the screen goes
        // away.
        SmsCountdownTimer.cancelCountdown()
        super.onDestroy()
    }
}
