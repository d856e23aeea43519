/*
 * Gives a child the full parent width and a height of area.auto(1), with an optional start indent.
 */
package com.jalnomex.kfx.community.view.fragment

import android.widget.LinearLayout
import com.jalnomex.kfx.core.util.auto
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.matchParent

internal class MarginLayoutInitializer(private val area: _LinearLayout,
                                       private val withStart: Boolean) : (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(lp: LinearLayout.LayoutParams) {
        // When withStart is false, any start margin the params already have is left as it is.
        if (withStart) {
            lp.setMarginStart(area.auto(30))
        }

        lp.width = matchParent
        lp.height = area.auto(1)
    }

}
