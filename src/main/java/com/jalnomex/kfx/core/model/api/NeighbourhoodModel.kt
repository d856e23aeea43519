package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CanCreatNeighbourEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import rx.Observable

/**
 * 小区. Paged lists take a 1-based page and a page size; the nearby lists take lon before lat.
 */
interface NeighbourhoodModel {
    /**
     * 附近的人
     */
    fun getNeighbourhoodMainList(lon: Double, lat: Double, page: Int, pageSize: Int): Observable<CommonListEntity<NeighboursEntity>>

    /**
     * 附近的小区; jsonMap holds neighborsListType
     */
    fun getNeighbourhoodMemberList(lon: Double, lat: Double, page: Int, pageSize: Int): Observable<CommonListEntity<NeighboursEntity>>

    /**
     * 创建小区的条件
     */
    fun getConditions(token: String): Observable<CanCreatNeighbourEntity>

    /**
     * 小区详情
     */
    fun getNeighbourhoodInfo(neighborhoodId: String): Observable<NeighboursEntity>

    /**
     * 申请加入小区
     */
    fun joinNeighborhood(params: Map<String, String>): Observable<String>

    /**
     * 小区成员; jsonMap holds the month and total counters
     */
    fun getNeighborhoodMainMemberList(neighborhoodId: String, page: Int, pageSize: Int): Observable<CommonListEntity<NeighboursEntity>>

    /**
     * 创建或修改小区
     */
    fun updateNeighbourhoodInfo(params: Map<String, String>): Observable<String>

    /**
     * 某人的入驻申请详情
     */
    fun getApplicationDetails(neighborhoodId: String, neighborhoodUserid: String): Observable<NeighboursEntity>

    /**
     * 发布小区公告
     */
    fun releaseNotice(neighborhoodId: String, content: String, activityId: String?): Observable<String>

    /**
     * 修改小区背景图或相册
     */
    fun updateChart(neighborhoodId: String, backgroundMap: String?, images: String?): Observable<String>

    /**
     * 移除小区成员
     */
    fun deleteMember(neighborhoodId: String, userId: String): Observable<String>

    /**
     * 小区的新鲜事
     */
    fun neighborhoodPageSometh(neighborhoodId: String, page: Int, pageSize: Int): Observable<CommonListEntity<SomethingNewEntity>>

    /**
     * 小区的需求
     */
    fun neighborhoodPageRequire(neighborhoodId: String, page: Int, pageSize: Int): Observable<CommonListEntity<DemandEntity>>

    /**
     * 小区的活动
     */
    fun neighborhoodPageActivity(neighborhoodId: String, page: Int, pageSize: Int): Observable<CommonListEntity<ActivityEntity>>

    /**
     * 审核入驻申请
     */
    fun applyThrough(neighborhoodId: String, neighborhoodUserid: String, neighborState: String): Observable<String>

    /**
     * 待审核的入驻申请
     */
    fun getGuanliList(neighborhoodId: String): Observable<CommonListEntity<NeighboursEntity>>

    /**
     * 我加入的小区
     */
    fun getMyNeighbours(token: String): Observable<CommonListEntity<NeighboursEntity>>

    /**
     * 名称与该小区相近的小区
     */
    fun getMainNeighborhoodList(neighborhoodId: String): Observable<CommonListEntity<NeighboursEntity>>
}
