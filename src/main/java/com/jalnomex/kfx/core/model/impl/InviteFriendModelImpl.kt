/*
 * Exposes referral data as Rx streams backed by the ReferrerApi Retrofit service. Each method
 * reads the access token from UserSession when it is called, so the token is never cached here.
 * Three calls go through RxUtils.toApiCall and then a mapper object that pulls out one string
 * field.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.api.InviteFriendModel
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.ReferrerApi
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.loading.RxTransformers
import retrofit2.Retrofit
import rx.Observable

class InviteFriendModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper,
                            retrofit: Retrofit) : BaseRepository(dataBaseHelper, retrofit), InviteFriendModel {
    /**
     * Built once per instance from the same Retrofit that is passed to the base class.
     */
    private val mRequestFriendService: ReferrerApi = retrofit.create(ReferrerApi::class.java)

    override fun getReferrerCode()= RxUtils.toApiCall(mRequestFriendService.getReferrerCode(UserSession.getAccessToken()))
            .map(ReferrerCodeMapper)
    override fun getReferrerUrl()= RxUtils.toApiCall(mRequestFriendService.getReferrerUrl(UserSession.getAccessToken()))
            .map(ReferrerUrlMapper)
    /**
     * Unlike the other three methods, this returns a typed list that is not mapped, and it applies
     * handleHttpResult before ioMain.
     */
    override fun getMyBranchMemberList(): Observable<CommonListEntity<UserRequestInfoEntity>> =mRequestFriendService.getMyBranchMemberList(UserSession.getAccessToken())
                .compose(RxTransformers.handleHttpResult())
                .compose(RxTransformers.ioMain())
    override fun getMemberRankType()=RxUtils.toApiCall(mRequestFriendService.getMemberRankType(UserSession.getAccessToken()))
            .map(MemberRankMapper)

}
