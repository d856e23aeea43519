/*
 * Serves group-chat operations by forwarding each call to a Retrofit service and wrapping the
 * returned Observable with RxUtils. Five queries go through RxUtils.toData, and three of those are
 * then mapped by an object that copies top-level group fields into the list entity. Four update
 * calls go through RxUtils.toResult and hand back the HttpResult.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.api.GroupChatApi
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GropChatInfoEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.model.network.api.GroupChatApi as GroupContractService
import com.jalnomex.kfx.core.util.RxUtils
import com.google.gson.JsonObject
import retrofit2.Retrofit
import rx.Observable

class GroupChatModelImpl(dataBaseHelper: AppDaoMaster.UpgradeOpenHelper, retrofit:Retrofit) : BaseRepository(dataBaseHelper,retrofit),GroupChatApi{
    /**
     * Created once from the Retrofit given to the constructor, and every method here shares this
     * proxy.
     */
    private val  service = retrofit.create(GroupContractService::class.java)

    override fun getGroupChatList(token:String): Observable<CommonListEntity<GroupEntity>> {
       return RxUtils.toData(service.listGroupChats(token))
    }

    /**
     * 群聊邀请或者扫一扫加入群聊
     */
    override fun scanCodeToGroupChat(groupId: String): Observable<CommonListEntity<JsonObject>> {
        // GroupFlagMapper keeps the istheGroup flag alongside groupId and imGroupId, which the
        // other two mappers do not copy.
        return RxUtils.toData(service.scanCodeToGroupChat(groupId)).map (GroupFlagMapper)
    }

    override fun addGroupChat(userIdList: String): Observable<CommonListEntity<JsonObject>> {
        // Uses GroupInfoMapper, so groupName rather than istheGroup is copied into jsonMap.
        return RxUtils.toData(service.addGroupChat(userIdList)).map (GroupInfoMapper)
    }


    override fun inviteIntoGroupChat(groupId: String, userIdList: String): Observable<HttpResult<*>> {
        return RxUtils.toResult(service.inviteIntoGroupChat(groupId,userIdList))
    }

    override fun listMemberInfo(groupId: String, groupType: String): Observable<CommonListEntity<GropChatInfoEntity>> {
        return RxUtils.toData(service.listMemberInfo(groupId,groupType)).map (GroupMemberInfoMapper)
    }


    /**
     * 群聊邀请列表
     */
    override fun getGoodfriendlist(pageNumber: Int, pageSize: Int, groupId: String): Observable<CommonListEntity<PersonInfoEntity>> {
        return RxUtils.toData(service.listGroupMembers(groupId))
    }

    override fun updateGroupChatInfo(groupId: String, groupName: String): Observable<HttpResult<*>> {
        // Shares the endpoint with updateGroupChatInfoName: the group name fills the second slot
        // and the third is left null.
        return RxUtils.toResult(service.updateGroupChatInfo(groupId,groupName,null))
    }

    override fun updateGroupChatInfoName(groupId: String, nickName: String): Observable<HttpResult<*>> {
        // Here only the third slot carries the nickname, and the group name is left null.
        return RxUtils.toResult(service.updateGroupChatInfo(groupId,null,nickName))
    }

    /**
     * 删除群聊成员
     */
    override fun deleteMember(groupId: String): Observable<HttpResult<*>> {
        return RxUtils.toResult(service.deleteMember(groupId))
    }

}
