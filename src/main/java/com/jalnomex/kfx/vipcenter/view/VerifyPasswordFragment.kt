/*
 * Collects a password for the mobile number passed in the arguments and hands it to the presenter
 * along with a loading dialog. The confirm button and the keyboard's next action both go through
 * the one local submitPassword routine. If presenter is still null when either fires, the keyboard
 * is hidden but nothing is sent.
 */
package com.jalnomex.kfx.vipcenter.view

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.jalnomex.kfx.core.util.createLoadingDialog
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.VipCenterSetUpContract
import com.jalnomex.kfx.vipcenter.databinding.ConfirmPasswordFragmentBinding
import org.jetbrains.anko.textChangedListener

class VerifyPasswordFragment : BaseDataBindingFragment<ConfirmPasswordFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_confirm_password

    override fun getTitle(): String = getString(R.string.change_mobile)

    override fun onLifeCircleStart() {
        // Posted so the clear runs after work already queued on the view, and each view creation
        // wipes any password left from earlier.
        binding?.root?.post {
            binding!!.etPassword.setText("")
        }
        // Event 36 clears the entered password
        subscribe(36) {
            binding!!.etPassword.setText("")
        }
    }

    var presenter: VipCenterSetUpContract.Presenter? = null

    override fun initViews(viewBinding: ConfirmPasswordFragmentBinding?) {
        // Throws if arguments were never set, so the caller must supply them with this key.
        binding!!.setMobile(arguments!!.getString("EXTRA_MOBILE"))
        binding!!.etPassword.textChangedListener {
            afterTextChanged {
                // Confirm turns off again whenever the field empties, including after the clears
                // above.
                binding!!.tvConfirm.isEnabled = !it.isNullOrEmpty()
            }
        }
        fun submitPassword() {
            binding!!.etPassword.text?.toString()?.apply {
                // The host must be a FragmentActivity, because both casts throw otherwise.
                KeyboardUtils.hideSoftInput(resolveHost() as Activity)
                presenter?.verifyPassword(this, createLoadingDialog(resolveHost() as FragmentActivity))
            }
        }
        binding!!.etPassword.setOnEditorActionListener { _, actionId, _ ->
            val res = actionId == EditorInfo.IME_ACTION_NEXT
            if (res) {
                submitPassword()
            }
            res
        }

        throttleFirstClick(
            binding!!.tvConfirm,
            action = {
                submitPassword()
            }
        )
    }

}
