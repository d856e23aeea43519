/*
 * Lets the user enter a new mobile number and an SMS code, then asks the presenter to change the
 * number. initViews wires the views. The get-code button requests READ_SMS for auto-fill and calls
 * getSmsVerificationCode, text watchers enable or disable both buttons, and a shared btnFunction
 * submits from either the bind button or the keyboard's Done action. onLifeCircleStart clears both
 * fields once after a post and again whenever its subscription fires.
 */
package com.jalnomex.kfx.vipcenter.view

import android.Manifest
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.loading.NoOpProgressListener
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.VipCenterSetUpContract
import com.jalnomex.kfx.vipcenter.databinding.ChangeMobileFragmentBinding
import com.tbruyelle.rxpermissions.RxPermissions
import org.jetbrains.anko.textChangedListener
import tech.michaelx.authcode.CodeConfig
import tech.michaelx.authcode.AuthCode

class ChangeNewMobileFragment
    : BaseDataBindingFragment<ChangeMobileFragmentBinding>() {

    override fun getTitle(): String = getString(R.string.change_new_mobile)
    
    override fun getLayoutId(): Int = R.layout.fragment_change_mobile

    // Assigned from outside and nullable. Every call goes through ?. so nothing is sent to the
    // presenter until it is set.
    var presenter: VipCenterSetUpContract.Presenter? = null

    override fun initViews(binding: ChangeMobileFragmentBinding?) {
        dataBinding.btnGetVerificationCode.apply {
            throttleFirstClick {
                // The tap is dropped only when the text is null. An empty number still reaches the
                // permission request and the presenter.
                dataBinding.etNewMobile.text?.toString()?.let { mobile ->
                    // Once READ_SMS is granted, the code from the incoming SMS is filled in automatically
                    RxPermissions(resolveHost()).request(Manifest.permission.READ_SMS).subscribe {
                        if (it) {
                            // Auto-fill accepts only a 4-character code from a message whose body
                            // starts with the first given text and contains the second.
                            val config = CodeConfig.Builder().
                                    codeLength(4).smsBodyStartWith("【示例应用】").smsBodyContains("验证码是").build()
                            AuthCode.getInstance().with(resolveHost()).config(config).into(dataBinding.etVerificationCode)
                        }
                    }
                    // Runs whether or not the permission is granted, because the permission
                    // callback does not gate this call.
                    presenter?.getSmsVerificationCode(
                            mobile, object : NoOpProgressListener() {
                        // Disabling the button while sending stops repeat requests until
                        // onComplete re-enables it.
                        override fun onStart() {
                            dataBinding.btnGetVerificationCode.setText(R.string.sending_verification_code)
                            dataBinding.btnGetVerificationCode.isEnabled = false
                        }

                        // Restores the button whatever success is, and message is not shown.
                        override fun onComplete(success: Boolean, message: String?) {
                            dataBinding.btnGetVerificationCode
                                    .setText(R.string.get_verification_code)
                            dataBinding.btnGetVerificationCode.isEnabled = true
                        }
                    })
                }
            }
        }

        dataBinding.etNewMobile.textChangedListener {
            // Bind needs both fields non-empty. For example, a typed number with an empty code
            // leaves it disabled. Get-code needs only the number.
            afterTextChanged { editable ->
                dataBinding.btnBindNewMobile.isEnabled = !editable.isNullOrEmpty() &&
                    !dataBinding.etVerificationCode.text?.toString().isNullOrEmpty()
                dataBinding.btnGetVerificationCode.isEnabled = !editable.isNullOrEmpty()
            }
        }

        dataBinding.etVerificationCode.textChangedListener {
            afterTextChanged { editable ->
                dataBinding.btnBindNewMobile.isEnabled = !editable.isNullOrEmpty() &&
                    !dataBinding.etNewMobile.text?.toString().isNullOrEmpty()
            }
        }

        // Shared submit path for Done and the bind button. It rechecks both fields itself, hides
        // the keyboard, and passes the presenter a loading dialog for progress.
        val btnFunction = {
            dataBinding.etNewMobile.text?.toString()?.let { mobile ->
                dataBinding.etVerificationCode.text?.toString()?.let { verificationCode ->
                    if (mobile.isNotEmpty() && verificationCode.isNotEmpty()) {
                        KeyboardUtils.hideSoftInput(resolveHost())
                        presenter?.changeMobile(
                            mobile, verificationCode,
                            DialogUtils.createLoadingDialog(resolveHost()))
                    }
                }
            }
        }

        dataBinding.etVerificationCode.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnFunction()
                true
            } else {
                false
            }
        }

        // throttleFirstClick drops repeat taps inside its window, so a burst of taps makes one
        // changeMobile call.
        dataBinding.btnBindNewMobile.throttleFirstClick {
            btnFunction()
        }
    }

    // Both fields are cleared each time the view is created, so an earlier number or code is not
    // shown again; a trip away (to the SMS app) keeps what was typed.
    override fun onLifeCircleStart() {
        // Posted to the root view, so the clearing runs on a later pass of the main queue rather
        // than inside this call.
        dataBinding?.root?.post {
            dataBinding.etNewMobile.setText("")
            dataBinding.etVerificationCode.setText("")
        }

        // Clears both fields again each time the subscription registered with this and 36
        // delivers.
        subscribe(this, 36) {
            dataBinding.etNewMobile.setText("")
            dataBinding.etVerificationCode.setText("")
        }
    }
}
