/*
 * Screen where the user enters an e-mail, requests a verification code for it and then binds the
 * address with that code through the presenter. Text listeners keep the get-code and bind controls
 * enabled only while their required fields hold text. The IME done action and the bind button both
 * run one shared submit lambda. Both fields are cleared whenever the lifecycle starts and whenever
 * the subscription registered for 37 fires.
 */
package com.jalnomex.kfx.vipcenter.view

import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.loading.NoOpProgressListener
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.VipCenterSetUpContract
import com.jalnomex.kfx.vipcenter.databinding.BindEmailBinding
import org.jetbrains.anko.onEditorAction
import org.jetbrains.anko.textChangedListener

/**
 * To bind the e-mail.
 */
class BindEmailFragment : BaseDataBindingFragment<BindEmailBinding>() {

    override fun getTitle(): String = getString(R.string.bind_email)

    override fun getLayoutId() = R.layout.fragment_bind_email

    /**
     * Every presenter call goes through ?., so while this is null, clicks and the done action do
     * nothing.
     */
    var presenter: VipCenterSetUpContract.Presenter? = null

    override fun initViews(binding: BindEmailBinding?) {

        // The views are reached through the fragment's own binding, not the parameter.
        this@BindEmailFragment.binding.getCodeButton.throttleFirstClick {

            this@BindEmailFragment.binding.emailEditText.text?.toString()?.let {

                // The listener disables the button and shows the sending text on start, then
                // restores it on completion whether or not the request succeeded.
                presenter?.getEMailCode(it, object : NoOpProgressListener() {

                    override fun onStart() {

                        this@BindEmailFragment.binding.getCodeButton.setText(R.string.sending_verification_code)
                        this@BindEmailFragment.binding.getCodeButton.isEnabled = false
                    }

                    override fun onComplete(success: Boolean, message: String?) {

                        this@BindEmailFragment.binding.getCodeButton.setText(R.string.get_verification_code)
                        this@BindEmailFragment.binding.getCodeButton.isEnabled = true
                    }
                })
            }
        }

        this@BindEmailFragment.binding.emailEditText.textChangedListener {

            afterTextChanged {

                // Each field's listener also reads the other field, because either one may be
                // edited last. For example, an e-mail of "a@b" with an empty code leaves bind
                // disabled.
                this@BindEmailFragment.binding.bindEmailView.isEnabled = !it.isNullOrEmpty() && !this@BindEmailFragment.binding.verifyCodeEditText.text?.toString().isNullOrEmpty()

                // Requesting a code needs only the e-mail, so the verification code field is
                // ignored here.
                this@BindEmailFragment.binding.getCodeButton.isEnabled = !it.isNullOrEmpty()
            }
        }

        this@BindEmailFragment.binding.verifyCodeEditText.textChangedListener {

            afterTextChanged {

                this@BindEmailFragment.binding.bindEmailView.isEnabled = !it.isNullOrEmpty() && !this@BindEmailFragment.binding.emailEditText.text?.toString().isNullOrEmpty()
            }
        }

        // Yields None when either field is empty. Otherwise it hides the keyboard and wraps the
        // presenter's bindEMail result in Some; the !! relies on the emptiness check just above.
        val onDone = {

            val email = this@BindEmailFragment.binding.emailEditText.text?.toString()

            val verifyCode = this@BindEmailFragment.binding.verifyCodeEditText.text?.toString()

            if (email.isNullOrEmpty() || verifyCode.isNullOrEmpty()) {
                None
            } else {
                KeyboardUtils.hideSoftInput(resolveHost())
                Some(presenter?.bindEMail(email!!, verifyCode!!, DialogUtils.createLoadingDialog(resolveHost())))
            }
        }

        this@BindEmailFragment.binding.verifyCodeEditText.onEditorAction { _, actionId, _ ->
            val done = actionId == EditorInfo.IME_ACTION_DONE
            // The Some or None built here is discarded. Only the returned flag matters, and it
            // marks only IME_ACTION_DONE as handled.
            if (done) Some(onDone.invoke()) else None
            done
        }

        this@BindEmailFragment.binding.bindEmailView.throttleFirstClick { onDone.invoke() }
    }

    override fun onLifeCircleStart() {

        // The posted clear runs later from the root view's message queue, not during this call.
        binding?.root?.post {

            binding.emailEditText.setText("")
            binding.verifyCodeEditText.setText("")
        }

        subscribe(37) {

            binding.emailEditText.setText("")
            binding.verifyCodeEditText.setText("")
        }
    }
}
