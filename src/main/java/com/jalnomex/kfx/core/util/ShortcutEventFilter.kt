/*
 * Lets through only RxBus events that carry the fixed shortcut-reset code. A null event throws at
 * the non-null assertion.
 */
package com.jalnomex.kfx.core.util

import com.jalnomex.kfx.core.util.loading.RxEvent
import rx.functions.Func1

/**
 * 快捷方式事件过滤器
 */
object ShortcutEventFilter : Func1<RxEvent<*>, Boolean> {

    override fun call(p0: RxEvent<*>?): Boolean {
        return isShortcutEvent(p0!!)
    }

    private fun isShortcutEvent(event: RxEvent<*>): Boolean {
        // 重置快捷方式的事件码
        return event.code == 39320
    }
}
