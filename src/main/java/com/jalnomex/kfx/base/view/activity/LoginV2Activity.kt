/*
 * Runs the account login screen in two stages: at first only the login label shows, and its first
 * click plays an animation that moves it and fades in the login form; later clicks submit the
 * login. Both that label and the keyboard's done action on the password field pass the shared
 * AccountEntity to the presenter, together with a loading controller. While the request runs, that
 * controller disables the screen's controls, and it enables them again only if the login fails.
 * The layout's integer mode records which field holds focus, so focus can be cleared and the
 * keyboard hidden before any submit or page change. The presenter reports back through the
 * LoginContract.View callbacks near the end.
 */
package com.jalnomex.kfx.base.view.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.DaggerAccountComponent
import com.jalnomex.kfx.base.contract.LoginContract
import com.jalnomex.kfx.base.databinding.LoginBinding
import com.jalnomex.kfx.base.di.module.model.SmsVerificationCodeModelModule
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.model.entity.AccountEntity
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.ToastUtils
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.util.AnimationEndListener
import org.jetbrains.anko.textChangedListener

/**
 *@Description: 账号登录
 */
@Route(path = "/base/login")
class LoginV2Activity : BaseAppCompatActivity(), LoginContract.View {

    /**
     * Starts at MODE_LOGIN. In this class only the first click on the login label changes it, to
     * MODE_MAIN_PAGE, and after that the same label submits the login.
     */
    private var mode: Int = MODE_LOGIN

    companion object {
        val MODE_LOGIN = 0
        val MODE_MAIN_PAGE = 1
        /**
         * Milliseconds, since setMode passes it as the ValueAnimator duration.
         */
        val ANIMATION_TIME = 300
    }


    /**
     * The first access inflates the layout and sets it as the content view, which is why onCreate
     * touches it before any view is used.
     */
    private val binding by lazy { DataBindingUtil.setContentView<LoginBinding>(this, R.layout.activity_login_v2) }
    /**
     * One instance, handed to the binding in initData, is read by every login call and by the
     * visibility checks of the clear and toggle icons.
     */
    private val mAccountEntity by lazy { AccountEntity() }
    /**
     * The activity serves as both the view and the context for the model modules; the first use is
     * getLastInputAccount at the end of initView.
     */
    private val presenter by lazy {
        DaggerAccountComponent
                .builder()
                .accountModelModule(AccountModelModule(this@LoginV2Activity))
                .loginView(this@LoginV2Activity)
                .smsVerificationCodeModelModule(SmsVerificationCodeModelModule(this@LoginV2Activity))
                .build().getPresenter()
    }

    private val loadingDialog by lazy {
        val dialog = DialogUtils.createLoadingDialog(activity, R.string.logining, R.string.login_success)
        createLoading {
            showLoading {
                dialog.showLoading()
                binding.loginLabel.isEnabled = false
                binding.forgotPasswordLink.isEnabled = false
                binding.loginButton.isEnabled = false
            }

            // Returns None on success and Some(Unit) on failure. On success the controls stay
            // disabled, because showLoginSuccess leaves for the main page.
            onDismiss { isSuccess, msg, isHtml ->
                dialog.dismissLoading(isSuccess, msg, isHtml)
                if (isSuccess) {
                    None
                } else {
                    binding.loginLabel.isEnabled = true
                    binding.forgotPasswordLink.isEnabled = true
                    binding.loginButton.isEnabled = true
                    Some(Unit)
                }
            }

            dismissDelay = 500L
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property here inflates the layout before the listeners in initView look
        // up its views.
        binding //初始化
        // 透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setStatusBarDark(true)
        initView()
        initData()
    }

    private fun initView() {
        binding.loginLabel.throttleFirstClick {
            if (mode == MODE_LOGIN) {
                setMode(MODE_MAIN_PAGE)
            } else {
                clearEditTextFocus()
                //去登陆
                presenter.login(mAccountEntity, false, loadingDialog)
            }
        }

        // Returning true consumes the done action so the keyboard takes no default step; other
        // actions return false and go to the default handling.
        binding.passwordEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearEditTextFocus()
                //去登陆
                presenter.login(mAccountEntity, false, loadingDialog)
                true
            } else {
                false
            }
        }

        // Layout mode 1 marks the account field as focused so clearEditTextFocus knows which field
        // to clear.
        binding.accountEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.mode = 1
                Some(Unit)
            } else {
                None
            }
            binding.clearAccountButton.visibility = if (TextUtils.isEmpty(mAccountEntity.account)) View.GONE else View.VISIBLE
        }

        binding.accountEdit.textChangedListener {
            afterTextChanged {
                binding.clearAccountButton.visibility = if (TextUtils.isEmpty(mAccountEntity.account)) View.GONE else View.VISIBLE
            }
        }

        //清除输入
        binding.clearAccountButton.throttleFirstClick {
            binding.accountEdit.setText("")
        }

        // Layout mode 2 marks the password field as focused.
        binding.passwordEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.mode = 2
                Some(Unit)
            } else {
                None
            }
            binding.passwordToggleIcon.visibility = if (TextUtils.isEmpty(mAccountEntity.password)) View.GONE else View.VISIBLE
        }

        binding.passwordEdit.textChangedListener {
            afterTextChanged {
                binding.passwordToggleIcon.visibility = if (TextUtils.isEmpty(mAccountEntity.password)) View.GONE else View.VISIBLE
            }
        }

        binding.passwordToggleIcon.throttleFirstClick {

            //保存光标位置
            val index = binding.passwordEdit.selectionStart

            // passwordVisible still holds the old state here. If the password was shown, it is
            // masked again; otherwise it is shown as plain text. The flag flips only after the
            // cursor is restored.
            if (binding.passwordVisible) {
                binding.passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            //恢复光标位置
            binding.passwordEdit.setSelection(index)
            binding.passwordVisible = !binding.passwordVisible
        }

        val toRegister: (View) -> Unit = { _ ->
            clearEditTextFocus()
            RegisterV2Activity.start(this)
        }

        binding.registerLink.setOnClickListener(toRegister)

        // Both open the reset-password page without a login. They are disabled together with the
        // other controls while loading.
        val toResetPassword: (View?) -> Unit = { _ ->
            clearEditTextFocus()
            AppNavigator.openPage(activity, "TYPE_RESET_PASSWORD_NO_LOGIN")
        }

        binding.forgotPasswordLink.setOnClickListener(toResetPassword)

        binding.loginButton.throttleFirstClick(toResetPassword)

        //获取上次输入的账号
        presenter.getLastInputAccount()
    }

    /**
     * Clears focus only from the field recorded in the layout mode. Mode 0 clears none, but the
     * keyboard is still hidden and the mode is reset to 0.
     */
    private fun clearEditTextFocus() {
        if (binding.mode == 1) {
            binding.accountEdit.clearFocus()
        } else if (binding.mode == 2) {
            binding.passwordEdit.clearFocus()
        }
        KeyboardUtils.hideSoftInput(this)
        binding.mode = 0
    }

    private fun initData() {
        binding.accountEntity = mAccountEntity
    }

    /**
     * The animation runs only while the current mode is still MODE_LOGIN, so the mode is assigned
     * after start. A second call from MODE_MAIN_PAGE only stores the new value.
     */
    private fun setMode(newMode: Int) {
        if (mode == MODE_LOGIN) {
            val valueAnimator = ValueAnimator()
            valueAnimator.setIntValues(0, 1)
            valueAnimator.duration = ANIMATION_TIME.toLong()
            // Gap between the vertical centers of loginSpace and loginLabel. Example: space
            // 400..500 has center 450 and label 800..900 has center 850, giving -400, so the label
            // ends 400 px higher.
            val offset = (binding.loginSpace.top + binding.loginSpace.bottom) / 2 - (binding.loginLabel.top + binding.loginLabel.bottom) / 2
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedFraction

                binding.loginLabel.translationY = (value * offset).toInt().toFloat()
                // Alpha climbs from 0 to 255 over the first half of the animation and then holds.
                // At fraction 0.25 it is (255*0.5).toInt() = 127, so the color becomes 0x7FFFFFFF,
                // a half-opaque white.
                val alpha: Int = if (value < 0.5) {
                    (255 * (2 * value)).toInt()
                } else {
                    255
                }
                val color = 0x00ffffff or (alpha shl 24)
                binding.backgroundCover.setBackgroundColor(color)
                binding.registerContainerCover.setBackgroundColor(color)
                // The login form fades in linearly over the whole animation, while the covers
                // reach full opacity halfway.
                binding.loginContainer.alpha = value
            }
            valueAnimator.addListener(object : AnimationEndListener() {
                override fun onAnimationStart(animator: Animator) {
                }

                // The binding's login flag is set only once the animation has finished, not when
                // it starts.
                override fun onAnimationEnd(animator: Animator) {
                    binding.login = true
                }

            })
            valueAnimator.start()
        }
        mode = newMode
    }

    override fun showLoginSuccess(entity: UserEntity) {
        AppNavigator.startMain(this)
    }

    override fun showLoginFailed(e: Throwable) {

    }

    /**
     * Shows a fixed message; the throwable itself is not used.
     */
    override fun showAccountNull(e: Throwable) {
        ToastUtils.showToast(this, getString(R.string.account_cannot_be_null))
    }

    override fun showPasswordNull(e: Throwable) {
        ToastUtils.showToast(this, getString(R.string.password_cannot_be_null))
    }

    override fun getSmsVerificationCodeSuccess() {

    }

    override fun getSmsVerificationCodeFailed(throwable: Throwable) {

    }

    /**
     * Only the account is put back into its field; the password argument is not used.
     */
    override fun showLastInputAccount(account: String, password: String) {
        binding.accountEdit.setText(account)
    }

}
