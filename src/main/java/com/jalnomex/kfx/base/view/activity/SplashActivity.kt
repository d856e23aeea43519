/*
 * Launch screen that shows the launcher image, waits at least SPLASH_WAIT_TIME milliseconds, and
 * then routes to login, main or the guide pages. If app initialisation has not finished, it waits
 * for an RxBus event and then waits out whatever remains of the minimum time. On creation it also
 * empties the images folder in the external cache. Routing compares the stored version code with
 * the current one.
 */
package com.jalnomex.kfx.base.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.getAppInstance
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.ToastUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import rx.functions.Action1
import java.io.File

/**
 * 功能模块：基础
 * 功能描述：启动页面
 */
class SplashActivity : BaseAppCompatActivity() {

    companion object {
        /**
         * Minimum time in milliseconds that the splash stays on screen.
         */
        val SPLASH_WAIT_TIME = 1200
    }

    override fun onSwipeInit() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)

        val iv = ImageView(this)
        setContentView(iv)
        Glide.with(this).load(R.drawable.launcher).into(iv)

        if (getAppInstance().isInitCompleted) {
            runDelayed({ startNextPage() }, SPLASH_WAIT_TIME.toLong())
        } else {
            // 初始化未完成时，等收到事件后再跳转，总等待时间不少于 SPLASH_WAIT_TIME
            val startTime = System.currentTimeMillis()
            RxBus.bindLifecycle(this)
                    .setEventCode(39321)
                    .setOnNext(Action1 {
                        // For example, an event 800 ms after startTime gives a 400 ms delay, while
                        // one after 1500 ms gives -300, which is clamped to 0.
                        var delay = SPLASH_WAIT_TIME - (System.currentTimeMillis() - startTime)
                        if (delay < 0) delay = 0

                        runDelayed({ startNextPage() }, delay)
                    })
                    .subscribe()
        }

        // Any exception here, including one from the !! when externalCacheDir is null, only shows
        // a debug toast.
        try {
            val url = "${externalCacheDir!!}/images/"
            FileUtils.deleteFilesInDir(File(url))
            StringUtils.getSecretKey()
        } catch (e: Exception) {
            ToastUtils.showDebugToast(this, "so挂了,测试要是看到就提bug")
        }
    }


    private fun startNextPage() {
        val spu = SPUtils.getInstance("kfx")
        val lastVer = spu.getInt("cvc", 0)

        val curVer = AppUtils.getAppVersionCode()
        // On a first launch the stored value defaults to 0, so the guide path runs: it saves
        // curVer and clears the session. The test server always skips the guide.
        if (AppConstants.isTestServer || (lastVer != 0 && lastVer == curVer)) {
            val accessToken = UserSession.getAccessToken()
            if (TextUtils.isEmpty(UserSession.getUserId()) || TextUtils.isEmpty(accessToken)) {
                AppNavigator.startLogin(this, false)
            } else {
                AppNavigator.startMain(this)
            }
        } else {
            spu.put("cvc", curVer)
            UserSession.clearSession()
            GuidePagerActivity.start(this)
            finish()
        }

    }

    /**
     * Back presses are ignored while the splash is showing.
     */
    override fun onBackPressed() {}
}
