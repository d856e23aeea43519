/*
 * Declares Retrofit calls for business cards: paging card styles, fetching the user's card detail,
 * fetching the card in a chosen style as a String, and saving card settings. Each is a
 * form-encoded POST returning an RxJava 1 Observable of HttpResult.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CallcardInfoEntity;
import com.jalnomex.kfx.core.model.entity.CallingCardStyleEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import java.util.Map;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * In updateCallingCard, Retrofit writes each map entry as its own form field beside token, so a
 * map holding a token key sends that field twice, and a null key or value fails the request build.
 */
public interface CallingCardApi {

    // 1.获取名片样式列表
    @FormUrlEncoded
    @POST("bizcard/cardstyleList")
    Observable<HttpResult<CommonListEntity<CallingCardStyleEntity>>> listCardStyles(@Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize, @Field("token") String token);

    // 2.  获取名片详情
    @FormUrlEncoded
    @POST("bizcard/getDetail")
    Observable<HttpResult<CallcardInfoEntity>> getCallcardDetail(@Field("token") String token);

    // 3. 获取该用户指定样式的名片
    @FormUrlEncoded
    @POST("bizcard/getStyleCard")
    Observable<HttpResult<String>> getStyleCard(@Field("styleId") String styleId, @Field("token") String token);

    // 4.更新个人名片配置信息
    @FormUrlEncoded
    @POST("bizcard/update")
    Observable<HttpResult<Void>> updateCallingCard(@Field("token") String token, @FieldMap Map<String, String> params);
}
