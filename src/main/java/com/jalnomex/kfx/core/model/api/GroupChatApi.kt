package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GropChatInfoEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.google.gson.JsonObject
import rx.Observable

/**
 * Group chat requests. Calls that change a group return HttpResult<*>, so callers can read the
 * result status but get no typed payload.
 */
interface GroupChatApi {

    /**
     * 群聊列表
     */
    fun getGroupChatList(token: String): Observable<CommonListEntity<GroupEntity>>


    /**
     * 添加群聊
     */
    fun addGroupChat(userIdList: String): Observable<CommonListEntity<JsonObject>>




    /**
     * 群聊信息
     *
     * @param groupId 群组ID
     * @param groupType 群组类型
     */
    fun listMemberInfo(
        groupId: String,
        groupType: String
    ): Observable<CommonListEntity<GropChatInfoEntity>>


    /**
     * 获取好友列表
     *
     * @param pageNumber 页码
     * @param pageSize 每页数量
     * @param groupId 群组ID
     */
    fun getGoodfriendlist(
        pageNumber: Int,
        pageSize: Int,
        groupId: String
    ): Observable<CommonListEntity<PersonInfoEntity>>


    /**
     * 扫码加入群组
     *
     * @param groupId 群组ID
     */
    fun scanCodeToGroupChat(
        groupId: String
    ): Observable<CommonListEntity<JsonObject>>

    /**
     * 修改群聊
     * @param groupId 群组ID
     * @param groupName 群组名称
     */
    fun updateGroupChatInfo(
        groupId: String,
        groupName: String
    ): Observable<HttpResult<*>>

    /**
     * 修改群聊
     * @param groupId 群组ID
     * @param nickName 用户名称
     */
    fun updateGroupChatInfoName(
        groupId: String,
        nickName: String
    ): Observable<HttpResult<*>>

    /**
     * userIdList is one String, as in addGroupChat, not a list; callers must join the IDs in the
     * form the server expects.
     */
    fun inviteIntoGroupChat(groupId: String, userIdList: String): Observable<HttpResult<*>>

    /**
     * Takes only the group ID; no member is named in the call.
     */
    fun deleteMember(groupId: String): Observable<HttpResult<*>>
}
