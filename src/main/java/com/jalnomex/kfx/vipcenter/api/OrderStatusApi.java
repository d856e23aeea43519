package com.jalnomex.kfx.vipcenter.api;

import com.jalnomex.kfx.core.model.network.result.HttpResult;

import f.g_2;

/**
 * Order status queries, either by member id and amount or by a single order id.
 */
public interface OrderStatusApi {
    g_2<HttpResult> getOrderStatusByType(String member_id, String money);
    g_2<HttpResult> getOrderStatus(String orderId);
}
