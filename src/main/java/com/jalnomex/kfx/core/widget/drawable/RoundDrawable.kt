/*
 * GradientDrawable whose fill and stroke follow a ColorStateList and whose corners can track its
 * bounds. On API 21 and up, the platform's own ColorStateList setters are used. Below that, the
 * lists are stored here and onStateChange resolves them again for each new state set. While
 * radiusAdjustBounds is true, onBoundsChange sets the corner radius to half the shorter side. The
 * companion factories choose between that mode and a fixed radius with one solid color.
 */
package com.jalnomex.kfx.core.widget.drawable

import android.annotation.TargetApi
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import kotlin.math.min

class RoundDrawable : GradientDrawable() {

    private var fillColors: ColorStateList? = null
    private var strokeColors: ColorStateList? = null
    private var strokeWidth = 0
    private var radiusAdjustBounds = true

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setBgData(colors: ColorStateList?) {
        if (hasNativeStateListAPI()) {
            super.setColor(colors)
        } else {
            fillColors = colors
            // Resolves the color for the current state once here; later state changes are handled
            // by onStateChange.
            setColor(colors?.getColorForState(state, 0) ?: 0)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setStrokeData(width: Int, colors: ColorStateList?) {
        if (hasNativeStateListAPI()) {
            super.setStroke(width, colors)
        } else {
            // Width is kept because onStateChange must pass it again with each newly resolved
            // stroke color.
            strokeWidth = width
            strokeColors = colors
            setStroke(width, colors?.getColorForState(state, 0) ?: 0)
        }
    }

    private fun hasNativeStateListAPI(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    fun setIsRadiusAdjustBounds(isRadiusAdjustBounds: Boolean) {
        radiusAdjustBounds = isRadiusAdjustBounds
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        // The lists are only stored below API 21, so on newer devices this returns the superclass
        // result unchanged.
        var invalidateSelf = super.onStateChange(stateSet)
        if (fillColors != null) {
            // Falls back to 0 (transparent) when no entry matches and the list has no default
            // color.
            val newColor = fillColors!!.getColorForState(stateSet, 0)
            setColor(newColor)
            invalidateSelf = true
        }
        if (strokeColors != null) {
            val newStroke = strokeColors!!.getColorForState(stateSet, 0)
            setStroke(strokeWidth, newStroke)
            invalidateSelf = true
        }
        return invalidateSelf
    }

    override fun isStateful(): Boolean {
        return (fillColors?.isStateful == true
                || strokeColors?.isStateful == true
                || super.isStateful())
    }

    override fun onBoundsChange(r: Rect) {
        super.onBoundsChange(r)
        if (radiusAdjustBounds) {
            // Integer division: a 100x41 rect gives 41 / 2 = 20, so the radius becomes 20f.
            cornerRadius = (min(r.width(), r.height()) / 2).toFloat()
        }
    }

    companion object {
        fun newRadiusAdjustBounds(): RoundDrawable {
            val drawable = RoundDrawable()
            drawable.setIsRadiusAdjustBounds(true)
            return drawable
        }

        fun newDrawable(corner: Int, bgColor: Int): RoundDrawable {
            val drawable = RoundDrawable()
            // Turned off so the fixed corner radius set below is not replaced on the next bounds
            // change.
            drawable.setIsRadiusAdjustBounds(false)
            drawable.cornerRadius = corner.toFloat()
            drawable.setColor(bgColor)
            return drawable
        }
    }
}
