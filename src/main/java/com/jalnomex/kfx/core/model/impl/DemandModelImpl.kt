/*
 * Wraps TaskApi calls for requirements and n-tasks as Observables; every call passes the reply
 * through handleResult and then applySchedulers. Replies that arrive as a JsonObject are turned
 * into a CommonListEntity by CommonListEntity.parseFromJson with a new Gson. Some calls then copy
 * extra top-level values into the list's jsonMap, where callers read them. Calls that need the
 * session token read it from UserSession when the method runs, not when the Observable is
 * subscribed. Apart from the Retrofit service, the class holds no state.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.model.entity.AddTaskEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.DemandLeseEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.TaskApi
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.getAsString
import com.jalnomex.kfx.core.util.handleResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Retrofit
import rx.Observable

/**
 * 按需任务 over TaskApi's requirement/nTask/myNtask calls. Lists that come back as a JsonObject are
 * parsed into a CommonListEntity, extra keys copied into jsonMap.
 */
class DemandModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper, retrofit: Retrofit) :
    BaseRepository(dataBaseHelper, retrofit), DemandModel {

    /**
     * The service is created once per instance from the Retrofit passed to the constructor.
     */
    private val service: TaskApi = retrofit.create(TaskApi::class.java)

    override fun getMyDemandList(status: String): Observable<CommonListEntity<DemandEntity>> =
        service.listMyRequirements(status).handleResult().applySchedulers()

    override fun getDemandDetail(requireId: String): Observable<DemandEntity> =
        service.getRequirementDetail(requireId).handleResult().applySchedulers()

    override fun stopDemand(requireId: String): Observable<String> =
        service.suspendRequirement(requireId).handleResult().applySchedulers()

    override fun confirmDemand(requireId: String): Observable<String> =
        service.confirmRequirement(requireId).handleResult().applySchedulers()

    /**
     * The token is read now, so re-subscribing to this Observable later still sends the token from
     * the moment it was built.
     */
    override fun awaitTaskSureList(): Observable<CommonListEntity<DemandLeseEntity>> =
        service.listTasksToBeConfirmed(UserSession.getAccessToken()).handleResult().applySchedulers()

    override fun getNearbyTaskList(lon: Double, lat: Double): Observable<CommonListEntity<TaskEntityV2>> =
        service.getMapTaskList(lon, lat).handleResult().applySchedulers().map {
            // The page is parsed into TaskEntityV2 items, and the top-level counts and day values
            // ride along in jsonMap.
            val entity = CommonListEntity.parseFromJson(Gson(), it, Array<TaskEntityV2>::class.java)
            entity.jsonMap["counts"] = it.getAsString("counts")
            entity.jsonMap["day"] = it.getAsString("day")
            entity
        }

    /**
     * Only the task's requireId is sent, together with the position and the fixed platform literal
     * "android".
     */
    override fun receiveTask(task: TaskEntityV2, lon: Double, lat: Double): Observable<JsonObject> =
        service.receiveTask(task.requireId, lon, lat, "android").handleResult().applySchedulers()

    override fun taskDetail(requireId: String): Observable<TaskEntityV2> =
        service.getMyRequirementDetail(requireId).handleResult().applySchedulers()

    override fun checkTask(requireId: String): Observable<String> =
        service.getOthersTask(requireId).handleResult().applySchedulers()

    /**
     * This uses the same endpoint as getMainTaskList with the same state, but leaves the items as
     * raw JsonObjects for callers that read fields by name.
     */
    override fun getMyTaskRecordList(state: String): Observable<CommonListEntity<JsonObject>> =
        service.listMyNTasks(state).handleResult().applySchedulers().map {
            CommonListEntity.parseFromJson(Gson(), it, Array<JsonObject>::class.java)
        }

    override fun getMainTaskList(state: String): Observable<CommonListEntity<TaskEntityV2>> =
        service.listMyNTasks(state).handleResult().applySchedulers().map {
            CommonListEntity.parseFromJson(Gson(), it, Array<TaskEntityV2>::class.java)
        }

    override fun abandonedTask(requireId: String): Observable<String> =
        service.abandonTask(requireId).handleResult().applySchedulers()

    /**
     * Because this is a getter, every read of demandTypes builds a new request. The LinkedHashMap
     * keeps the keys in the order the server sent them. A value that is a JSON object makes
     * asString throw, and the Observable then errors.
     */
    override val demandTypes: Observable<Map<String, String>>
        get() = service.getRequirementTypes().handleResult().applySchedulers().map { json ->
            val types = LinkedHashMap<String, String>()
            json.entrySet().forEach { types[it.key] = it.value.asString }
            types
        }

    /**
     * The token is fetched on each access of the property, not once per instance.
     */
    override val myTaskInfo: Observable<JsonObject>
        get() = service.getMyNTask(UserSession.getAccessToken()).handleResult().applySchedulers()

    override val myTaskOverlayList: Observable<CommonListEntity<JsonObject>>
        get() = service.getTaskOverlay(UserSession.getAccessToken()).handleResult().applySchedulers().map {
            CommonListEntity.parseFromJson(Gson(), it, Array<JsonObject>::class.java)
        }

    /**
     * The reply object is reduced to its taskAsset string.
     */
    override fun getTaskAssets(taskAsset: String): Observable<String> =
        service.getTaskAssets(taskAsset).handleResult().applySchedulers().map {
            it.getAsString("taskAsset")
        }

    override fun addTask(taskAsset: String): Observable<AddTaskEntity> =
        service.addNTask(taskAsset).handleResult().applySchedulers()

    override fun getPersonalHomepage(userId: String, page: Int, pageSize: Int): Observable<CommonListEntity<DemandEntity>> =
        service.getPersonalHomepage(userId, page, pageSize).handleResult().applySchedulers().map {
            withPersonFields(CommonListEntity.parseFromJson(Gson(), it, Array<DemandEntity>::class.java), it)
        }

    override fun getPersonalHomepageTasks(userId: String, page: Int, pageSize: Int): Observable<CommonListEntity<TaskEntityV2>> =
        service.getPersonalHomepageTasks(userId, page, pageSize).handleResult().applySchedulers().map {
            withPersonFields(CommonListEntity.parseFromJson(Gson(), it, Array<TaskEntityV2>::class.java), it)
        }

    /** Copies the page's plain top-level values (the person's fields) into jsonMap. */
    private fun <T> withPersonFields(entity: CommonListEntity<T>, json: JsonObject): CommonListEntity<T> {
        // Only primitive entries are copied, and numbers and booleans become strings. For example,
        // {"a":3,"b":[...]} adds only jsonMap["a"] = "3". Existing jsonMap keys with the same name
        // are overwritten.
        for ((key, value) in json.entrySet()) {
            if (value.isJsonPrimitive) {
                entity.jsonMap[key] = value.asString
            }
        }
        return entity
    }
}
