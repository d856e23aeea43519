/*
 * Hosts the settings pages and implements the view for one shared VipCenterSetUpPresenter.
 * SettingFragment is shown first, and the verify-password, new-mobile and bind-email pages are
 * added on top. Every presenter result lands here, where the cached user and the settings binding
 * are updated, errors are toasted, and the current page is popped on success. New mobile and email
 * values are also posted on RxBus with codes 36 and 37.
 */
package com.jalnomex.kfx.vipcenter.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.MoneyComponent
import com.jalnomex.kfx.vipcenter.component.VipCenterSetUpContract
import com.jalnomex.kfx.vipcenter.factory.SmsVerificationCodeModelModule
import com.jalnomex.kfx.vipcenter.presenter.VipCenterSetUpPresenter

/**
 * 设置：账号与安全（验证密码后更换手机、绑定邮箱、修改密码）、芝麻信用授权、清除缓存、退出登录。
 * The pages post their requests to this host under its hash code (EVENT_VERITY_PASSWORD,
 * EVENT_BIND_EMAIL) and share its presenter.
 */
@Route(path = "/vipcenter/setting")
class VipCenterSetUpActivity : BaseAppCompatActivity(), VipCenterSetUpContract.View {

    val presenter: VipCenterSetUpPresenter by lazy {
        MoneyComponent.builder()
                .setViewModule(this)
                .setDataModule(AccountModelModule(this))
                .setModelModule(SmsVerificationCodeModelModule(this))
                .build()
                .presenter
    }

    /**
     * Created lazily with the activity's presenter set before use, so its requests and results go
     * through the same presenter and view.
     */
    private val settingFragment by lazy { SettingFragment().apply { presenter = this@VipCenterSetUpActivity.presenter } }

    /**
     * Null until showUserInfo succeeds. Until then, the verify page receives a null mobile.
     */
    private var user: UserEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.vip_center_set_up, true)
        replaceFragment(settingFragment)
        // The payload of each event posted under this activity's hashCode picks the page to add.
        // Other payloads are ignored.
        subscribe(hashCode()) {
            when (it.payload) {
                EVENT_VERITY_PASSWORD -> addFragment(VerifyPasswordFragment().apply {
                    presenter = this@VipCenterSetUpActivity.presenter
                    arguments = Bundle().apply { putString(EXTRA_MOBILE, user?.mobile) }
                })
                EVENT_BIND_EMAIL -> addFragment(BindEmailFragment().apply { presenter = this@VipCenterSetUpActivity.presenter })
            }
        }
    }

    override fun showUserInfo(userEntity: UserEntity?, success: Boolean, throwable: Throwable?) {
        // A failed load or a null user leaves the settings screen as it was and only shows the
        // error.
        if (!success || userEntity == null) {
            toast(throwable?.message)
            return
        }
        user = userEntity
        settingFragment.binding?.apply {
            this.user = userEntity
            // A missing mobile or email is masked as an empty string rather than passed on as
            // null.
            tvMobile.text = StringUtils2.mask(userEntity.mobile ?: "")
            tvEmail.text = StringUtils2.mask(userEntity.email ?: "")
            switchSesameCredit.isChecked = userEntity.isAllowed
        }
    }

    override fun memberLogout(success: Boolean, throwable: Throwable?) {
        if (success) {
            UserSession.clearSession()
            AppNavigator.startLogin(this, true)
        } else {
            toast(throwable?.message)
        }
    }

    override fun showVerifyPassword(success: Boolean, throwable: Throwable?) {
        if (success) {
            // Popping first takes the verify page off the stack before the new-mobile page goes
            // on.
            supportFragmentManager.popBackStackImmediate()
            addFragment(ChangeNewMobileFragment().apply { presenter = this@VipCenterSetUpActivity.presenter })
        } else {
            toast(throwable?.message)
        }
    }

    override fun showSendSmsVerificationCode(mobile: String, success: Boolean, throwable: Throwable?) {
        if (!success) toast(throwable?.message)
    }

    override fun showChangeMobile(mobile: String, success: Boolean, throwable: Throwable?) {
        if (success) {
            user?.mobile = mobile
            // Code 36 carries the new mobile to other subscribers. The cached user was updated
            // just before, so a later verify page gets the new number.
            RxBus.getInstance().postWithPayload(36, mobile)
            supportFragmentManager.popBackStackImmediate()
        } else {
            toast(throwable?.message)
        }
    }

    override fun showSendEmailCode(email: String, success: Boolean, throwable: Throwable?) {
        if (!success) toast(throwable?.message)
    }

    override fun showBindEmail(email: String, success: Boolean, throwable: Throwable?) {
        if (success) {
            user?.email = email
            RxBus.getInstance().postWithPayload(37, email)
            supportFragmentManager.popBackStackImmediate()
        } else {
            toast(throwable?.message)
        }
    }

    override fun switchSesameCredit(allow: Boolean, success: Boolean, throwable: Throwable?) {
        // The switch and the cached flag are set to allow whether or not the request succeeded. A
        // failure only adds a toast.
        user?.isAllowed = allow
        settingFragment.binding?.switchSesameCredit?.isChecked = allow
        if (!success) toast(throwable?.message)
    }

    override fun cleanCacheSuccess() {
        toast(getString(R.string.vip_clean_cache_success))
    }
}
