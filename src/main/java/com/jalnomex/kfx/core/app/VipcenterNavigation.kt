package com.jalnomex.kfx.core.app

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/*
 * The personal centre's entries: each opens its screen of the vipcenter module by its route.
 */

/** Opens the settings (password, mobile, email, cache, logout). */
fun Context.toSettings() {
    ARouter.getInstance().build("/vipcenter/setting").navigation(this)
}

/** Opens the personal info of [userId], the signed-in user's own, to edit it. */
fun Context.toProfile(userId: String?) {
    ARouter.getInstance().build("/vipcenter/personinfo").withString("EXTRA_USER_ID", userId).navigation(this)
}

/** Opens recharging (the voucher centre). */
fun Context.toOrders() {
    ARouter.getInstance().build("/vipcenter/adequatemoney").navigation(this)
}

/** Opens the KB assets (share assets). */
fun Context.toBalance() {
    ARouter.getInstance().build(AppNavigator.PATH_SHARE_ASSET).navigation(this)
}

/** Opens real-name verification, or the verified page. */
fun Context.toMembership() {
    AppNavigator.navigateToRealName(this)
}

/** Opens the credit assets: score, rank, chart and log. */
fun Context.toPoints() {
    ARouter.getInstance().build(AppNavigator.PATH_CREDIT_ASSET).navigation(this)
}

/** Opens the 5G contract property and its tokens. */
fun Context.toCoupons() {
    ARouter.getInstance().build("/vipcenter/cnet5g_transformations").navigation(this)
}

/** Opens withdrawing, which only a real-name verified user may enter, up to [maxKb] (cents). */
fun Context.toAccount(maxKb: String?) {
    AppNavigator.openWithdrawDeposit(this, maxKb)
}

/** Opens merchant enter in the page of [sellerState]: "0" or none the form, "1" auditing, "2" shown, else refused. */
fun Context.toSeller(sellerState: String?) {
    ARouter.getInstance().build("/vipcenter/merchant_enter").withString(AppNavigator.typeKey(), sellerState ?: "0").navigation(this)
}

/** The extra of the Alipay page: true shows the bound account, false the form to bind one. */
const val IS_BINDING_KEY = "IS_BINDING_KEY"
