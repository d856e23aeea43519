package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import rx.Observable

/**
 * 好友与好友请求. The lists come back whole, so page and pageSize only shape the caller's paging.
 */
interface FriendModel {

    /**
     * 好友列表
     */
    fun getFriendList(page: Int, pageSize: Int, token: String): Observable<CommonListEntity<PersonInfoEntity>>

    /**
     * 新的好友请求
     */
    fun getRequests(page: Int, pageSize: Int, token: String): Observable<CommonListEntity<NewFriendRequestEntity>>

    /**
     * 发送好友请求, with a message
     */
    fun sendFriendRequest(leaveWord: String, friendId: String, token: String): Observable<String>

    /**
     * 接受好友请求
     */
    fun acceptRequest(friendId: String, token: String): Observable<String>

    /**
     * 拒绝(删除)好友请求
     */
    fun rejectRequest(friendId: String, token: String): Observable<String>

    /**
     * 是否为好友
     */
    fun isFriend(friendId: String, token: String): Observable<Boolean>
}
