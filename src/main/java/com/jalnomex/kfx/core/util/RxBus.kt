/*
 * Thin helpers over the shared RxBus. They post a bare code or a code with a payload, and
 * subscribe a lambda to one event code, bound to a LifecycleProvider's lifecycle. The lambda is
 * wrapped in RxActionWrapper so the bus can call it as an Action1.
 */
package com.jalnomex.kfx.core.util

import com.jalnomex.kfx.core.util.loading.RxEvent
import com.jalnomex.kfx.core.util.loading.RxBus
import com.trello.rxlifecycle.LifecycleProvider

/**
 * 发送切换键盘通知
 */
fun sendChangeKb() {
    RxBus.getInstance().postCode(32)
}

/**
 * RxBus扩展,使其可以直接传自定义对象
 *
 * @param eventCode 事件码
 * @param data 附带的数据,可以不传
 */
fun sendRxBusEvent(eventCode:Int, data: Any? = null) {
    RxBus.getInstance()
        .postWithPayload(eventCode, data)
}

/**
 * 订阅指定事件码的RxBus事件
 *
 * @param eventCode 事件码
 * @param action 获取RxEvent的回调
 */
fun LifecycleProvider<*>.subscribe(
    eventCode:Int,
    action: ((event: RxEvent<*>)->Unit)?
) {
    RxBus.bindLifecycle(this)
        .setEventCode(eventCode)
        .setOnNext(action?.let { RxActionWrapper(it) })
        .subscribe()
}

/**
 * 订阅指定事件码的RxBus事件, 订阅随provider的生命周期结束
 */
@JvmName("subscribeOn")
fun subscribe(provider: LifecycleProvider<*>, eventCode: Int, action: ((event: RxEvent<*>) -> Unit)?) =
    provider.subscribe(eventCode, action)
