/*
 * A single form post that lists the member's assets for the session token, returning untyped JSON
 * that callers must pick fields out of.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MoneyApi {

    @FormUrlEncoded
    @POST("money/listMemberAsset")
    rx.Observable<HttpResult<JsonObject>> listMemberAssets(
        @Field("token") String token
    );

}
