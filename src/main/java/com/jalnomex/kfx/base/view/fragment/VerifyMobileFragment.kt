/*
 * Shows the mobile-number step of registration and passes the trimmed number to a requester set
 * from outside, with a loading dialog as its progress listener. initViews builds that dialog once
 * and wires the focus, text, clear, button and keyboard-done events. The button click and the done
 * action both run requestCode, which hides the keyboard and invokes the requester. If no requester
 * has been set, a tap sends nothing.
 */
package com.jalnomex.kfx.base.view.fragment

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.databinding.RegisterInputMobileBinding
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import org.jetbrains.anko.textChangedListener

/**
 * 注册第一步：输入手机号，请求短信验证码
 */
class VerifyMobileFragment : BaseDataBindingFragment<RegisterInputMobileBinding>() {

    /**
     * Null until setMobileCodeRequester runs; requestCode skips the call while it is null.
     */
    private var mobileCodeRequester: ((String, OnProgressListener) -> Unit)? = null

    /** Called with the mobile and a loading listener when the user asks for a code. */
    fun setMobileCodeRequester(requester: (String, OnProgressListener) -> Unit) {
        mobileCodeRequester = requester
    }

    override fun getLayoutId() = R.layout.fragment_register_input_mobile

    override fun initViews(binding: RegisterInputMobileBinding) {
        // Built once per initViews and shared by both triggers, then handed to the requester as
        // its OnProgressListener.
        val loadingDialog = DialogUtils.createLoadingDialog(resolveHost(), R.string.sending_verification_code, R.string.verification_code_has_send_hint_)
        // Copies the field's focus state into the binding's focused variable.
        binding.mobileEdit.setOnFocusChangeListener { _, hasFocus -> binding.focused = hasFocus }
        binding.mobileEdit.textChangedListener {
            afterTextChanged {
                // Checked after every change, so the clear button shows only while the field has
                // text.
                binding.clearButton.visibility = if (TextUtils.isEmpty(binding.mobileEdit.text)) View.GONE else View.VISIBLE
            }
        }
        // Emptying the field fires afterTextChanged, which hides this button again.
        binding.clearButton.throttleFirstClick { binding.mobileEdit.setText("") }
        binding.verifyMobileButton.throttleFirstClick { requestCode(loadingDialog) }
        // Returning true consumes the done action; false leaves every other action to the default
        // handling.
        binding.mobileEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requestCode(loadingDialog)
                true
            } else {
                false
            }
        }
    }

    private fun requestCode(loadingDialog: OnProgressListener) {
        // Hides the keyboard even when no requester is set.
        KeyboardUtils.hideSoftInput(resolveHost())
        // Surrounding spaces are dropped, so " 12 " becomes "12". An empty field still sends an
        // empty string, because no check is made here.
        mobileCodeRequester?.invoke(binding.mobileEdit.text.toString().trim(), loadingDialog)
    }
}
