/*
 * Rx contract for two calls that each emit a raw HttpResult, one keyed by member id and money, one
 * by order id.
 */
package com.jalnomex.kfx.vipcenter.api;

import com.jalnomex.kfx.core.model.network.result.HttpResult;

import rx.Observable;

public interface OrderStatusApi {
    Observable<HttpResult> getOrderStatusByType(String member_id, String money);
    Observable<HttpResult> getOrderStatus(String orderId);
}
