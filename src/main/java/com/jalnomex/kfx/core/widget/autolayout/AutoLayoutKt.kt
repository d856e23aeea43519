package com.jalnomex.kfx.core.widget.autolayout

/** A design size in px scaled to the screen width. */
fun auto(value: Float): Int = AutoLayoutUtils.scaleByWidth(value)

/** This design size in px scaled to the screen width. */
fun Float.autoLayoutInt(): Int = AutoLayoutUtils.scaleByWidth(this)
