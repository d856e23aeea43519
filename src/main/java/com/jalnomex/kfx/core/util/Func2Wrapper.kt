/*
 * Adapts a two-argument Kotlin lambda to RxJava's Action2, passing both arguments through, nulls
 * included.
 */
package com.jalnomex.kfx.core.util

import rx.functions.Action2

/**
 *
 * 函数类型转换器
 */
internal class Func2Wrapper<T : Any,R : Any> (
    private val func: (p0: T?,p1: R?) -> Unit
) : Action2<T, R> {
    override fun call(p0: T?, p1: R?) {
        func(p0, p1)
    }
}
