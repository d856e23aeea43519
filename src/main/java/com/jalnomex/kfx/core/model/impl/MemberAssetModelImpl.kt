/*
 * Fetches the member's assets through MemberApi and turns the JSON reply into a ShareAssentEntity
 * using ShareAssentMapper.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.api.MemberAssetModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.MemberApi
import com.jalnomex.kfx.core.util.RxUtils
import retrofit2.Retrofit

class MemberAssetModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper,
                           retrofit: Retrofit) : BaseRepository(dataBaseHelper, retrofit), MemberAssetModel {
    private val service: MemberApi = retrofit.create(MemberApi::class.java)

    /**
     * The token is a parameter here rather than read from UserSession, so the caller decides which
     * token is sent.
     */
    override fun getMemberAssetAll(token: String)=RxUtils.toApiCall(service.listMemberAssets(token))
            .map(ShareAssentMapper)

}
