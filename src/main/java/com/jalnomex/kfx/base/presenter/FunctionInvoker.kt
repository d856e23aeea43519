package com.jalnomex.kfx.base.presenter

import rx.functions.Action1

// Adapts a Kotlin function to RxJava's Action1 interface
internal class FunctionInvoker(private val function: (Any?) -> Any?): Action1<Any?> {

    override fun call(p0: Any?) {
        // The function's result is discarded because Action1.call returns nothing.
        function(p0)
    }
}
