package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.AddTaskEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.DemandLeseEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.google.gson.JsonObject
import rx.Observable

/**
 * 按需任务: the demands a user posts and the tasks others take on them. Ids are requireIds;
 * coordinates go lon before lat.
 */
interface DemandModel {

    /**
     * 我发布的需求, by state
     */
    fun getMyDemandList(status: String): Observable<CommonListEntity<DemandEntity>>

    /**
     * 需求详情
     */
    fun getDemandDetail(requireId: String): Observable<DemandEntity>

    /**
     * 暂停需求
     */
    fun stopDemand(requireId: String): Observable<String>

    /**
     * 确认需求已完成
     */
    fun confirmDemand(requireId: String): Observable<String>

    /**
     * 待我确认的任务
     */
    fun awaitTaskSureList(): Observable<CommonListEntity<DemandLeseEntity>>

    /**
     * 地图上附近的任务; jsonMap holds counts (tasks taken) and day (days to finish one)
     */
    fun getNearbyTaskList(lon: Double, lat: Double): Observable<CommonListEntity<TaskEntityV2>>

    /**
     * 领取任务
     */
    fun receiveTask(task: TaskEntityV2, lon: Double, lat: Double): Observable<JsonObject>

    /**
     * 任务详情
     */
    fun taskDetail(requireId: String): Observable<TaskEntityV2>

    /**
     * 检查任务是否已被他人领取
     */
    fun checkTask(requireId: String): Observable<String>

    /**
     * 我领取的任务, by state
     */
    fun getMyTaskRecordList(state: String): Observable<CommonListEntity<JsonObject>>

    /**
     * 我领取的任务列表, by state: "1" in progress, "2" finished
     */
    fun getMainTaskList(state: String): Observable<CommonListEntity<TaskEntityV2>>

    /**
     * 放弃任务
     */
    fun abandonedTask(requireId: String): Observable<String>

    /**
     * 需求类型: type id to name
     */
    val demandTypes: Observable<Map<String, String>>

    /**
     * 我的任务信息: unlockedValue, notValue, sppedGive, alreadyNumber
     */
    val myTaskInfo: Observable<JsonObject>

    /**
     * 地图上我领取的任务, stacked by place
     */
    val myTaskOverlayList: Observable<CommonListEntity<JsonObject>>

    /**
     * 任务资产报价: the amount to pay for taskAsset
     */
    fun getTaskAssets(taskAsset: String): Observable<String>

    /**
     * 购买任务资产
     */
    fun addTask(taskAsset: String): Observable<AddTaskEntity>

    /**
     * 个人主页: a user's open demands; jsonMap holds the user's public fields (nickName, userImage,
     * grade, city, district, …) that come with the page
     */
    fun getPersonalHomepage(userId: String, page: Int, pageSize: Int): Observable<CommonListEntity<DemandEntity>>

    /**
     * 个人主页任务: the tasks a user finished; jsonMap as for getPersonalHomepage
     */
    fun getPersonalHomepageTasks(userId: String, page: Int, pageSize: Int): Observable<CommonListEntity<TaskEntityV2>>
}
