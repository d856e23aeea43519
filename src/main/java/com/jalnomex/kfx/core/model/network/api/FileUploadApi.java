/*
 * Asks the server for an upload credential for one object, named by the bucket and key fields and
 * sent with the session token. The credential comes back as untyped JSON inside HttpResult.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FileUploadApi {

    @FormUrlEncoded
    @POST("file/getQiniuUploadToken")
    rx.Observable<HttpResult<JsonObject>> getQiniuUploadToken(
        @Field("bucket") String bucket,
        @Field("key") String key,
        @Field("token") String token
    );

}
