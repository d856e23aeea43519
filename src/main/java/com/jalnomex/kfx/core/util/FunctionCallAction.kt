package com.jalnomex.kfx.core.util

import f.d.c_2

/**
 * Passes every value, including null, unchanged to callback.
 */
private class FunctionCallAction(private val callback: (Any?) -> Unit) : c_2<Any?> {
    override fun call(value: Any?) {
        callback(value)
    }
}
