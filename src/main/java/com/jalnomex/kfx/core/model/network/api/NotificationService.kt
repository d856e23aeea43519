package com.jalnomex.kfx.core.model.network.api

import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * 消息通知
 */

interface NotificationService {

    /**
     * 获取红点是否显示
     */
    @FormUrlEncoded
    @POST("homeDyamis/Tips")
    fun getRedMark(@Field("token") token: String): Observable<HttpResult<Map<String, String>>>


    /**
     * 获取活动界面信息
     */
    @FormUrlEncoded
    @POST("active/messageList")
    fun getRecentActiveMessage(@Field("token") token: String): Observable<HttpResult<JsonObject>>
}
