package com.jalnomex.kfx.core.model.network.api

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CanCreatNeighbourEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * 小区 (neighbourhoods): nearby lists, creation, membership and applications, and the posts,
 * demands and activities of one neighbourhood. Calls without a token field rely on the session
 * token in the request headers; null fields are left out of the form.
 */
interface NeighbourhoodService {

    /**
     * 附近的人 (the nearby-person tab of the neighbourhood page)
     */
    @FormUrlEncoded
    @POST("neighborhood/nearbyPersonList")
    fun addResponseEntity(
        @Field("lon") lon: Double,
        @Field("lat") lat: Double,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<NeighboursEntity>>>

    /**
     * 附近的小区: a page plus neighborsListType
     */
    @FormUrlEncoded
    @POST("neighborhood/nearbyList")
    fun getNeighbourhoodMemberList(
        @Field("lon") lon: Double,
        @Field("lat") lat: Double,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<JsonObject>>

    /**
     * 创建小区的条件 (counts "1"/"2" block creation)
     */
    @FormUrlEncoded
    @POST("neighborhood/createConditions")
    fun canCreateNeighbour(@Field("token") token: String): Observable<HttpResult<CanCreatNeighbourEntity>>

    /**
     * 我加入的小区
     */
    @FormUrlEncoded
    @POST("neighborhood/myNeighborhoodList")
    fun getMyNeighbours(@Field("token") token: String): Observable<HttpResult<CommonListEntity<NeighboursEntity>>>

    /**
     * 小区详情
     */
    @FormUrlEncoded
    @POST("neighborhood/detail")
    fun detail(@Field("neighborhoodId") neighborhoodId: String): Observable<HttpResult<NeighboursEntity>>

    /**
     * 申请加入小区 (neighborhoodId plus the applicant's details)
     */
    @FormUrlEncoded
    @POST("neighborhood/join")
    fun updateTokenPsAndId(@FieldMap params: Map<String, String>): Observable<HttpResult<String>>

    /**
     * 小区成员: a page plus somethingMonth, activityMonth, somethingTotal, activityTotal, month and
     * requireTotal
     */
    @FormUrlEncoded
    @POST("neighborhood/memberList")
    fun detailMembers(
        @Field("neighborhoodId") neighborhoodId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<JsonObject>>

    /**
     * 创建或修改小区 (a neighborhoodId in params means an update)
     */
    @FormUrlEncoded
    @POST("neighborhood/update")
    fun updateNeighbourhoodInfo(@FieldMap params: Map<String, String>): Observable<HttpResult<String>>

    /**
     * 某人的入驻申请详情
     */
    @FormUrlEncoded
    @POST("neighborhood/applicationDetail")
    fun applicationDetails(
        @Field("neighborhoodId") neighborhoodId: String,
        @Field("userId") userId: String
    ): Observable<HttpResult<NeighboursEntity>>

    /**
     * 发布小区公告, optionally pointing at an activity
     */
    @FormUrlEncoded
    @POST("neighborhood/releaseNotice")
    fun releaseNotice(
        @Field("neighborhoodId") neighborhoodId: String,
        @Field("content") content: String,
        @Field("activityId") activityId: String?
    ): Observable<HttpResult<String>>

    /**
     * 修改小区背景图或相册
     */
    @FormUrlEncoded
    @POST("neighborhood/updateChart")
    fun updateChart(
        @Field("neighborhoodId") neighborhoodId: String,
        @Field("backgroundMap") backgroundMap: String?,
        @Field("images") images: String?
    ): Observable<HttpResult<String>>

    /**
     * 移除小区成员
     */
    @FormUrlEncoded
    @POST("neighborhood/deleteMember")
    fun deleteMember(
        @Field("neighborhoodId") neighborhoodId: String,
        @Field("userId") userId: String
    ): Observable<HttpResult<String>>

    /**
     * 小区的新鲜事
     */
    @FormUrlEncoded
    @POST("neighborhood/somethingNewList")
    fun pageSomething(
        @Field("neighborhoodId") neighborhoodId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<SomethingNewEntity>>>

    /**
     * 小区的需求
     */
    @FormUrlEncoded
    @POST("neighborhood/demandList")
    fun SUneighborhoodDemand(
        @Field("neighborhoodId") neighborhoodId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<DemandEntity>>>

    /**
     * 小区的活动
     */
    @FormUrlEncoded
    @POST("neighborhood/activityList")
    fun pageActivity(
        @Field("neighborhoodId") neighborhoodId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<ActivityEntity>>>

    /**
     * 审核入驻申请 (neighborState is the decision)
     */
    @FormUrlEncoded
    @POST("neighborhood/examineApplication")
    fun examineApplication(
        @Field("neighborhoodId") neighborhoodId: String,
        @Field("userId") userId: String,
        @Field("neighborState") neighborState: String
    ): Observable<HttpResult<String>>

    /**
     * 待审核的入驻申请
     */
    @FormUrlEncoded
    @POST("neighborhood/applicationList")
    fun getGuanliList(@Field("neighborhoodId") neighborhoodId: String): Observable<HttpResult<CommonListEntity<NeighboursEntity>>>

    /**
     * 名称与该小区相近的小区
     */
    @FormUrlEncoded
    @POST("neighborhood/matchName")
    fun matchNeighborhoodName(@Field("neighborhoodId") neighborhoodId: String): Observable<HttpResult<CommonListEntity<NeighboursEntity>>>
}
