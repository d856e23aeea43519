/*
 * Adds a SpanUtils extension that inserts a bitmap by appending a text placeholder, covering it
 * with a BitmapSpan and returning the builder for chaining.
 */
package com.jalnomex.kfx.community.view.span

import android.graphics.Bitmap
import android.text.Spanned

import com.blankj.utilcode.util.SpanUtils

fun SpanUtils.appendBitmap(
        bitmap: Bitmap,
        start: Int = 0,
        verticalAlignment: Int = 2,
        lineSpacingMultiplier: Float = 1f
): SpanUtils {
    append("<img>")
    // the span covers the 5 placeholder characters of "<img>"
    setSpans(BitmapSpan(bitmap, verticalAlignment, lineSpacingMultiplier), start, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
