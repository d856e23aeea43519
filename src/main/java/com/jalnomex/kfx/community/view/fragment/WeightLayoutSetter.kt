/*
 * Stateless callable for LinearLayout children: zero height plus weight 1 lets the weight alone
 * set the child's share of leftover vertical space.
 */
package com.jalnomex.kfx.community.view.fragment

import android.widget.LinearLayout

internal object WeightLayoutSetter : (LinearLayout.LayoutParams) -> Unit {
	override fun invoke(layoutParams: LinearLayout.LayoutParams) {
		layoutParams.applyWeightLayout()
	}

	private fun LinearLayout.LayoutParams.applyWeightLayout() = apply {
		height = 0
		weight = 1.0f
	}
}
