/*
 * Shows a VIP personal center screen. A lazily built presenter is asked for user info on every
 * resume. Its view-contract callbacks bind the user to the layout and cache a balance string. The
 * click handlers later read that user and balance when opening other screens. A confirm-count
 * badge is refreshed from the user service on resume and when the subscribed event arrives.
 */
package com.jalnomex.kfx.vipcenter.view.activity.fragment

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.toAccount
import com.jalnomex.kfx.core.app.toBalance
import com.jalnomex.kfx.core.app.toConfirm
import com.jalnomex.kfx.core.app.toCoupons
import com.jalnomex.kfx.core.app.toDemand
import com.jalnomex.kfx.core.app.toMembership
import com.jalnomex.kfx.core.app.toOrders
import com.jalnomex.kfx.core.app.toPoints
import com.jalnomex.kfx.core.app.toProfile
import com.jalnomex.kfx.core.app.toSeller
import com.jalnomex.kfx.core.app.toSettings
import com.jalnomex.kfx.core.app.toTaskCenter
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.NotificationModelModule
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.model.entity.event.MessageEvent
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.isFemale
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.VipCenterContract
import com.jalnomex.kfx.vipcenter.databinding.FragmentVipCenterV2Binding
import com.jalnomex.kfx.vipcenter.di.component.impl.VipCenterComponentBuilder
import com.jalnomex.kfx.vipcenter.factory.VipCenterModelModule
import com.jalnomex.kfx.vipcenter.di.module.view.VipCenterViewModule
import com.jalnomex.kfx.vipcenter.presenter.VipCenterPresenter
import org.greenrobot.eventbus.EventBus

/**
 * VIP 个人中心 Fragment。
 */
@Route(path = "/vipcenter/PATH_PERSONAL_CENTER")
class VipCenterV2Fragment : BaseDataBindingFragment<FragmentVipCenterV2Binding>(),
    VipCenterContract.VipCenterView
{
    override fun getLayoutId(): Int = R.layout.fragment_vip_center_v2

    // Lazily created, so the component and its four modules are built once, on first use in
    // onResume, and the same presenter serves every later resume.
    val presenter: VipCenterPresenter by lazy {
        VipCenterComponentBuilder.builder()
            .vipCenterModelModule(VipCenterModelModule(activity))
            .vipCenterViewModule(VipCenterViewModule(this))
            .accountModelModule(AccountModelModule(activity))
            .notificationModelModule(NotificationModelModule(activity))
            .build()
            .presenter()
    }

    override fun initViews(binding: FragmentVipCenterV2Binding?) {
        // 状态栏占位 stub 高度补齐
        dataBinding.statusBarStub.post {
            val statusBarHeight = BarUtils.getStatusBarHeight()
            val lp = dataBinding.statusBarStub.layoutParams
            if (lp.height != statusBarHeight) {
                lp.height = statusBarHeight
                dataBinding.statusBarStub.layoutParams = lp
            }
        }
        // The safe-call chain wires no handlers at all when the passed binding is null.
        binding?.settingsIcon?.throttleFirstClick { mContext.toSettings() }
        binding?.settingsLayout?.throttleFirstClick { mContext.toProfile(UserSession.getUserId()) }
        binding?.taskLayout?.throttleFirstClick { mContext.toTaskCenter() }
        binding?.demandLayout?.throttleFirstClick { mContext.toDemand() }
        binding?.confirmLayout?.throttleFirstClick { mContext.toConfirm() }
        binding?.orderLayout?.throttleFirstClick { mContext.toOrders() }
        binding?.balanceLayout?.throttleFirstClick { mContext.toBalance() }
        binding?.membershipLayout?.throttleFirstClick { mContext.toMembership() }
        binding?.pointsLayout?.throttleFirstClick { mContext.toPoints() }
        binding?.couponLayout?.throttleFirstClick { mContext.toCoupons() }
        // Passes the cached balance string, which stays null until showBalance has run.
        binding?.accountLayout?.throttleFirstClick { mContext.toAccount(balance) }
        // Ignores the tap until showUserInfo has bound a user, then passes that user's seller
        // state.
        binding?.bannerLayout?.throttleFirstClick { dataBinding.user?.let { mContext.toSeller(it.sellerState) } }
    }

    override fun onLifeCircleStart() {
        super.onLifeCircleStart()
        // 按事件码订阅：32 → onFirstCreateView，45 → 红点
        subscribe(32) { onFirstCreateView() }
        subscribe(45) { showRedPoint() }
    }

    override fun onResume() {
        super.onResume()
        // The badge is recomputed from the stored count before the user info request, so it
        // updates even when that request fails.
        showRedPoint()
        presenter.getUserInfo()
    }

    override fun showUserInfo(userInfo: UserEntity) {
        // The event is posted before the prefix below is applied, so listeners receive the image
        // path as the presenter delivered it.
        EventBus.getDefault().post(MessageEvent("", userInfo.userImage))
        // Relative paths get a fixed host prepended; values already starting with "http",
        // including "https", are kept as they are.
        if (!userInfo.userImage.startsWith("http")) {
            userInfo.userImage = "http://www.media-host.example/" + userInfo.userImage
        }
        dataBinding?.user = userInfo
        dataBinding?.isTrueName = userInfo.isRealName
        dataBinding?.isZhimaCredit = userInfo.isSesameVerify
        // The sex value is stringified and checked with isFemale to pick the avatar label, and the
        // stroke width is scaled through auto.
        dataBinding.userHeadImage.setAvatarWithSexLabel(userInfo.userImage, userInfo.sex.toString().isFemale()) {
            withAvatarStrokeWidth(mContext.auto(5))
            withAvatarStrokeColor(Color.WHITE)
        }
        // For example, grade 3 renders as "Lv3".
        dataBinding.gradeText.text = "Lv${userInfo.grade}"
    }

    override fun getUserInfoFail(e: Throwable) {
        // Only shows the exception message; any user already bound stays on screen.
        toast(e.message)
    }

    private var balance: String? = null

    override fun showBalance(cashAsset: Long) {
        // Stored as text, e.g. 1500 becomes "1500", for the account screen opened from
        // accountLayout.
        balance = cashAsset.toString()
    }

    private fun showRedPoint() {
        // Returns without touching the badge when the user service is unavailable.
        val count = getUserService()?.getInt(KEY_CONFIRM_COUNT) ?: return
        // A positive count such as 3 shows "3"; zero or below hides the badge entirely.
        dataBinding?.redMark?.let { rm ->
            if (count > 0) { rm.text = count.toString(); rm.visibility = View.VISIBLE }
            else rm.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Key under which the user service holds the count read by showRedPoint.
         */
        private const val KEY_CONFIRM_COUNT = "confirmCount"
    }
}
