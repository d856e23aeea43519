/*
 * Screen for entering a new password twice and submitting it through an action the host supplies.
 * initViews wires each field to its side button and writes the focused field's index into the
 * binding. Both the commit button and the keyboard Done key send the two texts and a loading
 * dialog to that action.
 */
package com.jalnomex.kfx.base.view.activity

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.databinding.FragmentResetPasswordBinding
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import org.jetbrains.anko.textChangedListener

/**
 * 功能描述：重置密码页面
 */
class ResetPasswordFragment : BaseDataBindingFragment<FragmentResetPasswordBinding>() {

    /**
     * Stays null until the host sets it; submissions made while it is null do nothing because of
     * the safe call.
     */
    private var resetPasswordAction: ((String, String, OnProgressListener) -> Unit)? = null

    fun setResetPasswordAction(resetPasswordAction: (String, String, OnProgressListener) -> Unit) {
        this.resetPasswordAction = resetPasswordAction
    }

    /**
     * Finishes the whole host activity and returns true, so the back press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        resolveHost().finish()
        return true
    }

    override fun getLayoutId() = R.layout.fragment_reset_password

    override fun initViews(binding: FragmentResetPasswordBinding) {
        // The side buttons toggle masked or plain display rather than clearing text; 1 and 2 are
        // the indexes written to binding.state on focus.
        bindEditTextAndBtnClear(binding.edPassword, binding.btnClearPassword, PasswordEmptyCheck, { binding.edPassword.let { toggleTextVisibility(it, binding.btnClearPassword) } }, 1)
        bindEditTextAndBtnClear(binding.edConfirmPassword, binding.btnClearConfirmPassword, ConfirmEmptyCheck, { binding.edConfirmPassword.let { toggleTextVisibility(it, binding.btnClearConfirmPassword) } }, 2)

        // Passed to the action as its OnProgressListener, built with the committing and
        // save-success strings.
        val loadingDialog = DialogUtils.createLoadingDialog(resolveHost(), R.string.commiting, R.string.save_success)

        binding.btnCommit.throttleFirstClick {
            resetPasswordAction?.invoke(binding.edPassword.text.toString(), binding.edConfirmPassword.text.toString(), loadingDialog)
        }

        // Done submits like the commit button; returning false leaves other IME actions to default
        // handling.
        binding.edConfirmPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                resetPasswordAction?.invoke(binding.edPassword.text.toString(), binding.edConfirmPassword.text.toString(), loadingDialog)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.edPassword.postDelayed({ KeyboardUtils.showSoftInput(this.binding.edPassword) }, 500)
    }

    /**
     * The button is shown only while the field has text, rechecked on each focus change and after
     * each edit. A true result from showBtnClearFunc means empty text and hides it.
     */
    private fun bindEditTextAndBtnClear(editText: EditText, btnClear: View, showBtnClearFunc: (String) -> Boolean, onClickListener: ((View) -> Unit)?, focusIndex: Int) {
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.state = focusIndex
            btnClear.visibility = if (showBtnClearFunc(editText.text.toString())) View.GONE else View.VISIBLE
        }
        editText.textChangedListener {
            afterTextChanged {
                btnClear.visibility = if (showBtnClearFunc(editText.text.toString())) View.GONE else View.VISIBLE
            }
        }
        btnClear.setOnClickListener(onClickListener?.let { FunctionClickListener(it) })
    }

    /**
     * The tag holds whether the text is currently shown; a missing or non-Boolean tag counts as
     * masked, so the first call reveals the text.
     */
    private fun toggleTextVisibility(text: EditText, view: ImageView) {
        val selectionStart = text.selectionStart
        // tag 记录当前是否以明文显示
        val showPassword: Boolean = if (text.tag is Boolean) (text.tag as Boolean) else false

        if (showPassword) {
            text.transformationMethod = PasswordTransformationMethod.getInstance()

            view.setImageResource(R.drawable.ic_password_hide)
        } else {
            text.transformationMethod = HideReturnsTransformationMethod.getInstance()

            view.setImageResource(R.drawable.ic_password_show)
        }
        // Restores the cursor position captured before the transformation method was swapped.
        text.setSelection(selectionStart)
        text.tag = !showPassword
    }
}
