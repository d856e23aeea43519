/*
 * Predicate that passes only maps holding at least one entry.
 */
package com.jalnomex.kfx.community.presenter

import rx.functions.Func1

/**
 * 只保留非空的map
 */
object NonEmptyMapFilter : Func1<Map<String, String>, Boolean> {
	override fun call(t: Map<String, String>): Boolean {
		return t.isNotEmpty()
	}
}
