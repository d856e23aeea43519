/*
 * Lets a typed Kotlin lambda act as an untyped RxJava Action1 by casting each value to T.
 */
package com.jalnomex.kfx.core.util

import rx.functions.Action1

/**
 * 函数类型转换器
 */
internal class RxActionWrapper<T : Any> (
    private val action:(T) -> Unit)
    : Action1<Any> {
    override fun call(p0: Any?) {
        action(p0 as T)
    }
}
