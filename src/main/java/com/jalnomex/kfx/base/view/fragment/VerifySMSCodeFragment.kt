/*
 * Drives the screen where the user enters an SMS verification code for a mobile number. The host
 * supplies three callbacks through init and the number through setCurrentMobile, and the number
 * must be set before onLifeCircleStart runs, which dereferences it with !!. Submitting by the next
 * button or the keyboard's done action passes the number, the typed code and a loading listener to
 * the verify callback. A resend countdown keeps the resend button disabled for up to 60 seconds
 * from the send time the host reports, and the nested listeners keep the next and clear buttons in
 * step with the input.
 */
package com.jalnomex.kfx.base.view.fragment

import android.Manifest
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.databinding.RegisterInputVerificationCodeBinding
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindToLifecycle
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.setHtmlText
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.tbruyelle.rxpermissions.RxPermissions

import rx.Observable

import org.jetbrains.anko.__TextWatcher
import org.jetbrains.anko.textChangedListener

import java.util.concurrent.TimeUnit

import tech.michaelx.authcode.CodeConfig
import tech.michaelx.authcode.AuthCode

class VerifySMSCodeFragment : BaseDataBindingFragment<RegisterInputVerificationCodeBinding>() {

    /**
     * Asks for a new code for the given number; while init has not run it is null and the resend
     * click does nothing.
     */
    private var getSmsCodeAction: ((String) -> Unit)? = null
    /**
     * Returns the time of the last send for a number, compared against System.currentTimeMillis()
     * to resume the countdown.
     */
    private var getSendTimeFunc: ((String) -> Long)? = null
    private var mCurrentMobile: String? = null
    private var verifySmsCodeAction: ((String, String, OnProgressListener) -> Unit)? = null
    /**
     * Starting seconds of the running countdown; each tick's label is this value minus the tick
     * index.
     */
    private var secondCount: Int = 0
    fun init(
        getSmsCodeAction: (String) -> Unit,
        getSendTimeFunc: (String) -> Long,
        verifySmsCodeAction: (String, String, OnProgressListener) -> Unit
    ) {
        this.getSmsCodeAction = getSmsCodeAction
        this.getSendTimeFunc = getSendTimeFunc
        this.verifySmsCodeAction = verifySmsCodeAction
    }

    fun setCurrentMobile(currentMobile: String) {
        this.mCurrentMobile = currentMobile
    }

    override fun getLayoutId() = R.layout.fragment_register_input_verification_code

    override fun initViews(binding: RegisterInputVerificationCodeBinding) {

        binding.smsVerifyCodeEdit.textChangedListener(
            SubmitButtonTextListener(
                binding
            )
        )
        binding.countDownButton.throttleFirstClick {
            // An unset number is passed on as an empty string rather than null.
            getSmsCodeAction?.invoke(mCurrentMobile ?: "")
        }
        binding.smsVerifyCodeEdit.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the done action submits; returning false leaves other actions to the
                    // default handling.
                    return if (actionId == EditorInfo.IME_ACTION_DONE) {
                        getSmsCode()
                        true
                    } else {
                        false
                    }
                }
            })
        binding.smsVerifyCodeEdit.setOnFocusChangeListener(ClearButtonFocusListener(binding))
        binding.smsVerifyCodeEdit.textChangedListener(ClearButtonTextListener(binding))
        binding.clearButton.throttleFirstClick {
            binding.smsVerifyCodeEdit.setText("")
        }

        binding.nextButton.throttleFirstClick {
            getSmsCode()
        }
        // The keyboard is opened half a second later from a task posted on the edit view, not
        // immediately.
        binding.smsVerifyCodeEdit.postDelayed({
            KeyboardUtils.showSoftInput(this.binding.smsVerifyCodeEdit)
        }, 500)

        // Once READ_SMS is granted, the code from an incoming SMS is filled into the input automatically
        RxPermissions(hostActivity)
            .request(Manifest.permission.READ_SMS)
            .subscribe {
                if (it) {
                    // Only four-digit codes from messages that start with and contain the
                    // configured texts are picked up and written into the input field.
                    val config = CodeConfig.Builder().codeLength(4)
                        .smsBodyStartWith("【示例应用】")
                        .smsBodyContains("您的验证码是")
                        .build()
                    AuthCode.getInstance().with(hostActivity)
                        .config(config)
                        .into(this.binding.smsVerifyCodeEdit)
                    Some(Unit)
                } else {
                    None
                }
            }
    }

    private fun getSmsCode() {
        // The loading listener shows a disabled verifying state on the next button and restores
        // its label and enabled state on dismiss; the verify callback decides when each fires.
        verifySmsCodeAction?.invoke(mCurrentMobile ?: "", binding.smsVerifyCodeEdit.text.toString(),
            createLoading {
                setShowLoading {
                    binding.nextButton.setText(R.string.verifying)
                    binding.nextButton.isEnabled = false
                }
                setOnDismiss { _, _, _ ->
                    binding.nextButton.setText(R.string.next_step)
                    binding.nextButton.isEnabled = true
                }
            })
    }

    override fun onLifeCircleStart() {
        super.onLifeCircleStart()
        val string = getString(R.string.verification_code_has_send_hint_)
        // The hint is the resource prefix followed by the number, and the span colours only the
        // number, from the prefix's end to the full text's end.
        val fullText = string + (mCurrentMobile ?: "")
        val spannableString = SpannableStringBuilder(fullText)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.colorAccentDark)),
            string.length, string.length + mCurrentMobile!!.length
            , Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.sendMessageToMobileHint.text = spannableString
        // Elapsed milliseconds since the last send, so a send 25 s ago gives 25000; without a
        // callback the result is about 0, which starts a full 60-second count.
        startCountDown(System.currentTimeMillis() - (getSendTimeFunc?.invoke(mCurrentMobile ?: "")
            ?: System.currentTimeMillis()))
    }

    /**
     * Used after a fresh send: passing 0 restarts the full 60-second count.
     */
    fun startCountDown() {
        startCountDown(0)
    }

    // Counts down the rest of the 60 seconds, less the time already passed since the last send
    private fun startCountDown(lastLeaveTime: Long) {
        // For example, 25000 ms elapsed gives 60 - 25 = 35; 90000 ms gives -30, clamped to 0; zero
        // or negative elapsed time falls back to 60.
        secondCount = if (lastLeaveTime > 0) (60 - (lastLeaveTime / 1000)).coerceAtLeast(0).toInt() else 60
        // Emits 0, 1, 2 and so on each second, starting at once; take stops after secondCount
        // ticks, so labels run from secondCount down to 1 before completion re-enables the button,
        // and a count of 0 completes at once. The stream also ends with the fragment's lifecycle.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .applySchedulers()
            .bindToLifecycle(this)
            .take(secondCount)
            .doOnSubscribe {
                // Each callback skips its view updates once the fragment is detached.
                if (isDetached) return@doOnSubscribe
                binding.countDownButton.isEnabled = false
                binding.countDownButton.setHtmlText(
                    String.format(
                        StringUtils.getStringById(R.string.sms_verification_code_count_down),
                        secondCount.toString()
                    )
                )
            }
            .doOnCompleted {
                if (isDetached) return@doOnCompleted
                binding.countDownButton.isEnabled = true
                binding.countDownButton.setText(R.string.sms_verification_code_reget)
            }
            .subscribe { countIndex ->
                if (isDetached) return@subscribe
                binding.countDownButton.setHtmlText(
                    String.format(
                        StringUtils.getStringById(R.string.sms_verification_code_count_down),
                        (secondCount - countIndex).toString()
                    )
                )
            }

    }

    private class SubmitButtonTextListener internal constructor(private val binding: RegisterInputVerificationCodeBinding) :
        (__TextWatcher) -> Unit {
        override fun invoke(watcher: __TextWatcher) {
            watcher.afterTextChanged(
                {
                    // Next is enabled only while the field has text; a null Editable counts as
                    // empty.
                    binding.nextButton.isEnabled = it?.toString()?.isNotEmpty() ?: false
                }
            )
        }
    }

    private class ClearButtonFocusListener internal constructor(private val binding: RegisterInputVerificationCodeBinding) :
        View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // The focus state is stored on the binding, and the clear button shows only when the
            // field is not empty.
            binding.focused = hasFocus
            binding.clearButton.visibility =
                if (TextUtils.isEmpty(binding.smsVerifyCodeEdit.text.toString())) View.GONE else View.VISIBLE
        }
    }

    private class ClearButtonTextListener internal constructor(private val binding: RegisterInputVerificationCodeBinding) :
        (__TextWatcher) -> Unit {
        override fun invoke(watcher: __TextWatcher) {
            watcher.afterTextChanged {
                // The same visibility rule as the focus listener, applied again on every text
                // change so that emptying the field hides the button.
                binding.clearButton.visibility =
                    if (TextUtils.isEmpty(binding.smsVerifyCodeEdit.text.toString())) View.GONE else View.VISIBLE
            }
        }
    }
}
