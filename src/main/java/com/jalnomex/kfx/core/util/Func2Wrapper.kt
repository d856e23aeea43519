package com.jalnomex.kfx.core.util

import f.d.d_2

/**
 *
 * 函数类型转换器
 */
internal class Func2Wrapper<T : Any,R : Any> (
    private val func: (p0: T?,p1: R?) -> Unit
) : d_2<T, R> {
    /**
     * Both arguments may be null and are forwarded unchanged.
     */
    override fun a(p0: T?, p1: R?) {
        func(p0, p1)
    }
}
