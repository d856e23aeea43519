/*
 * Settings screen whose rows post RxBus events, open screens or call an optional presenter.
 * initData asks the presenter to load user info into the state layout. onLifeCircleStart
 * subscribes to events 36 and 37, which update the masked mobile and email text and the bound
 * user. The sesame-credit switch submits only when its new value differs from the user's stored
 * flag.
 */
package com.jalnomex.kfx.vipcenter.view

import android.content.Intent
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.VipCenterSetUpContract
import com.jalnomex.kfx.vipcenter.databinding.SettingBinding
import com.jalnomex.kfx.vipcenter.normalactivity.ReplacePasswordActivity
import rx.functions.Action0

class SettingFragment : BaseDataBindingFragment<SettingBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_settting

    override fun getTitle(): String = getString(R.string.vip_center_set_up)

    /**
     * Set from outside; each call goes through ?., so while it is null the presenter-backed rows,
     * the switch and the initial load do nothing.
     */
    var presenter: VipCenterSetUpContract.Presenter? = null


    override fun initViews(binding: SettingBinding?) {
        this.binding.itemVerifyPassword.throttleFirstClick {
            // The host activity's hash code is the event key, and the string is the payload that
            // names the action.
            RxBus.getInstance().postWithPayload(mActivity.hashCode(), "EVENT_VERITY_PASSWORD")
        }
        this.binding.itemReplacePassword.throttleFirstClick {
            startActivity(Intent(mActivity, ReplacePasswordActivity::class.java))
        }
        this.binding.itemBindEmail.throttleFirstClick {
            RxBus.getInstance().postWithPayload(mActivity.hashCode(), "EVENT_BIND_EMAIL")
        }
        this.binding.itemFeedback.throttleFirstClick {
            AppNavigator.openFeedback(mActivity)
        }
        this.binding.itemCleanCache.throttleFirstClick {
            presenter?.cleanCache()
        }
        // If the new checked value equals isAllowed, or no user is bound, nothing is sent. A real
        // change submits it with a loading dialog that shows the committing and success strings.
        this.binding.switchSesameCredit.setOnCheckedChangeListener({ _, isChecked ->
            this.binding.user?.apply {
                // Only submit when the switch differs from the stored state
                if (isChecked != isAllowed) {
                    presenter?.switchSesameCreditAuth(isChecked, DialogUtils.createLoadingDialog(
                            mActivity, R.string.commiting,
                            R.string.commiting_success))
                }
            }
        })

        this.binding.itemLogout.throttleFirstClick {
            // Logout runs only when the dialog's Action0 is called, and a loading dialog is passed
            // to memberLogout.
            DialogUtils.createConfirmDialog2(mActivity, StringUtils.getString(R.string.vip_logout_hint),
                    StringUtils.getString(R.string.vip_logout_hint_text),
                    object : Action0 {
                        override fun call() {
                            presenter?.memberLogout(DialogUtils.createLoadingDialog(mActivity))
                        }
                    }).show()
        }

    }

    override fun initData() {
        presenter?.getUserInfo(binding.stateLayout)
    }

    override fun onLifeCircleStart() {
        // Event 36: mobile number changed
        subscribe(36) {
            // A null payload becomes an empty string, so the masked text and user.mobile never
            // hold the text "null".
            val phone = it.payload?.toString() ?: ""
            binding.tvMobile.text = StringUtils2.mask(phone)
            // If no user is bound yet, only the text view changes.
            binding.user?.mobile = phone
        }

        // Event 37: e-mail changed
        subscribe(37) {
            val email = it.payload?.toString() ?: ""
            binding.tvEmail.text = StringUtils2.mask(email)
            binding.user?.email = email
        }

    }
}
