/*
 * Lottie view that logs an error-level message on each state restore and swallows any Exception
 * the superclass throws while restoring, so a failed restore does not propagate.
 */
package com.jalnomex.kfx.core.widget.lottie

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import com.airbnb.lottie.LottieAnimationView

class CustomLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            Log.e("Lottie", "onRestoreInstanceState")
            super.onRestoreInstanceState(state)
        } catch (e: Exception) {
            // a failed restore is ignored
        }
    }
}
