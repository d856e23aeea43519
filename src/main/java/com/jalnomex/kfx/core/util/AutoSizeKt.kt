/*
 * Scales design-size values to screen pixels through AutoLayoutUtils, by width unless asked for
 * height, and clamps the result. Every `auto`, `autoSize`, `autoDimen`, `autoPx`, `px` and
 * `getAutoWidth` variant on Context, View or AnkoContext ends in `Context.auto(Float)`. Apart from
 * the direct `auto` calls, all of them scale by width. The sp variants scale first and then
 * convert pixels to sp with Anko's `px2sp`. `dp2px` is separate and uses only the display density.
 */
package com.jalnomex.kfx.core.util

import android.content.Context
import android.view.View
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.px2sp

fun Context.auto(value: Float, isByHorizontal: Boolean = true): Int {
    // The scale is computed before the value check, so AutoLayoutUtils is called even for zero or
    // negative input.
    val scaleSize = when (isByHorizontal) {
        true -> AutoLayoutUtils.scaleByWidth(value)
        else -> AutoLayoutUtils.scaleByHeight(value)
    }
    // Non-positive input gives 0, whatever the scale says. A positive value that scales below one
    // pixel, such as 0.5 scaling to 0, becomes 1, so it is never lost.
    return when {
        value <= 0 -> 0
        scaleSize < 1 -> 1
        else -> scaleSize
    }
}

fun Context.auto(value: Int, isByHorizontal: Boolean = true): Int =
    auto(value.toFloat(), isByHorizontal)

/**
 * Text sizes always scale by width, then become sp, so they follow layout width rather than the
 * user's font scale.
 */
fun Context.autoSp(value: Float): Float = px2sp(auto(value))

fun Context.autoSp(value: Int): Float = px2sp(auto(value))

fun View.auto(value: Float, isByHorizontal: Boolean = true): Int = context.auto(value, isByHorizontal)

fun View.auto(value: Int, isByHorizontal: Boolean = true): Int = context.auto(value, isByHorizontal)

fun View.autoSp(value: Float): Float = context.autoSp(value)

fun View.autoSp(value: Int): Float = context.autoSp(value)

fun AnkoContext<*>.auto(value: Float, isByHorizontal: Boolean = true): Int = ctx.auto(value, isByHorizontal)

fun AnkoContext<*>.auto(value: Int, isByHorizontal: Boolean = true): Int = ctx.auto(value, isByHorizontal)

fun AnkoContext<*>.autoSp(value: Float): Float = ctx.autoSp(value)

fun AnkoContext<*>.autoSp(value: Int): Float = ctx.autoSp(value)

/**
 * These aliases and those below all scale by width, the same as `auto(value)`.
 */
fun Context.autoSize(value: Int): Int = auto(value)

fun View.autoSize(value: Int): Int = context.auto(value)

fun Context.autoDimen(value: Int): Int = auto(value)

fun Context.autoPx(value: Int): Int = auto(value)

fun View.autoPx(value: Int): Int = context.auto(value)

fun Context.px(value: Int): Int = auto(value)

fun getAutoWidth(context: Context, value: Int): Int = context.auto(value)

/** A text size (sp) scaled like the layout. */
fun View.autoTextSize(value: Int): Float = context.autoSp(value)

/** A text size scaled like the layout, in whole sp. */
fun Context.autoSpPx(value: Int): Int = Math.round(autoSp(value))

fun View.autoSpPx(value: Int): Int = context.autoSpPx(value)

/** Density-independent pixels to pixels. */
fun Context.dp2px(dp: Int): Int = dp2px(this, dp.toFloat())

/**
 * Rounds to the nearest pixel: 3dp at density 1.5 gives 4.5, which rounds to 5.
 */
fun dp2px(context: Context, dp: Float): Int = Math.round(dp * context.resources.displayMetrics.density)
