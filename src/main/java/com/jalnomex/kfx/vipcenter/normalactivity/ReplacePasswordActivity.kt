/*
 * Lets the user change the login password on a form built in code inside the fragment_container of
 * activity_default. Submitting checks the three fields. If they pass, it sends the user id with
 * the old and new passwords through the account model's bindAccount. Success shows a toast and
 * closes the screen; failure shows the error message as a toast.
 */
package com.jalnomex.kfx.vipcenter.normalactivity

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R

/**
 * 修改登录密码：原密码、新密码（6 位以上）和确认密码一致后提交
 */
@Route(path = "/vipcenter/replace_password")
class ReplacePasswordActivity : BaseAppCompatActivity() {

    lateinit var oldPassword: EditText
    lateinit var newPassword: EditText
    lateinit var confirmPassword: EditText
    lateinit var submit: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.vip_replace_password, true)
        // The fields appear top to bottom in the order of the addView calls below.
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        oldPassword = password(R.string.vip_old_password).also { form.addView(it) }
        newPassword = password(R.string.vip_new_password).also { form.addView(it) }
        confirmPassword = password(R.string.vip_confirm_password).also { form.addView(it) }
        submit = Button(this).apply { setText(R.string.sure_ok) }.also { form.addView(it) }
        // activity_default must contain fragment_container; otherwise findViewById returns null
        // and this call throws.
        findViewById<android.view.ViewGroup>(R.id.fragment_container).addView(form)
        submit.throttleFirstClick { submit() }
    }

    private fun password(hint: Int) = EditText(this).apply {
        setHint(hint)
        // The text class plus the password variation masks what the user types.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    private fun submit() {
        val old = oldPassword.text.toString().trim()
        val new = newPassword.text.toString().trim()
        // The checks run in order and only the first failure is shown. Input is trimmed first, so
        // "  12345 " counts as five characters and gets the too-short message even if it matches
        // the confirmation.
        when {
            old.isEmpty() -> toast(getString(R.string.vip_old_password))
            new.length < 6 -> toast(getString(R.string.vip_password_too_short))
            new != confirmPassword.text.toString().trim() -> toast(getString(R.string.vip_password_not_same))
            else -> AccountModelModule(this).provideAccountModel()
                    .bindAccount(UserSession.getUserId(), old, new).applySchedulers()
                    .bindView(this)
                    .withProgress(DialogUtils.createLoadingDialog(this))
                    .subscribe({
                        // finish() runs only on success. On error the screen stays open with the
                        // typed values still in place.
                        toast(getString(R.string.update_success))
                        finish()
                    }, { toast(it.message) })
        }
    }
}
