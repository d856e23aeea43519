package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ContractComplineEntity
import com.jalnomex.kfx.core.model.entity.ContractPageEntity
import com.jalnomex.kfx.core.model.entity.NameToAreaIDEntity
import com.jalnomex.kfx.core.model.entity.TaskModularListEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import rx.Observable

/**
 * 发布任务合约与需求. Rewards are given in yuan and sent in hundredths; a demand's place comes from
 * the address entity.
 */
interface AddTaskContractModel {

    /**
     * 任务合约页的资产与周期
     */
    fun getContractPage(): Observable<ContractPageEntity>

    /**
     * 发布任务合约
     */
    fun addTaskContract(taskConMap: Map<String, String>, lon: Double, lat: Double, contractCycle: Int): Observable<NameToAreaIDEntity>

    /**
     * 任务模板列表
     */
    fun taskModularList(pageNumber: Int, pageSize: Int): Observable<CommonListEntity<TaskModularListEntity>>

    /**
     * 编辑任务合约页
     */
    fun editorTaskPage(token: String, id: Int): Observable<ContractComplineEntity>

    /**
     * 修改任务合约; the reply is passed on unchecked
     */
    fun updateTask(taskConMap: Map<String, String>, lon: Double, lat: Double, token: String): Observable<HttpResult<*>>

    /**
     * 发布需求; emits the number of demands the user may still post today
     */
    fun submitDemand(
        content: String?,
        require_day: String?,
        imageList: String?,
        reward: String?,
        keyWord: List<String>?,
        demandType: String?,
        neighboursId: String?,
        entity: UserAddressEntity?
    ): Observable<Int>

    /**
     * 修改需求
     */
    fun updateDemand(
        id: String,
        content: String?,
        require_day: String?,
        imageList: String?,
        reward: String?,
        keyWord: List<String>?,
        demandType: String?,
        neighboursId: String?,
        entity: UserAddressEntity?
    ): Observable<Unit>
}
