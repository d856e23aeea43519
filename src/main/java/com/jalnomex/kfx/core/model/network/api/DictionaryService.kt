/*
 * Retrofit interface with one form-encoded POST to member/type that sends the token field and
 * emits an HttpResult wrapping a raw JsonObject.
 */
package com.jalnomex.kfx.core.model.network.api

import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

interface DictionaryService {

    @FormUrlEncoded
    @POST("member/type")
    fun getPersonInfoDictionary(@Field("token") token: String?): Observable<HttpResult<JsonObject>>
}
