package com.jalnomex.kfx.core.model.network.api

import com.jalnomex.kfx.core.model.entity.SearchEntity
import com.google.gson.JsonObject
import com.jalnomex.kfx.core.model.network.result.HttpResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * 搜索 (the search page). The app declared no paths for it; these are the stand-in server's. The
 * session token travels in the request headers. Search types: "1" tasks, "2" users, "3"
 * activities, "4" neighbourhoods.
 */
interface SearchService {

    /**
     * 热门搜索词 of a search type, most searched first: list of {content, type}
     */
    @FormUrlEncoded
    @POST("search/hotKeys")
    fun getHotKeys(@Field("type") type: String): Observable<HttpResult<List<SearchEntity>>>

    /**
     * 搜索: a page {list, pageInfo} of the type's rows matching content
     */
    @FormUrlEncoded
    @POST("search/searchList")
    fun search(
        @Field("type") type: String,
        @Field("content") content: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<JsonObject>>
}
