package com.app.base.util

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

/**
 * Starts the app again for restartApp(): it runs in its own process (":restart" in the manifest),
 * so it outlives the app's process; after the delay it opens the package's launch screen and
 * stops.
 */
class RestartService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val packageName = intent?.getStringExtra(extraPackageName) ?: packageName
        val delayed = intent?.getLongExtra(extraDelayed, defaultStopDelayed) ?: defaultStopDelayed
        Handler(Looper.getMainLooper()).postDelayed({
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(it)
            }
            stopSelf(startId)
        }, delayed)
        return START_NOT_STICKY
    }
}
