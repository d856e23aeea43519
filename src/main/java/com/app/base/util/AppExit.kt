package com.app.base.util

import android.content.Context
import com.jalnomex.kfx.core.app.ActivityManager
import com.jalnomex.kfx.core.util.applySchedulers
import f.g_2
import java.util.concurrent.TimeUnit

var hasNewPatchDownloaded = false

fun Context.exitApp() {
    ActivityManager.getInstance().clearAllActivity()

    // After a short delay, restart the app if a new patch was downloaded
    applySchedulers(g_2.b(500, TimeUnit.MILLISECONDS))
        .g {
            // Read when the delay fires, so a patch flagged during the 500 ms wait still triggers
            // a restart.
            if (hasNewPatchDownloaded) {
                restartApp()
            }
        }
}
