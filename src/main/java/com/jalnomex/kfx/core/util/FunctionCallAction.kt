/*
 * Adapts a Kotlin lambda to RxJava's Action1 by forwarding every value to it.
 */
package com.jalnomex.kfx.core.util

import rx.functions.Action1

private class FunctionCallAction(private val callback: (Any?) -> Unit) : Action1<Any?> {
    override fun call(value: Any?) {
        callback(value)
    }
}
