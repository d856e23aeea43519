/*
 * Gives a child a fixed width and an end margin on its LinearLayout params, both sized through
 * area.auto.
 */
package com.jalnomex.kfx.community.view.fragment

import android.widget.LinearLayout
import com.jalnomex.kfx.core.util.auto
import org.jetbrains.anko._LinearLayout

internal class EndMarginLayoutInitializer(private val area: _LinearLayout) : (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(lp: LinearLayout.LayoutParams) {
        // The end margin follows layout direction, so in right-to-left layouts it falls on the
        // left.
        lp.setMarginEnd(area.auto(24))
        lp.width = area.auto(250)
    }

}
