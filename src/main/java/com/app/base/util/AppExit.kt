package com.app.base.util

import android.content.Context
import com.jalnomex.kfx.core.app.ActivityManager
import com.jalnomex.kfx.core.util.applySchedulers
import rx.Observable
import java.util.concurrent.TimeUnit

var hasNewPatchDownloaded = false

fun Context.exitApp() {
    ActivityManager.instance.clearAllActivity()

    // After a short delay, restart the app if a new patch was downloaded
    applySchedulers(Observable.timer(500, TimeUnit.MILLISECONDS))
        .subscribe {
            // Read when the delay fires, so a patch flagged during the 500 ms wait still triggers
            // a restart.
            if (hasNewPatchDownloaded) {
                restartApp()
            }
        }
}
