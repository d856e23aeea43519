/*
 * Exposes FriendApi calls as Observables. Each call passes the caller's token straight through and
 * runs the reply through handleResult and applySchedulers. Only isFriend reshapes the reply,
 * reducing the returned object to a single boolean.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.api.FriendModel
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.api.FriendApi
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.getAsBoolean
import com.jalnomex.kfx.core.util.handleResult
import retrofit2.Retrofit
import rx.Observable

/**
 * 好友 over FriendApi.
 */
class FriendModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper, retrofit: Retrofit) :
    BaseRepository(dataBaseHelper, retrofit), FriendModel {

    /**
     * The service is built once per instance from the Retrofit handed to the constructor.
     */
    private val service: FriendApi = retrofit.create(FriendApi::class.java)

    override fun getFriendList(page: Int, pageSize: Int, token: String): Observable<CommonListEntity<PersonInfoEntity>> =
        service.listGoodfriends(token).handleResult().applySchedulers()

    override fun getRequests(page: Int, pageSize: Int, token: String): Observable<CommonListEntity<NewFriendRequestEntity>> =
        service.listNewFriendRequests(token).handleResult().applySchedulers()

    /**
     * leaveWord is the message attached to the request, and friendId is the user being asked.
     */
    override fun sendFriendRequest(leaveWord: String, friendId: String, token: String): Observable<String> =
        service.addNewGoodfriend(leaveWord, friendId, token).handleResult().applySchedulers()

    override fun acceptRequest(friendId: String, token: String): Observable<String> =
        service.addGoodfriend(friendId, token).handleResult().applySchedulers()

    /**
     * Rejecting a request goes through deleteFriendRecord with the requester's friendId.
     */
    override fun rejectRequest(friendId: String, token: String): Observable<String> =
        service.deleteFriendRecord(friendId, token).handleResult().applySchedulers()

    override fun isFriend(friendId: String, token: String): Observable<Boolean> =
        service.isMyFriend(friendId, token).handleResult().applySchedulers().map {
            // getAsBoolean reads the isFriend key from the reply object.
            it.getAsBoolean("isFriend")
        }
}
