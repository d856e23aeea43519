/*
 * Implements AddTaskContractModel by forwarding each call to a TaskApi endpoint and shaping the
 * reply. Most methods run the response through RxTransformers.handleHttpResult to unwrap the
 * HttpResult payload, then through ioMain for threading. Some read the access token from
 * UserSession at call time, while others take it from the caller. The demand methods flatten a
 * reward string and an optional UserAddressEntity into plain request fields.
 */
package com.jalnomex.kfx.core.model.impl

import android.text.TextUtils
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ContractComplineEntity
import com.jalnomex.kfx.core.model.entity.ContractPageEntity
import com.jalnomex.kfx.core.model.entity.NameToAreaIDEntity
import com.jalnomex.kfx.core.model.entity.TaskModularListEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.model.api.AddTaskContractModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.model.network.api.TaskApi
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.list2Param
import com.jalnomex.kfx.core.util.loading.RxTransformers
import com.google.gson.JsonObject
import retrofit2.Retrofit
import rx.Observable

class AddTaskContractModelImpl
constructor(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper, retrofit: Retrofit) :
        BaseRepository(dataBaseHelper, retrofit),
        AddTaskContractModel {

    // Built on first use from the application component's Retrofit, not the one passed to the
    // constructor. The !! throws if that component or its retrofit is null at that moment.
    private val taskContractService by lazy {
        getApplication().getRxGsonComponent()?.retrofit!!.create(TaskApi::class.java)
    }

    override fun getContractPage(): Observable<ContractPageEntity> {

        return taskContractService.getContractPage(UserSession.getAccessToken())
                .compose(RxTransformers.handleHttpResult<ContractPageEntity>())
                .compose(RxTransformers.ioMain())
    }

    override fun addTaskContract(taskConMap: Map<String, String>, lon: Double, lat: Double, contractCycle: Int): Observable<NameToAreaIDEntity> {
        return taskContractService.addTask(taskConMap, UserSession.getAccessToken(), lon, lat, contractCycle)
            .compose(RxTransformers.handleHttpResult<NameToAreaIDEntity>())
            .compose(RxTransformers.ioMain())
       }

    override fun taskModularList(pageNumber: Int, pageSize: Int): Observable<CommonListEntity<TaskModularListEntity>> {

        return taskContractService.getTaskModularList(pageNumber, pageSize, UserSession.getAccessToken())
            .compose(RxTransformers.handleHttpResult<CommonListEntity<TaskModularListEntity>>())
            .compose(RxTransformers.ioMain())
    }

    // Uses the caller's token rather than UserSession, unlike getContractPage and taskModularList.
    override fun editorTaskPage(token: String, id: Int): Observable<ContractComplineEntity> {

        return taskContractService.getEditorTaskPage(token, id)
                .compose(RxTransformers.handleHttpResult<ContractComplineEntity>())
                .compose(RxTransformers.ioMain())
    }

    // The HttpResult is handed back without handleHttpResult, so callers get the raw wrapper
    // rather than an unwrapped payload.
    override fun updateTask(taskConMap: Map<String, String>, lon: Double, lat: Double, token: String): Observable<HttpResult<*>> {

        return taskContractService.updateTask(taskConMap, token, lon, lat)
            .compose(RxTransformers.ioMain())

    }

    override fun submitDemand(
        content: String?,
        require_day: String?,
        imageList: String?,
        reward: String?,
        keyWord: List<String>?,
        demandType: String?,
        neighboursId: String?,
        entity: UserAddressEntity?): Observable<Int> {
        // A null or empty imageList is sent as null. A null or empty reward is sent as "0", and
        // any other reward goes through yuanToFenStrict. Without an entity, longitude and latitude
        // become 0.0 and the address fields null. ioMain is composed before handleHttpResult here,
        // the reverse of the order used above.
        return taskContractService.addRequirement(
            content,
            require_day,
                if (TextUtils.isEmpty(imageList)) null else imageList,
                // reward is sent in hundredths
                if ((reward ?: "").isEmpty()) "0" else StringUtils.yuanToFenStrict(reward),
                entity?.getLongitude() ?: 0.0,
                entity?.getLatitude() ?: 0.0,
                entity?.getProvince(),
                entity?.getCity(),
                entity?.getDistrict(),
                entity?.getFormatAddress(),
                entity?.getDescribeTitle(),
                keyWord.list2Param { it },
                demandType,
                neighboursId
            ).compose(RxTransformers.ioMain())
            .compose(RxTransformers.handleHttpResult<JsonObject>())
            .map { res:JsonObject? ->
                res?.let {
                    // Null bodies and a missing "requireCounts" both fall through to 0. For
                    // example, {"requireCounts":3} emits 3 and {} emits 0. A value that asInt
                    // cannot read is rethrown as DataParseException.
                    try{
                        res.get("requireCounts")?.asInt
                    }catch (e: Exception){
                        throw DataParseException()
                    }
                }?:0
            }
    }

    override fun updateDemand(
        id: String,
        content: String?,
        require_day: String?,
        imageList: String?,
        reward: String?,
        keyWord: List<String>?,
        demandType: String?,
        neighboursId: String?,
        entity: UserAddressEntity?): Observable<Unit> {
        // Takes the same field mapping and defaults as submitDemand, with the id sent first. The
        // response body is dropped by map, so success emits a single Unit.
        return taskContractService.updateRequirement(
            id,
            content,
            require_day,
                if (TextUtils.isEmpty(imageList)) null else imageList,
                // reward is sent in hundredths
                if ((reward ?: "").isEmpty()) "0" else StringUtils.yuanToFenStrict(reward),
                entity?.getLongitude() ?: 0.0,
                entity?.getLatitude() ?: 0.0,
                entity?.getProvince(),
                entity?.getCity(),
                entity?.getDistrict(),
                entity?.getFormatAddress(),
                entity?.getDescribeTitle(),
                keyWord.list2Param { it },
                demandType,
                neighboursId
            ).compose(RxTransformers.ioMain())
            .compose(RxTransformers.handleHttpResult<JsonObject>())
            .map { Unit }
    }
}
