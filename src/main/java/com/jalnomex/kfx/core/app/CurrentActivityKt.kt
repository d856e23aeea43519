@file:JvmName("CurrentActivityKt")

package com.jalnomex.kfx.core.app

import android.app.Activity

/**
 *
 * CurrentActivity
 *
 */
fun getCurrentActivity(): Activity? = ActivityManager.instance.currentActivity
