/*
 * RxJava action that adds an "all" option to a mutable string map in place.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.util.StringUtils2
import rx.functions.Action1

/**
 * 添加全部选项
 */
object AddAllOptionAction : Action1<MutableMap<String, String>> {
	override fun call(t: MutableMap<String, String>) {
		// Key "-1" replaces any entry already stored under that key.
		t.set("-1", StringUtils2.getString(R.string.all))
	}

}
