/*
 * Declares Retrofit calls to page the home feed and to set an ignore or shield status on a feed
 * entry, both form-encoded POSTs returning an RxJava 1 Observable of HttpResult.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeDynamicApi {
    // 1. 首页列表
    @FormUrlEncoded
    @POST("llhomePage/HomeDynamisPage")
    Observable<HttpResult<CommonListEntity<DynamicMessageEntity>>> listHomeDynamics(@Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize, @Field("token") String token);

    // 2.更新首页动态的屏蔽还是忽略状态
    @FormUrlEncoded
    @POST("homeDyamis/isIgnoreOrShield")
    Observable<HttpResult<JsonObject>> setIgnoreOrShield(@Field("userId") String userId, @Field("concatId") String concatId,
            @HomeDynamicMarker @Field("optionStatus") String optionStatus, @Field("token") String token);

    /**
     * These are Strings, not ints, so passing one as optionStatus sends the text 1 or 2 in the
     * form body.
     */
    String TYPE_ONE = "1";
    String TYPE_TWO = "2";

    /**
     * SOURCE retention removes the marker before run time, so it does not restrict optionStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HomeDynamicMarker {

    }
}
