/*
 * Declares one Retrofit call that POSTs place and token as form fields and yields the app's banner
 * data as a CommonAdListEntity inside an HttpResult.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonAdListEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BannerApi {

    // 获取app的广告数据
    @FormUrlEncoded
    @POST("system/getAppBanner")
    Observable<HttpResult<CommonAdListEntity>> getAppBanner(@Field("place") String place, @Field("token") String token);

}
