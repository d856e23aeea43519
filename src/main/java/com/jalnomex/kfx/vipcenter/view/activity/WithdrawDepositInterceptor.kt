/*
 * Acts as an ARouter interceptor with priority 2 that gates navigation on the user's real-name
 * status. Routes whose extras set the real-name flag go through a lookup of the session user. A
 * verified user continues, while an unverified user is offered a confirm dialog and the route is
 * interrupted. Routes without the flag continue at once. The context saved in init is used later
 * for toasts and for opening the real-name screen.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.content.Context
import android.support.v4.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.jalnomex.kfx.core.app.ActivityManager
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.none
import com.jalnomex.kfx.core.util.some
import com.jalnomex.kfx.core.util.toObservable
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.vipcenter.R
import rx.functions.Action0

@Interceptor(priority = 2,name = "WithdrawDepositInterceptor")
class WithdrawDepositInterceptor: IInterceptor {
    /**
     * This stays null until ARouter calls init. While it is null, the navigation and toast below
     * are skipped.
     */
    var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    // Routes flagged with the real-name key only continue once the user is real-name verified
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard, null extras or a missing key all default to false, so such routes are
        // let through.
        val isRealName = postcard?.extras?.getBoolean(AppNavigator.realNameKey,false)?:false

        isRealName.some {
            // Both the success handler and the error handler end by calling the callback, so every
            // flagged route is either continued or interrupted.
            UserSession.getUser().toObservable().subscribe({
                if (it.isRealName){
                      callback?.onContinue(postcard)
                }else{
                    // The cast throws unless the current activity is a FragmentActivity. This
                    // branch and the error branch below interrupt the navigation. Confirming opens
                    // the real-name screen instead.
                    AlertUtils.createConfirmDialog2(ActivityManager.instance.currentActivity as FragmentActivity, StringUtils.getString(R.string.hint),
                            StringUtils.getString(R.string.vip_please_retrue_name), object : Action0 {
                        override fun call() {
                            // Navigation uses the context saved in init, not the activity that
                            // showed the dialog.
                            context?.let { AppNavigator.navigateToRealName(it) }
                        }

                    }).show()
                    // The interrupt happens right after the dialog is shown and does not wait for
                    // the user's choice.
                    callback?.onInterrupt(null)

                }
            },{
                // A failed user lookup toasts the error message and interrupts with that
                // throwable.
                context?.let { context -> context.toast(it.message) }
                callback?.onInterrupt(it)
            })
        }.none { callback?.onContinue(postcard) }
    }

}
