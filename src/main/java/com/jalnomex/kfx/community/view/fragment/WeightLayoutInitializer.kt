/*
 * Makes a child take the remaining width of a horizontal LinearLayout.
 */
package com.jalnomex.kfx.community.view.fragment

import android.widget.LinearLayout

internal object WeightLayoutInitializer : (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(lp: LinearLayout.LayoutParams) {
        // A width of 0 with weight 1 lets the layout give this child all the spare horizontal
        // space.
        lp.width = 0
        lp.weight = 1f
    }

}
