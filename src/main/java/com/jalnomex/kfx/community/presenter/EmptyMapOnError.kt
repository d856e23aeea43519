/*
 * Error handler that accepts any Throwable and returns a fresh empty map, so the stream goes on.
 */
package com.jalnomex.kfx.community.presenter

import rx.functions.Func1
import java.util.LinkedHashMap

/**
 * 有异常则返回空map
 */
object EmptyMapOnError : Func1<Throwable, Map<String, String>> {
    override fun call(t: Throwable): Map<String, String> {
        return LinkedHashMap()
    }
}
