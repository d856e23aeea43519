/*
 * Restarts the app: it starts RestartService with the package name and delay as extras, then kills
 * the current process.
 */
package com.app.base.util

import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log

const val extraPackageName = "PackageName"

const val extraDelayed = "Delayed"

const val defaultStopDelayed = 100L

fun Context.restartApp(delayed: Long = defaultStopDelayed) {
    val intent = Intent(this, RestartService::class.java)
    intent.putExtra(extraPackageName, packageName)
    intent.putExtra(extraDelayed, delayed)
    // The service must be started before the kill below, because nothing in this process runs
    // afterwards.
    startService(intent)

    // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
    Log.i("RestartAppReceiver", "kill process = ${Process.myPid()}")
    Process.killProcess(Process.myPid())
}
