/*
 * Touch helpers for views: a pressed-state background and click handling that ignores repeated
 * taps within a time window.
 */
package com.jalnomex.kfx.core.util

import android.graphics.Color
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

fun View.setBackgroundFeedBack(normalColor: Int = Color.WHITE, pressColor: Int = 0x7FAAAAAA) {
    applyBackground(normalColor, pressColor, this)
}

fun View.throttleFirstClick(
    duration: Long = 500L,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    handler: ((v: View?) -> Unit)? = null
) {
    // throttleFirst passes the first click and drops the rest for the window, so with the default,
    // taps at 0, 300 and 600 ms reach the handler at 0 and 600.
    RxView.clicks(this)
        .throttleFirst(duration, timeUnit)
        .subscribe {
            handler?.invoke(this)
        }
}

fun View.throttleFirstClick(action: (v: View?) -> Unit) = throttleFirstClick(handler = action)

/**
 * Renamed for Java, where the extension above compiles to the same static signature.
 */
@JvmName("throttleFirstClickOn")
fun throttleFirstClick(view: View, action: (v: View?) -> Unit) = view.throttleFirstClick(handler = action)

fun View.onSingleClick(action: (v: View?) -> Unit) = throttleFirstClick(handler = action)
