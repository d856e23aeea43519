/*
 * Fetches the asset list and member asset through a TaskApi proxy built from the injected
 * Retrofit, sending the stored access token with each request. Each response goes through
 * extractData and then applySchedulers, so callers get the unwrapped entity Observable.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.api.AssetApi
import com.jalnomex.kfx.core.model.entity.ListAssetsEntity
import com.jalnomex.kfx.core.model.entity.MemberAssetEntity
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.TaskApi
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.extractData
import retrofit2.Retrofit
import rx.Observable

class AssetRemoteModel(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper, retrofit: Retrofit) :
        BaseRepository(dataBaseHelper, retrofit), AssetApi {

    /**
     * Created once in init and shared by both request methods.
     */
    private val taskContractService: TaskApi

    init {
        this.taskContractService = retrofit.create(TaskApi::class.java)
    }

    override fun getAssetList(): Observable<ListAssetsEntity> {
        // The token is read from UserSession each time this is called, not once at construction.
        return taskContractService.listAssets(UserSession.getAccessToken()).extractData().applySchedulers()
    }

    override fun getMemberAsset(): Observable<MemberAssetEntity> {
        return taskContractService.getMemberAsset(UserSession.getAccessToken()).extractData().applySchedulers()
    }

}
