package com.jalnomex.kfx.community.presenter

import f.d.p

/**
 * 只保留非空的map
 */
object NonEmptyMapFilter : p<Map<String, String>, Boolean> {
	/**
	 * Empty maps return false, so only maps with entries pass.
	 */
	override fun a(t: Map<String, String>): Boolean {
		return t.isNotEmpty()
	}
}
