package com.jalnomex.kfx.core.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the app's screens by their router paths, so that core needs no module's classes. A
 * `start*` call replaces the calling screen: it finishes the activity it was given.
 */
object AppNavigator {

    const val PATH_LOGIN = "/base/login"
    const val PATH_MAIN = "/base/main"

    /** Opens the login page; with [clearTask] every open screen is closed first. */
    @JvmStatic
    fun startLogin(context: Context, clearTask: Boolean) {
        if (clearTask) {
            ActivityManager.instance.clearAllActivity()
        }
        ARouter.getInstance().build(PATH_LOGIN).navigation(context)
        (context as? Activity)?.finish()
    }

    /** Opens the main page and closes the calling screen. */
    @JvmStatic
    fun startMain(context: Context) {
        ARouter.getInstance().build(PATH_MAIN)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context)
        (context as? Activity)?.finish()
    }
}
