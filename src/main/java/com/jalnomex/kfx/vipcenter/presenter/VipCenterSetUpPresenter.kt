/*
 * Presenter for a settings screen: each public method starts one request on UserApi or LinkApi,
 * binds it to the view's lifecycle, applies schedulers and the progress listener, then reports to
 * a matching view callback, passing false and the throwable on failure. A map of key-to-timestamp
 * strings, saved as JSON under "kst" in the SPUtils store "kfx", throttles code requests. The
 * constructor loads and prunes this map, and getSmsVerificationCode and getEMailCode check it
 * before each request and write it after a response. getUserInfo falls back to the local
 * getUserInfo call when the remote call fails.
 */
package com.jalnomex.kfx.vipcenter.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.SPUtils
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.api.LinkApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.JsonMapUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindToLifecycle
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.toLongOrDefault
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.SmsConstants
import com.jalnomex.kfx.vipcenter.component.VipCenterSetUpContract
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import javax.inject.Inject

class VipCenterSetUpPresenter @Inject
constructor(private val view: VipCenterSetUpContract.View, private val model: UserApi, private val verificationCodeModel: LinkApi) : BasePresenter(), VipCenterSetUpContract.Presenter {

    // One store instance is shared by the init block and both code-request methods, so they all
    // read and write the same "kst" entry.
    private val spUtils = SPUtils.getInstance("kfx")

    //    发送验证码的上次时间戳记录
    private var mobileSmsTimeMap: MutableMap<String, String>?

    init {
        // Stored throttle state is restored here; expired keys are dropped and the map is written
        // back, so the saved JSON keeps only keys still inside SMS_INTERVAL.
        val mobileSmsTime = spUtils.getString("kst")
        if (!TextUtils.isEmpty(mobileSmsTime)) {//已存储
            mobileSmsTimeMap = JsonMapUtils.parseMap(mobileSmsTime)
            // Looping over a copy of the keys lets the loop remove entries from the map without
            // changing the collection being iterated.
            val removeMobiles = ArrayList<String>()
            mobileSmsTimeMap?.keys?.let { removeMobiles.addAll(it) }
            removeMobiles.forEach { mobile ->
                val verificationCodeTime = java.lang.Long.parseLong(mobileSmsTimeMap?.get(mobile))
                val currentTimeMillis = System.currentTimeMillis()
                // The comparison is strict: with a stored time t, an entry is removed once now is
                // t + SMS_INTERVAL + 1, but is kept when now is exactly t + SMS_INTERVAL.
                if (currentTimeMillis - verificationCodeTime > SmsConstants.SMS_INTERVAL) {//当前时间距上次请求时间间隔大于SMS_INTERVAL
                    //                        从Map删除验证码倒计时结束的手机号
                    mobileSmsTimeMap?.remove(mobile)
                }
            }

            //        更新SP
            spUtils.put("kst", Gson().toJson(mobileSmsTimeMap))
        } else {
            // With nothing stored, the map starts empty and nothing is saved until a code request
            // gets a response.
            mobileSmsTimeMap = HashMap()
        }
    }

    override fun getUserInfo(listener: OnProgressListener?) {
        // Any error from the remote detail call, not only a network error, falls through to the
        // local lookup, and only that lookup's failure reaches the view with false.
        model.getUserDetail(UserSession.getUserId())
                .bindToLifecycle(view)
                .applySchedulers()
                .withProgress(listener)
                .subscribe({ v -> view.showUserInfo(v) }) { getUserInfoFromDB(listener) }
    }

    /**
     * 从数据库获取
     */
    private fun getUserInfoFromDB(listener: OnProgressListener?) {
        model.getUserInfo(UserSession.getUserId())
                .bindToLifecycle(view)
                .applySchedulers()
                .withProgress(listener)
                .subscribe({ v -> view.showUserInfo(v) }) { throwable -> view.showUserInfo(null, false, throwable) }
    }

    override fun memberLogout(listener: OnProgressListener?) {
        // The sign-off and view.memberLogout() run only when accountToken emits; on error the
        // sign-off is skipped.
        model.accountToken
                .bindToLifecycle(view)
                .applySchedulers()
                .withProgress(listener)
                .subscribe({
                    MobclickAgent.onProfileSignOff()
                    view.memberLogout()
                }
                ) { throwable -> view.memberLogout(false, throwable) }
    }

    override fun switchSesameCreditAuth(allow: Boolean, listener: OnProgressListener?) {
        // The form carries a single entry, the switch value as a string. On failure the view gets
        // !allow, so the switch goes back to its previous state.
        model.submitForm(mapOf(Pair(VipCenterSetUpContract.TAG_ALLOW_SESAME_CREDIT, allow.toString())))
                .doOnNext {
                    // The cached-user update runs in its own subscription, outside the outer
                    // chain's lifecycle binding, progress and error callbacks.
                    UserSession.getUser()
                            .subscribe { userEntity ->
                                userEntity.isAllowed = allow
                                model.cacheUser(userEntity)

                            }
                }
                .bindToLifecycle(view)
                .applySchedulers()
                .withProgress(listener)
                .subscribe({ v -> view.switchSesameCredit(allow) }
                ) { throwable -> view.switchSesameCredit(!allow, false, throwable) }
    }

    // The boolean returned by cleanInternalCache is not checked, and the view is told the clean
    // succeeded either way.
    override fun cleanCache() {
        CleanUtils.cleanInternalCache()
        view.cleanCacheSuccess()
    }

    /**
     * 获取短信验证码
     */
    override fun getSmsVerificationCode(mobile: String, listener: OnProgressListener?) {
        //        再次判断点击验证码获取的间隔时间
        val verificationCodeTime = mobileSmsTimeMap?.get(mobile)
        // With a stored time t and now at t + SMS_INTERVAL - 1, the request is refused with the
        // not_frequently_verify_code message and no network call is made.
        if (verificationCodeTime != null && System.currentTimeMillis() - verificationCodeTime.toLongOrDefault() < SmsConstants.SMS_INTERVAL) {
            view.showSendSmsVerificationCode(mobile, false,
                    ApiException(StringUtils.getString(R.string.not_frequently_verify_code)))
            return
        }

        // The timestamp is stored in doOnNext, so a request that fails without emitting leaves no
        // throttle entry and can be retried at once.
        verificationCodeModel.deleteLink(mobile)
                .doOnNext {
//                    添加请求时间戳
                    mobileSmsTimeMap?.put(mobile, System.currentTimeMillis().toString())
                    // The whole map is serialized on every write; expired entries are removed only
                    // when the presenter is constructed.
                    spUtils.put("kst", Gson().toJson(mobileSmsTimeMap))
                }
                .applySchedulers()
                .bindToLifecycle(view)
                .withProgress(listener)
                .subscribe({ v -> view.showSendSmsVerificationCode(mobile) }
                ) { throwable -> view.showSendSmsVerificationCode(mobile, false, throwable) }

    }


    override fun verifyPassword(password: String, listener: OnProgressListener?) {
        // The password is passed to model.logout, and a successful result calls
        // showVerifyPassword() with no arguments.
        model.logout(password)
                .applySchedulers()
                .bindToLifecycle(view)
                .withProgress(listener)
                .subscribe({ v -> view.showVerifyPassword() }
                ) { throwable -> view.showVerifyPassword(false, throwable) }
    }

    // This uses the same map and interval as the SMS path, so email and mobile keys share one
    // table. A throttled request is reported through showSendSmsVerificationCode, while the
    // request's own result goes to showSendEmailCode.
    override fun getEMailCode(Email: String, listener: OnProgressListener?) {
        //        再次判断点击验证码获取的间隔时间
        val verificationCodeTime = mobileSmsTimeMap?.get(Email)
        if (verificationCodeTime != null && System.currentTimeMillis() - verificationCodeTime.toLongOrDefault() < SmsConstants.SMS_INTERVAL) {
            view.showSendSmsVerificationCode(Email, false,
                    ApiException(StringUtils.getString(R.string.not_frequently_verify_code)))
            return
        }

        verificationCodeModel.getLink(Email)
                .doOnNext {
//                    添加请求时间戳
                    mobileSmsTimeMap?.put(Email, System.currentTimeMillis().toString())
                    spUtils.put("kst", Gson().toJson(mobileSmsTimeMap))
                }
                .applySchedulers()
                .bindToLifecycle(view)
                .withProgress(listener)
                .subscribe({ v -> view.showSendEmailCode(Email) }
                ) { throwable -> view.showSendEmailCode(Email, false, throwable) }
    }

    override fun bindEMail(Email: String, code: String, listener: OnProgressListener?) {
        // The result of changePassword(Email, code) is reported through showBindEmail; no throttle
        // entry is read or cleared here.
        model.changePassword(Email, code)
                .applySchedulers()
                .bindToLifecycle(view)
                .withProgress(listener)
                .subscribe({ v -> view.showBindEmail(Email) }
                ) { throwable -> view.showBindEmail(Email, false, throwable) }

    }

    // The result of verifyCode(mobile, code) goes to showChangeMobile; the mobile's throttle entry
    // stays in the map.
    override fun changeMobile(mobile: String, code: String, listener: OnProgressListener?) {
//        改变手机号
        model.verifyCode(mobile, code)
                .applySchedulers()
                .bindToLifecycle(view)
                .withProgress(listener)
                .subscribe({ v -> view.showChangeMobile(mobile) }
                ) { throwable -> view.showChangeMobile(mobile, false, throwable) }
    }
}
