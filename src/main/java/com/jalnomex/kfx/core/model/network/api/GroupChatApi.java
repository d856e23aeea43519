/*
 * Declares Retrofit calls for group chats and community contracts: listing chats and their
 * members, creating a chat, inviting or removing members, renaming, joining by scanned code, and
 * listing, adding, sharing and following contracts. Every call is a form-encoded POST returning an
 * RxJava 1 Observable of HttpResult. Some methods carry a token field and others send only group
 * identifiers. The four String constants and the marker annotation at the end are interface
 * members, not part of any request.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GroupChatApi {
   //1. 获取群聊列表
    @FormUrlEncoded
    @POST("groupChat/GroupChatList")
    Observable<HttpResult<CommonListEntity<GroupEntity>>> listGroupChats(@Field("token") String token);

   //2.获取我的合约
    @FormUrlEncoded
    @POST("community/listMyContract")
    Observable<HttpResult<CommonListEntity<UserContractEntity>>> listMyContract(@GroupChatMarker @Field("state") String state,
            @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("token") String token);

  // 3. 添加交流群广告
   @FormUrlEncoded
   @POST("community/addAdvertAttention")
   Observable<HttpResult<Void>> addCommunityAdvertAttention(@Field("id") String id, @Field("token") String token);

  // 4.热议推荐
    @FormUrlEncoded
    @POST("community/listHotContract")
    Observable<HttpResult<CommonListEntity<UserContractEntity>>> listMyContracts(@Field("communityId") String communityId, @Field("state") String state,
            @Field("pageNumber") int pageNumber,  @Field("pageSize") int pageSize, @Field("token") String token);

   // 5.获取广告的链接
   @FormUrlEncoded
   @POST("community/newAdvertShare")
   Observable<HttpResult<ShareLinkEntity>> shareContract(@Field("contractId") String contractId, @Field("sharePlace") String sharePlace,
            @Field("token") String token);

   // 6.新增群聊合约
   @FormUrlEncoded
   @POST("community/addContract")
   Observable<HttpResult<JsonObject>> addContract(@FieldMap Map<String, String> params, @Field("token") String token);

   // 7.新增群聊
   @FormUrlEncoded
   @POST("groupChat/addGroupChat")
   Observable<HttpResult<JsonObject>> addGroupChat(@Field("userIdList") String userIdList);

   // 8.删除合约广告
   @FormUrlEncoded
   @POST("community/deleteAdvertAttention")
   Observable<HttpResult<Void>> deleteCommunityAdvertAttention(@Field("id") String id, @Field("token") String token);

   //9.获取某社群的合约列表
    @FormUrlEncoded
    @POST("community/listContractOfCommunity")
    Observable<HttpResult<CommonListEntity<UserContractEntity>>> listContractOfCommunity(@Field("communityId") String communityId, @Field("state") String state,
            @Field("pageNumber") int pageNumber,  @Field("pageSize") int pageSize, @Field("token") String token);

   //10.更新群聊信息
    @FormUrlEncoded
    @POST("groupChat/updateGroupChatInfo")
    Observable<HttpResult> updateGroupChatInfo(@Field("groupId") String groupId, @Field("groupName") String groupName, @Field("nickName") String nickName);

   //11. 群聊的用户数据列表
    @FormUrlEncoded
    @POST("groupChat/goodfriendlist")
    Observable<HttpResult<CommonListEntity<PersonInfoEntity>>> listGroupMembers(@Field("groupId") String groupId);

   //12.邀请好友加入群聊
    @FormUrlEncoded
    @POST("groupChat/inviteIntoGroupChat")
    Observable<HttpResult> inviteIntoGroupChat(@Field("groupId") String groupId, @Field("userIdList") String userIdList);

   //13.删除群聊成员
    @FormUrlEncoded
    @POST("groupChat/deleteMember")
    Observable<HttpResult> deleteMember(@Field("groupId") String groupId);


 // 14.获取群聊成员的详情
    @FormUrlEncoded
    @POST("groupChat/listMemberInfo")
    Observable<HttpResult<JsonObject>> listMemberInfo(@Field("groupId") String groupId, @Field("groupType") String groupType);

 //15. 扫二维码进群聊
    @FormUrlEncoded
    @POST("groupChat/scanCodeToGroupChat")
    Observable<HttpResult<JsonObject>> scanCodeToGroupChat(@Field("groupId") String groupId);


    /**
     * Interface constants are implicitly public static final; these four Strings are plain values,
     * tied to the marker below only by sitting in the same interface.
     */
    String OFFLINE = "offline";
    String PAUSE = "pause";
    String ONLINE = "online";
    String END = "end";
    /**
     * SOURCE retention discards GroupChatMarker during compilation, so on listMyContract's state
     * it is invisible to Retrofit and holds no allowed-value list; any state String is sent as
     * given.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface GroupChatMarker{

    }
}
