package com.jalnomex.kfx.core.util

import com.jalnomex.kfx.core.util.rxjava.Events
import f.d.p

/**
 * 快捷方式事件过滤器
 */
object ShortcutEventFilter : p<Events<*>, Boolean> {

    override fun a(p0: Events<*>?): Boolean {
        // A null event throws instead of being filtered out.
        return isShortcutEvent(p0!!)
    }

    private fun isShortcutEvent(event: Events<*>): Boolean {
        // 重置快捷方式的事件码
        return event.code == 39320
    }
}
