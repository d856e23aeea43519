/*
 * Lets a plain Kotlin function serve wherever RxJava expects an Action1 callback.
 */
package com.jalnomex.kfx.community.view

import rx.functions.Action1

/** 把函数包装成 Action1，丢弃其返回值 **/
private class TransformSubscriber(val transform: (Any?) -> Any?) : Action1<Any?> {
    override fun call(p1: Any?) {
        transform.invoke(p1)
    }
}
