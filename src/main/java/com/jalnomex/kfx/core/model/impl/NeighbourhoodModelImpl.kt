/*
 * Provides the neighbourhood data operations on top of a Retrofit service created from the
 * injected Retrofit instance. Each method makes exactly one service call and returns it to callers
 * as an Observable after passing it through RxUtils.handleResult. The two member-list methods add
 * a map step on the handled result. That step parses the list with Gson into a CommonListEntity
 * and copies extra response fields into its jsonMap, so callers can read them alongside the items.
 * The database helper is only handed to BaseRepository and is not used by any method here.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CanCreatNeighbourEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.NeighbourhoodService
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.getAsString2
import com.google.gson.Gson
import retrofit2.Retrofit
import rx.Observable

class NeighbourhoodModelImpl constructor(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper, retrofit: Retrofit) : BaseRepository(dataBaseHelper, retrofit), NeighbourhoodModel {
    /**
     * Built once per instance from the constructor's Retrofit, and shared by every method below.
     */
    val service:NeighbourhoodService = retrofit.create(NeighbourhoodService::class.java)
    override fun getNeighbourhoodMainList(lon: Double, lat: Double, page: Int, pageSize: Int): Observable<CommonListEntity<NeighboursEntity>> {
        // The main list comes from the service method addResponseEntity, with coordinates and
        // paging forwarded unchanged.
        val single = service.addResponseEntity(lon, lat, page, pageSize)
        return RxUtils.handleResult(single)
    }

    override fun getNeighbourhoodMemberList(lon: Double, lat: Double, page: Int, pageSize: Int): Observable<CommonListEntity<NeighboursEntity>> {
        // parses the list and keeps the list type from the response in jsonMap
        val single = RxUtils.handleResult(service.getNeighbourhoodMemberList(lon, lat, page, pageSize)).map {
            // A new Gson is made for each emitted response, and the array class tells
            // parseFromJson which element type to build.
            val entity: CommonListEntity<NeighboursEntity> =
                CommonListEntity.parseFromJson(Gson(), it, Array<NeighboursEntity>::class.java)
            // The value is stored under the same key it has in the response, so callers look up
            // neighborsListType in jsonMap.
            entity.jsonMap["neighborsListType"] = it.getAsString2("neighborsListType")
            entity
        }
        return single
    }

    override fun getConditions(token: String): Observable<CanCreatNeighbourEntity> {
        val singleEntity = service.canCreateNeighbour(token)
        return RxUtils.handleResult(singleEntity)
    }

    override fun getNeighbourhoodInfo(neighborhoodId: String): Observable<NeighboursEntity> {
        return RxUtils.handleResult(service.detail(neighborhoodId))
    }

    override fun joinNeighborhood(params: Map<String, String>): Observable<String> {
        return RxUtils.handleResult(service.updateTokenPsAndId(params))
    }

    override fun getNeighborhoodMainMemberList(neighborhoodId: String, page: Int, pageSize: Int): Observable<CommonListEntity<NeighboursEntity>> {
        // parses the list and copies the monthly and total counters from the response into jsonMap
        val single = RxUtils.handleResult(service.detailMembers(neighborhoodId, page, pageSize)).map {
            // Parsed the same way as the member list above, but with several counters copied
            // instead of one list type.
            val entity: CommonListEntity<NeighboursEntity> =
                CommonListEntity.parseFromJson(Gson(), it, Array<NeighboursEntity>::class.java)
            // Each of these six keys must be present. JsonObject.get returns null for a missing
            // key, and calling asString on it throws inside map, which subscribers receive as
            // onError.
            entity.jsonMap["somethingMonth"] = it.get("somethingMonth").asString
            entity.jsonMap["activityMonth"] = it.get("activityMonth").asString
            entity.jsonMap["somethingTotal"] = it.get("somethingTotal").asString
            entity.jsonMap["activityTotal"] = it.get("activityTotal").asString
            entity.jsonMap["month"] = it.get("month").asString
            entity.jsonMap["requireTotal"] = it.get("requireTotal").asString
            entity
        }
        return single
    }

    override fun updateNeighbourhoodInfo(params: Map<String, String>): Observable<String> {
        return RxUtils.handleResult(service.updateNeighbourhoodInfo(params))
    }

    override fun getApplicationDetails(neighborhoodId: String, neighborhoodUserid: String): Observable<NeighboursEntity> {
        return RxUtils.handleResult(service.applicationDetails(neighborhoodId,neighborhoodUserid))
    }

    /**
     * A null activityId is forwarded to the service as is.
     */
    override fun releaseNotice(neighborhoodId: String, content: String, activityId: String?): Observable<String> {
        return RxUtils.handleResult(service.releaseNotice(neighborhoodId,content,activityId))
    }

    /**
     * Either image argument may be null and is forwarded unchanged.
     */
    override fun updateChart(neighborhoodId: String, backgroundMap: String?, images: String?): Observable<String> {
        return RxUtils.handleResult(service.updateChart(neighborhoodId,backgroundMap,images))
    }

    override fun deleteMember(neighborhoodId: String, userId: String): Observable<String> {
        return RxUtils.handleResult(service.deleteMember( neighborhoodId,userId))
    }

    /**
     * This paged list and the two below return the service's typed list directly, with no extra
     * jsonMap fields added.
     */
    override fun neighborhoodPageSometh(neighborhoodId: String, page: Int, pageSize: Int): Observable<CommonListEntity<SomethingNewEntity>> {
        return RxUtils.handleResult(service.pageSomething(neighborhoodId, page, pageSize))
    }

    override fun neighborhoodPageRequire(neighborhoodId: String, page: Int, pageSize: Int): Observable<CommonListEntity<DemandEntity>> {
        return RxUtils.handleResult(service.SUneighborhoodDemand(neighborhoodId, page, pageSize))
    }

    override fun neighborhoodPageActivity(neighborhoodId: String, page: Int, pageSize: Int): Observable<CommonListEntity<ActivityEntity>> {
        return RxUtils.handleResult(service.pageActivity( neighborhoodId, page, pageSize))
    }

    /**
     * neighborState is passed through to examineApplication without checking, so its accepted
     * values are whatever that service call expects.
     */
    override fun applyThrough(neighborhoodId: String, neighborhoodUserid: String, neighborState: String): Observable<String> {
        return RxUtils.handleResult(service.examineApplication( neighborhoodId, neighborhoodUserid,neighborState))
    }

    override fun getGuanliList(neighborhoodId: String): Observable<CommonListEntity<NeighboursEntity>> {
        return RxUtils.handleResult(service.getGuanliList(neighborhoodId))
    }

    override fun getMyNeighbours(token: String): Observable<CommonListEntity<NeighboursEntity>> {
        return RxUtils.handleResult(service.getMyNeighbours(token))
    }

    /**
     * The neighborhoodId argument is sent as the sole parameter of matchNeighborhoodName.
     */
    override fun getMainNeighborhoodList(neighborhoodId: String): Observable<CommonListEntity<NeighboursEntity>> {

        return RxUtils.handleResult(service.matchNeighborhoodName(neighborhoodId))
    }

}
