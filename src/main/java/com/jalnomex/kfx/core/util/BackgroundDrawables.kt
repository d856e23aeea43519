@file:JvmName("BackgroundDrawables")

package com.jalnomex.kfx.core.util

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.support.v4.graphics.ColorUtils
import android.support.v4.view.ViewCompat
import android.view.View

/**
 * Gives the view a background of normalColor that turns pressColor while pressed.
 */
fun applyBackground(normalColor: Int, pressColor: Int, view: View) {
    val background = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressColor))
        addState(intArrayOf(), ColorDrawable(normalColor))
    }
    ViewCompat.setBackground(view, background)
}

/**
 * A background of color that darkens while pressed.
 */
fun View.setPressedBackground(color: Int) {
    applyBackground(color, ColorUtils.compositeColors(0x33000000, color), this)
}

fun View.setSelectableBackground(color: Int) = setPressedBackground(color)
