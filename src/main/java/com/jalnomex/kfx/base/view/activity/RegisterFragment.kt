/*
 * Collects the remaining sign-up details (nickname, password twice, invite code and an optional
 * avatar) and passes them to a presenter for registration. The host must call the three setters
 * first. While no presenter is set, register does nothing, and a missing mobile or code token is
 * sent as an empty string. Focusing a field reports its step number to the binding. The avatar
 * comes back from the photo picker through onActivityResult, which stores the file and shows it.
 * Registration starts from the complete button or from Done on the invite code field, and both
 * share one loading dialog.
 */
package com.jalnomex.kfx.base.view.activity

import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.databinding.RegisterInputUserInfoBinding
import com.jalnomex.kfx.base.presenter.RegisterPresenterImpl
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.ImageSelector
import com.jalnomex.kfx.core.util.glide.CircleBorderTransformation
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import org.jetbrains.anko.textChangedListener
import rx.functions.Action1
import java.io.File

class RegisterFragment : BaseDataBindingFragment<RegisterInputUserInfoBinding>() {

    /**
     * Stays null until setPresenter is called, and register calls nothing while it is null.
     */
    private var mPresenter: RegisterPresenterImpl? = null

    private var mCurrentMobile: String? = null

    private var codeToken: String? = null

    // 头像的地址
    private var avatarImage: File? = null

    fun setCodeToken(codeToken: String) {
        this.codeToken = codeToken
    }

    fun setCurrentMobile(currentMobile: String) {
        mCurrentMobile = currentMobile
    }

    fun setPresenter(presenter: RegisterPresenterImpl) {
        mPresenter = presenter
    }

    /**
     * Back closes the whole host activity instead of stepping back inside it.
     */
    override fun onBackPressed(): Boolean {
        mActivity.finish()
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_input_user_info
    }

    override fun initViews(binding: RegisterInputUserInfoBinding) {
        // Fields report steps 1 to 4 in screen order. On the two password fields the side button
        // switches text visibility instead of clearing.
        bindEditTextAndBtnClear(binding.nickEdit, binding.clearNickButton, { TextUtils.isEmpty(it) }, {
            binding.nickEdit.setText("")
        }, 1)
        bindEditTextAndBtnClear(binding.passwordEdit, binding.clearPasswordButton, { TextUtils.isEmpty(it) }, {
            toggleTextVisibility(binding.passwordEdit, binding.clearPasswordButton)
        }, 2)
        bindEditTextAndBtnClear(binding.confirmPasswordEdit, binding.clearConfirmPasswordButton, { TextUtils.isEmpty(it) }, {
            toggleTextVisibility(binding.confirmPasswordEdit, binding.clearConfirmPasswordButton)
        }, 3)
        bindEditTextAndBtnClear(binding.inviteCodeEdit, binding.clearInviteCodeButton, { TextUtils.isEmpty(it) }, {
            binding.inviteCodeEdit.setText("")
        }, 4)

        // 上传头像
        mBindingView.avatarImage.throttleFirstClick {
            DialogUtils.createPhotoPickerDialog(mActivity).show()
        }

        // Created once so the button and the IME Done action drive the same progress dialog.
        val loadingDialog = DialogUtils.createLoadingDialog(mActivity, R.string.registering, R.string.register_success)
        binding.completeButton.throttleFirstClick {
            register(loadingDialog)
        }
        // Returning true consumes Done. Any other action returns false and keeps its default
        // handling.
        binding.inviteCodeEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                register(loadingDialog)
                true
            } else {
                false
            }
        }
        binding.nickEdit.postDelayed({
            KeyboardUtils.showSoftInput(mBindingView.nickEdit)
        }, 500L)
    }

    /**
     * Raw field text goes to the presenter unchecked, so matching the passwords is left to it.
     * avatarImage stays null until a picture is chosen.
     */
    private fun register(loadingDialog: OnProgressListener) {
        mPresenter?.register(
                mCurrentMobile ?: "",
                mBindingView.nickEdit.text.toString(),
                mBindingView.passwordEdit.text.toString(),
                mBindingView.confirmPasswordEdit.text.toString(),
                mBindingView.inviteCodeEdit.text.toString(),
                avatarImage,
                codeToken ?: "",
                loadingDialog)
    }

    // btnClear is hidden while showBtnClearFunc returns true for the current text; a focused field reports its index to the binding
    private fun bindEditTextAndBtnClear(editText: EditText, btnClear: View, showBtnClearFunc: (String) -> Boolean,
                                        onClickListener: (View) -> Unit, focusIndex: Int) {
        // Visibility is also set on focus change, so the button is already right before the first
        // keystroke.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBindingView.setStep(focusIndex)
            }
            // For example, an empty field makes isEmpty return true, so the button is GONE.
            btnClear.visibility = if (showBtnClearFunc(editText.text.toString())) View.GONE else View.VISIBLE
        }
        editText.textChangedListener {
            afterTextChanged {
                btnClear.visibility = if (showBtnClearFunc(editText.text.toString())) View.GONE else View.VISIBLE
            }
        }
        btnClear.setOnClickListener(onClickListener)
    }

    // 显示隐藏密码; the current state is kept in the EditText's tag
    private fun toggleTextVisibility(editText: EditText, rightBtn: ImageView) {
        // The cursor position is saved first so it can be put back after the transformation method
        // is swapped.
        val selectionStart = editText.selectionStart
        val tag = editText.tag
        // A missing or non-Boolean tag counts as hidden, so the first tap reveals the text.
        val isTextVisible = if (tag is Boolean) tag else false
        if (isTextVisible) {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            rightBtn.setImageResource(R.drawable.ic_password_show)
        } else {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            rightBtn.setImageResource(R.drawable.ic_password_hide)
        }
        editText.setSelection(selectionStart)
        // The tag is flipped only after the swap, so it always records the state now on screen.
        editText.tag = !isTextVisible
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // One size serves both the picker's output and Glide's override, so the loaded image
        // matches what the picker returned.
        val size = AutoLayoutUtils.getPercentWidthSize(250.0f)
        ImageSelector.handleActivityResult(mActivity, requestCode, resultCode, data, Action1<ArrayList<String>> { list ->
            avatarImage = File(list[0])
            // The picture is center-cropped to the square size and then drawn with a circular
            // border.
            Glide.with(mActivity).load(avatarImage)
                    .override(size, size).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(CircleBorderTransformation(context))
                    .into(mBindingView.avatarImage)
        }, size, size)
    }
}
