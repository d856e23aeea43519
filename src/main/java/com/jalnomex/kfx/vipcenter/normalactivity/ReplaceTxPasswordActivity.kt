/*
 * Sets the withdrawal password, which is a six-digit number sent through the presenter together
 * with an SMS code. onCreate builds the form inside fragment_container and then calls
 * presenter.load(null), which is the first access and so creates the lazy presenter. mobile is
 * filled only by onUser, and until then the send-code button does nothing. Results come back
 * through the ProfileCallback methods, each of which shows a toast. Only onResponse with code 1
 * also posts an event and closes the screen.
 */
package com.jalnomex.kfx.vipcenter.normalactivity

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.ProfileContract
import com.jalnomex.kfx.vipcenter.factory.ReplaceTxPasswordModelModule
import com.jalnomex.kfx.vipcenter.presenter.UserInfoPresenter

/**
 * 设置提现密码：向绑定的手机发送验证码，输入 6 位数字的提现密码和验证码后提交
 */
@Route(path = AppNavigator.PATH_REPLACE_TX_PASSWORD)
class ReplaceTxPasswordActivity : BaseAppCompatActivity(), ProfileContract.ProfileCallback {

    /**
     * Built on first use, which is the load call at the end of onCreate. It gets this activity as
     * the callback and two separately created models.
     */
    val presenter: ProfileContract.ProfilePresenter by lazy {
        UserInfoPresenter(this, ReplaceTxPasswordModelModule(this).provideReplaceTxPasswordModel(),
                AccountModelModule(this).provideAccountModel())
    }

    lateinit var password: EditText
    lateinit var code: EditText
    lateinit var sendCode: Button
    lateinit var submit: Button
    /**
     * Stays null until onUser runs, and an entity without a mobile leaves it null.
     */
    private var mobile: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.vip_replace_tx_password, true)
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        password = EditText(this).apply {
            setHint(R.string.vip_cash_password_hint)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }.also { form.addView(it) }
        code = EditText(this).apply {
            setHint(R.string.get_verification_code)
            inputType = InputType.TYPE_CLASS_NUMBER
        }.also { form.addView(it) }
        sendCode = Button(this).apply { setText(R.string.get_verification_code) }.also { form.addView(it) }
        submit = Button(this).apply { setText(R.string.sure_ok) }.also { form.addView(it) }
        findViewById<android.view.ViewGroup>(R.id.fragment_container).addView(form)
        // With no mobile yet, the click is silently ignored and no code request is made.
        sendCode.throttleFirstClick { mobile?.let { presenter.loadById(it) } }
        submit.throttleFirstClick { submit() }
        presenter.load(null)
    }

    private fun submit() {
        val newPassword = password.text.toString().trim()
        val smsCode = code.text.toString().trim()
        when {
            // matches requires the whole string to be six digits: "123456" passes, while "12345",
            // "1234567" or "12a456" show the hint again.
            !newPassword.matches(Regex("\\d{6}")) -> toast(getString(R.string.vip_cash_password_hint))
            smsCode.isEmpty() -> toast(getString(R.string.get_verification_code))
            else -> presenter.submit(newPassword, smsCode, DialogUtils.createLoadingDialog(this))
        }
    }

    override fun onUser(entity: UserEntity) {
        mobile = entity.mobile
    }

    override fun onFinishError(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun onResponse(result: HttpResult<*>) {
        toast(result.message)
        // Any other code only shows the server message and leaves the screen open for another try.
        if (result.code == 1) {
            // 提现页面重新读取是否已设置提现密码
            RxBus.getInstance().postCode(39)
            finish()
        }
    }

    override fun onError(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun onBindResponse(result: HttpResult<*>) {
        toast(result.message)
    }

    override fun onBindError(error: Throwable) {
        toast(error.message)
    }
}
