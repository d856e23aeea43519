/*
 * Glide bitmap transformation that crops the source to a centred square and paints it as a circle
 * inside an optional coloured ring. When the badge size works out above zero, it also overlays a
 * female or male icon in a round badge at the bottom-right corner. Settings are collected by the
 * nested Builder, copied once in init and read only during transform. getId folds every setting
 * into Glide's cache key, so transforms with different settings are cached separately. Sizes are
 * given in output pixels and are scaled to source pixels before drawing.
 */
package com.jalnomex.kfx.core.util.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.support.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.util.BitmapUtils

class AvatarWithSexLabelTransform private constructor(val context: Context,
                                                      builder: AvatarWithSexLabelTransform.Builder) : BitmapTransformation(context) {
    /**
     * Null label size and label stroke fall back in transform to a quarter and a twenty-fourth of
     * the source square's side.
     */
    var labelSize: Int? = null
        private set
    var labelStoke: Int? = null
        private set
    var isFemale: Boolean = true
        private set
    var strokeWidth: Int = 0
        private set
    var strokeColor: Int = 0
        private set

    init {
        labelSize = builder.labelSize
        labelStoke = builder.labelStoke
        isFemale = builder.isFemale
        strokeWidth = builder.strokeWidth
        strokeColor = builder.strokeColor
    }

    class Builder(val context: Context) {
        var labelSize: Int? = null
            private set
        var labelStoke: Int? = null
            private set
        var isFemale = true
            private set
        var strokeWidth: Int = 0
            private set
        var strokeColor: Int = 0
            private set

        fun withLabelSize(size: Int): Builder {
            this.labelSize = size
            return this
        }

        fun withLabelStoke(stoke: Int): Builder {
            this.labelStoke = stoke
            return this
        }

        fun withIsFemale(isFemale: Boolean): Builder {
            this.isFemale = isFemale
            return this
        }

        fun withAvatarStrokeWidth(strokeWidth: Int): Builder {
            this.strokeWidth = strokeWidth
            return this
        }

        fun withAvatarStrokeColor(@ColorInt strokeColor: Int): Builder {
            this.strokeColor = strokeColor
            return this
        }

        fun build(): AvatarWithSexLabelTransform {
            return AvatarWithSexLabelTransform(context, this)
        }
    }

    override fun transform(pool: BitmapPool?, toTransform: Bitmap?, outWidth: Int, outHeight: Int): Bitmap? {
        if (toTransform == null) {
            return null
        }
        val min: Int = Math.min(toTransform.width, toTransform.height)

        // Converts output-pixel settings to source pixels. For example, a 400 px source short side
        // and a 100 px target short side give 4.0, so a stroke width of 3 becomes 12 source
        // pixels.
        val scaleRate: Double = min.toDouble() / Math.min(outWidth, outHeight).toDouble()

        val newStrokeWidth: Int = (strokeWidth * scaleRate).toInt()

        // Inner avatar diameter after removing the ring on both sides: 400 - 2 × 12 = 376.
        val newMin = min - newStrokeWidth * 2

        // Offsets that centre the square crop. A 400×600 source gives x = 0 and y = 100.
        val x = (toTransform.width - min) / 2
        val y = (toTransform.height - min) / 2

        val r: Float = newMin.toFloat() / 2
        val strokeRadius = min.toFloat() / 2
        // With defaults on a 400 px square, the icon size is 100 and the badge stroke is 16 (400 /
        // 24 truncated).
        val ls = labelSize?.let { (labelSize!! * scaleRate).toInt() } ?: (min.toDouble() / 4).toInt()
        val lsk = labelStoke?.let { (labelStoke!! * scaleRate).toInt() } ?: (min.toDouble() / 24).toInt()

        // Crops inside the ring, so the stroke covers the image's outer edge instead of shrinking
        // the whole picture.
        val avatar = Bitmap.createBitmap(toTransform, x + newStrokeWidth, y + newStrokeWidth, newMin, newMin)

        val avatarWithSexLabel = pool?.get(min, min, Bitmap.Config.ARGB_8888)
                ?: Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(avatarWithSexLabel)

        val paint = Paint()
        val avatarShader = BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val shaderMatrix = Matrix()
        // Shifts the shader by the stroke width so the cropped avatar lines up with the inner
        // circle centred at min / 2.
        shaderMatrix.setTranslate(newStrokeWidth.toFloat(), newStrokeWidth.toFloat())
        avatarShader.setLocalMatrix(shaderMatrix)
        paint.shader = avatarShader
        paint.isAntiAlias = true
        canvas.drawCircle(min.toFloat() / 2, min.toFloat() / 2, r, paint)

        if (newStrokeWidth > 0) {
            paint.reset()
            paint.isAntiAlias = true
            paint.color = strokeColor
            // DST_OVER paints the ring behind the avatar already drawn, so only the band outside
            // radius r stays visible.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
            canvas.drawCircle(strokeRadius, strokeRadius, strokeRadius, paint)
        }

        if (ls > 0) {
            // Badge radius covers the icon plus its stroke on both sides: (100 + 32) / 2 = 66. Its
            // centre at 400 - 66 = 334 makes it touch the right and bottom edges.
            val labelRadius = (ls + lsk * 2).toFloat() / 2
            val centerLabelXY = min - labelRadius
            paint.reset()
            paint.isAntiAlias = true
            // A zero stroke colour makes CLEAR cut a transparent hole under the badge; otherwise
            // the badge background is filled with the ring colour.
            if (strokeColor == 0) {
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            } else {
                paint.color = strokeColor
            }
            canvas.drawCircle(centerLabelXY, centerLabelXY, labelRadius, paint)

            paint.reset()
            paint.isAntiAlias = true
            val sexDrawableId = if (isFemale) R.drawable.ic_female else R.drawable.ic_male
            val sex = BitmapUtils.getBitmap(context, sexDrawableId, ls, ls)
            // Top-left corner that centres the ls-sized icon in the badge: 334 - 50 = 284, leaving
            // a margin of lsk around it.
            val drawLabelXY: Float = centerLabelXY - ls.toFloat() / 2
            canvas.drawBitmap(sex, drawLabelXY, drawLabelXY, paint)
        }
        return avatarWithSexLabel
    }

    /**
     * Every setting appears in the key, so changing any of them stops Glide from reusing a bitmap
     * made with other values.
     */
    override fun getId(): String {
        return javaClass.name + "(labelSize = " + labelSize + ", labelStoke = " + labelStoke + ", isFemale = " + isFemale + " ,strokeWidth = " + strokeWidth + ", strokeColor = " + strokeColor + ")"
    }

}
