/*
 * Declares a single Retrofit form POST that returns one page of compounds near a coordinate,
 * wrapped in HttpResult and delivered as an RxJava Observable.
 */
package com.jalnomex.kfx.core.model.network.api

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.CommunityLoactionInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * 小区(住宅小区)选择: the residential compounds around a point, nearest first
 */
interface CommunityService {

    /**
     * Latitude comes first here, while NeighbourhoodService's location calls take lon first; both
     * are Doubles, so a swapped call still compiles.
     */
    @FormUrlEncoded
    @POST("village/nearbyList")
    fun getCommunityList(
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<CommunityLoactionInfoEntity>>>
}
