/*
 * Acts as a callable that rewrites a LinearLayout.LayoutParams in place, so an instance can be
 * passed wherever a params-configuring function is expected. Every auto call goes through the held
 * _LinearLayout, so each instance is tied to one layout.
 */
package com.jalnomex.kfx.community.view.fragment

import android.widget.LinearLayout
import com.jalnomex.kfx.core.util.auto
import org.jetbrains.anko.matchParent
import org.jetbrains.anko._LinearLayout

/**
 * Width is matchParent; height and all four margins pass through view.auto.
 */
internal class SizeLayoutSetter(private val view: _LinearLayout) :
	(LinearLayout.LayoutParams) -> Unit {
	override fun invoke(layoutParams: LinearLayout.LayoutParams) {
		layoutParams.applySizeLayout()
	}

	private fun LinearLayout.LayoutParams.applySizeLayout() = apply {
		width = matchParent
		height = view.auto(104)
		topMargin = view.auto(72)
		marginStart = view.auto(30)
		marginEnd = view.auto(30)
		bottomMargin = view.auto(22)
	}
}
