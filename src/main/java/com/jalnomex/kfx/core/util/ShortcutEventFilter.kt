package com.jalnomex.kfx.core.util

import com.jalnomex.kfx.core.util.rxjava.Events
import rx.functions.Func1

/**
 * 快捷方式事件过滤器
 */
object ShortcutEventFilter : Func1<Events<*>, Boolean> {

    override fun call(p0: Events<*>?): Boolean {
        // A null event throws instead of being filtered out.
        return isShortcutEvent(p0!!)
    }

    private fun isShortcutEvent(event: Events<*>): Boolean {
        // 重置快捷方式的事件码
        return event.code == 39320
    }
}
