/*
 * Backs OrderStatusApi with a Retrofit WithdrawApi built in the constructor. Each method forwards
 * to a WithdrawApi call and composes RxTransformers.ioMain(). Neither applies handleHttpResult, so
 * subscribers receive the raw HttpResult.
 */
package com.jalnomex.kfx.vipcenter.api.impl;

import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.impl.BaseRepository;
import com.jalnomex.kfx.core.model.network.api.WithdrawApi;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.vipcenter.api.OrderStatusApi;

import rx.Observable;

import retrofit2.Retrofit;

public class OrderStatusApiImpl extends BaseRepository implements OrderStatusApi {
    private WithdrawApi service;

    public OrderStatusApiImpl(AppDaoMaster.UpgradeOpenHelper helper, Retrofit retrofit) {
        super(helper, retrofit);
        this.service = retrofit.create(WithdrawApi.class);
    }
    @Override
    public Observable<HttpResult> getOrderStatusByType(String member_id, String money) {
        // Forwards to WithdrawApi.updateGetCashPassword with member_id and money unchanged, plus
        // the UserSession token read at call time.
        return service.updateGetCashPassword(member_id,money, UserSession.getAccessToken()).compose(RxTransformers.ioMain());
    }
    @Override
    public Observable<HttpResult> getOrderStatus(String orderId) {
        // Forwards to WithdrawApi.sendVerifyCode and, unlike the method above, sends no token.
        return service.sendVerifyCode(orderId).compose(RxTransformers.ioMain());
    }
}
