/*
 * Checks ARouter navigations whose extras carry the neighbourhood-creation flag. Before such a
 * route goes on, it asks NeighbourhoodService with the current token whether the user may create a
 * neighbourhood. The counts field of the checked result picks the outcome: "1" and "2" show a
 * confirm dialog on the current activity and interrupt the route, and any other value lets it
 * continue. Routes without the flag continue at once. init stores the Context that the "1"
 * dialog's confirm action later uses to navigate.
 */
package com.jalnomex.kfx.community.view

import android.content.Context
import android.support.v4.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.app.ActivityManager
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.app.getNeighbourhoodFlagKey
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.model.network.api.NeighbourhoodService
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.checkResult
import com.jalnomex.kfx.core.util.ioToMain
import rx.functions.Action0

/**
 * Priority 3 sets this interceptor's place among the app's ARouter interceptors.
 */
@Interceptor(priority = 3, name = "CreatNeighbourhoodInterceptor")
class CreatNeighbourhoodInterceptor : IInterceptor {

    var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {

        // A null postcard, null extras or a missing key all read as false, so the route continues
        // without a request.
        val isCreatNeighbour = postcard?.extras?.getBoolean(getNeighbourhoodFlagKey(), false)?: false
        if(isCreatNeighbour){
            getApplication().rxGsonComponent!!
                    .retrofit
                    .create(NeighbourhoodService::class.java)
                    .canCreateNeighbour(UserInfoSpUtil.getCurrentToken())
                    .ioToMain()
                    .checkResult()
                    .subscribe ({ it ->
                        val dialog = when(it.counts){
                            "1"-> {
                                // The dialog attaches to whatever activity ActivityManager reports
                                // as current, and the cast requires that activity to be a
                                // FragmentActivity.
                                DialogUtils.createConfirmDialog2(
                                        ActivityManager.instance.currentActivity as FragmentActivity,
                                        StringUtils.getString(R.string.hint),
                                        StringUtils.getString(R.string.creat_neighbourhood_text),
                                        Action0 {
                                            // Runs only when the user confirms the count "1"
                                            // dialog: the profile (nickname and avatar) is the
                                            // condition the user can meet at once.
                                            ARouter.getInstance().build("/vipcenter/personinfo").navigation(context)
                                        })
                            }
                            "2"-> DialogUtils.createConfirmDialog2(
                                    ActivityManager.instance.currentActivity as FragmentActivity,
                                    StringUtils.getString(R.string.hint),
                                    StringUtils.getString(R.string.creat_neighbourhood_text2),
                                    Action0 {})
                            else-> {
                                // Counts other than "1" and "2", including null, pass the route
                                // on. The labelled return leaves the lambda before a dialog is
                                // shown or an interrupt is sent.
                                callback?.onContinue(postcard)
                                return@subscribe
                            }
                        }
                        // The dialog takes the place of the route, which ends here. Any request or
                        // result-check failure lets the navigation continue, so an error never
                        // blocks the route.
                        dialog.show()
                        // For count "2" the dialog shows a different text, and its confirm action
                        // does nothing. The interrupt carries a null cause.
                        callback?.onInterrupt(null)},{
                        callback?.onContinue(postcard)
                    })
        }else {
            callback?.onContinue(postcard)
        }
    }
}
