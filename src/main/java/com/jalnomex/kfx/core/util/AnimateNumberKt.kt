/*
 * Counts one or more numbers up from zero to their targets over a default of one second, handing
 * the listener a new array each frame; once the activity is finishing, the animator cancels itself
 * without calling the listener.
 */
package com.jalnomex.kfx.core.util

import android.animation.ValueAnimator
import android.app.Activity

fun Activity.animateDoubleNumber(
    vararg targetValue: Double,
    duration: Long = 1000L,
    updateListener: ((DoubleArray) -> Unit)? = null
) {
    ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        this.duration = duration
        addUpdateListener {
            val destValue = if (!isFinishing) {
                DoubleArray(targetValue.size) {
                    // Each value is the target times the animator's current fraction, e.g. 200.0
                    // at fraction 0.25 gives 50.0.
                    targetValue[it] * animatedFraction
                }
            } else {
                cancel()
                null
            }
            destValue?.let {
                updateListener?.invoke(it)
            }
        }
        start()
    }
}

fun Activity.animateLongNumber(
    vararg targetValue: Long,
    duration: Long = 1000L,
    updateListener: ((LongArray) -> Unit)? = null
) {
    ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        this.duration = duration
        addUpdateListener {
            val destValue = if (!isFinishing) {
                // The product is truncated toward zero, so 7 at fraction 0.5 gives 3.
                LongArray(targetValue.size) {
                    (targetValue[it] * animatedFraction).toLong()
                }
            } else {
                cancel()
                null
            }
            destValue?.let {
                updateListener?.invoke(it)
            }
        }
        start()
    }
}
