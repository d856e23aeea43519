package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ListAssetsEntity
import com.jalnomex.kfx.core.model.entity.MemberAssetEntity
import com.jalnomex.kfx.core.model.entity.PropertyDetailEntity
import com.jalnomex.kfx.core.model.entity.UpdataKuaiJunMoneyEntity
import com.jalnomex.kfx.core.model.api.AssetOverviewApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.model.network.api.TaskApi
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserSession
import retrofit2.Retrofit
import rx.Observable
import java.math.BigInteger

/**
 * 我的界面资产实现类
 */
class ContractPropertyActivityModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper, retrofit: Retrofit) : BaseRepository(dataBaseHelper, retrofit), AssetOverviewApi {

    /**
     * 任务Service
     */
    private val taskContractService: TaskApi = getApplication().rxGsonComponent!!.retrofit.create(TaskApi::class.java)

    /**
     *获取资产总览
     */
    override fun getAssetOverview(): Observable<ListAssetsEntity> = RxUtils.applySchedulers(
            RxUtils.handleResult(taskContractService.listAssets(UserSession.getAccessToken()))
    )

    /**
     * 我的资产详情
     */
    override fun getMemberAsset(): Observable<MemberAssetEntity> = RxUtils.applySchedulers(
            RxUtils.handleResult(taskContractService.getMemberAsset(UserSession.getAccessToken()))
    )

    /**
     *提交资产充值
     */
    override fun submitPropertyRequest(addMoney: String): Observable<HttpResult<*>> = RxUtils.applySchedulers(
            taskContractService.addAssets(addMoney, UserSession.getAccessToken())
    )

    /**
     *提交资产提现
     */
    override fun withdrawMoney(rollOutMoney: String): Observable<HttpResult<*>> = RxUtils.applySchedulers(
            taskContractService.withdrawAssets(rollOutMoney, UserSession.getAccessToken())
    )

    /**
     *任务资产充值
     */
    override fun updateKuaiJunMoney(channel: String, amount: Int): Observable<UpdataKuaiJunMoneyEntity> = RxUtils.applySchedulers(
            RxUtils.handleResult(taskContractService.taskAssetsRecharge(channel, amount, UserSession.getAccessToken()))
    )

    /**
     *获取资产流水
     */
    override fun getPropertyDetailPage(page: Int, pageSize: Int, token: String): Observable<CommonListEntity<PropertyDetailEntity>> =
            RxUtils.handleResult(taskContractService.listAssetDetails(page, pageSize, token))


    /**
     *资产线下充值
     */
    override fun transferKuaiJunMoney(taskAmount: BigInteger, payOrderImg: String, payMessage: String, token: String): Observable<HttpResult<*>> = RxUtils.applySchedulers(
            taskContractService.offlineRecharge(taskAmount, payOrderImg, payMessage, token)
    )

}
