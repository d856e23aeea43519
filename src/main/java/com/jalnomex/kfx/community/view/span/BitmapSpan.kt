package com.jalnomex.kfx.community.view.span

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws [bitmap] in place of the text it covers. [verticalAlignment]: 0 on the line's bottom, 1 on
 * the baseline, 2 centred in the line, whose height is the text's divided by
 * [lineSpacingMultiplier] (the spacing added under the text is left out).
 */
class BitmapSpan(private val bitmap: Bitmap, private val verticalAlignment: Int, private val lineSpacingMultiplier: Float) :
        ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
            bitmap.width

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val lineBottom = top + (bottom - top) / lineSpacingMultiplier
        val imageTop = when (verticalAlignment) {
            0 -> lineBottom - bitmap.height
            1 -> y.toFloat() - bitmap.height
            else -> top + (lineBottom - top - bitmap.height) / 2
        }
        canvas.drawBitmap(bitmap, x, imageTop, paint)
    }
}
