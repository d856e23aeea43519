/*
 * Posts the device's push tokens to the server as one deviceTokens form field, together with the
 * session token; the reply data is a plain string.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.network.result.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeviceTokenApi {

    @FormUrlEncoded
    @POST("pushd/uploadDeviceToken")
    rx.Observable<HttpResult<String>> uploadDeviceToken(
            @Field("token") String token,
            @Field("deviceTokens") String tokens
    );

}
