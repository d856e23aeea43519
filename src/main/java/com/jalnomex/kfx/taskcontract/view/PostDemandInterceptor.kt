/*
 * Gates an ARouter route on how many demand posts the user has left. When the route's extras set
 * EXTRA_CHECK_DEMAND_LEFT_COUNT, process asks TaskApi for the counts, runs the result through
 * handleHttpResult and ioMain, and then calls onContinue or onInterrupt from the subscriber.
 * Without the flag, the route continues at once.
 */
package com.jalnomex.kfx.taskcontract.view

import android.content.Context
import android.support.v4.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.jalnomex.kfx.core.app.ActivityManager
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.app.getCurrentActivity
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.model.network.api.TaskApi
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.debugToast
import com.jalnomex.kfx.core.util.loading.RxTransformers
import com.jalnomex.kfx.taskcontract.R

/**
 * The priority value sets where this runs among the other ARouter interceptors.
 */
@Interceptor(priority = 1, name = "PostDemandInterceptor")
/**
 * [预发布需求拦截] 超过3次，拦截
 */
class PostDemandInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard, null extras or a missing key gives null or false, so the route skips
        // the check.
        val check = postcard?.extras?.getBoolean("EXTRA_CHECK_DEMAND_LEFT_COUNT", false)
        if (check != null && check) getApplication().rxGsonComponent!!.retrofit.create(TaskApi::class.java)
            .getRequireCounts(null)
            .compose(RxTransformers.handleHttpResult())
            .compose(RxTransformers.ioMain())
            .subscribe({
                try {
                    // A missing or non-numeric requireCounts field throws here and falls to the
                    // catch below.
                    val requireCounts = it.get("requireCounts").asInt
                    // Only counts below one block the route: 1 continues and 0 is refused.
                    if (requireCounts < 1) {
                        // On the test server the limit only shows a debug toast, and the route
                        // still proceeds.
                        if (AppConstants.isTestServer) {
                            getCurrentActivity()?.apply {
                                debugToast(
                                    "超过3次的限制了"
                                )
                            }
                            callback?.onContinue(postcard)
                        } else {
                            // a missing current activity fails the cast and lets the route continue
                            val activity = ActivityManager.instance.currentActivity
                            // The dialog has only an OK button with no listener, so it just
                            // informs the user while the next line stops the route.
                            DialogUtils.createConfirmDialog(
                                activity as FragmentActivity,
                                StringUtils.getString(R.string.hint),
                                StringUtils.getString(R.string.not_permission_2_submit_demand),
                                StringUtils.getString(R.string.ok),
                                null
                            ).show()
                            callback?.onInterrupt(ApiException(StringUtils.getString(R.string.not_permission_2_submit_demand)))
                        }
                    } else callback?.onContinue(postcard)
                } catch (e: Exception) {
                    // A parse or dialog failure lets the route continue rather than block it.
                    callback?.onContinue(postcard)
                }
            }, {
                // Network and HTTP errors likewise let the route through.
                callback?.onContinue(postcard)
            })
        else callback?.onContinue(postcard)
    }
}
