/*
 * Declares the community endpoints as Retrofit form posts. Each method sends its arguments as
 * URL-encoded fields plus the session token field, and returns an RxJava 1 Observable of the
 * HttpResult envelope, which HttpResultToDataFunction can unwrap. Lists come back paged inside
 * CommonListEntity, and page and rows go out as the pageNumber and pageSize fields. Calls typed
 * HttpResult<Void> carry no payload, so callers only learn whether they succeeded.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommunityApi {

    @FormUrlEncoded
    @POST("community/getMyJoinedCommunityList")
    rx.Observable<HttpResult<CommonListEntity<GroupEntity>>> getJoinedCommunities(@Field("token") String token);

    @FormUrlEncoded
    @POST("community/listNotice")
    rx.Observable<HttpResult<CommonListEntity<GroupAnnouncementEntity>>> listNotices(
            @Field("communityId") String communityId,
            @Field("pageNumber") int page,
            @Field("pageSize") int rows,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/getCommunityDetail")
    rx.Observable<HttpResult<GroupEntity>> getCommunityDetail(
            @Field("communityId") String communityId,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/listAllCommunity")
    rx.Observable<HttpResult<CommonListEntity<GroupEntity>>> listAllCommunities(
            @Field("communityId") String communityId,
            @Field("name") String name,
            @Field("pageNumber") int page,
            @Field("pageSize") int rows,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/InviteFriendIntoCommunity")
    rx.Observable<HttpResult<Void>> inviteFriendIntoCommunity(
            @Field("communityId") String communityId,
            @Field("friendId") String friendId,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/addMember")
    rx.Observable<HttpResult<Void>> addMember(
            @Field("communityId") String communityId,
            @Field("userId") String userId,
            @Field("nickName") String nickName,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/updateCommunity")
    rx.Observable<HttpResult<Void>> updateCommunity(
            @FieldMap Map<String, String> params,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/listMember")
    rx.Observable<HttpResult<CommonListEntity<PersonInfoEntity>>> listMembers(
            @Field("communityId") String communityId,
            @Field("pageNumber") int page,
            @Field("pageSize") int rows,
            @Field("token") String token
    );

    /**
     * A notice is deleted by its own id alone; no communityId is sent with it.
     */
    @FormUrlEncoded
    @POST("community/deleteNotice")
    rx.Observable<HttpResult<Void>> deleteNotice(
            @Field("id") String id,
            @Field("token") String token
    );

    /**
     * Takes the same fields as listAllCommunities and posts them to a different path.
     */
    @FormUrlEncoded
    @POST("community/listHotCommunity")
    rx.Observable<HttpResult<CommonListEntity<GroupEntity>>> listHotCommunities(
            @Field("communityId") String communityId,
            @Field("name") String name,
            @Field("pageNumber") int page,
            @Field("pageSize") int rows,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/deleteMember")
    rx.Observable<HttpResult<Void>> deleteMember(
            @Field("communityId") String communityId,
            @Field("userId") String userId,
            @Field("token") String token
    );

    /**
     * The same map rules apply as for updateCommunity. Unlike the other notice calls, the reply
     * carries a JsonObject that the caller reads as untyped JSON.
     */
    @FormUrlEncoded
    @POST("community/addNotice")
    rx.Observable<HttpResult<JsonObject>> addNotice(
            @FieldMap Map<String, String> params,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/updateNotice")
    rx.Observable<HttpResult<Void>> updateNotice(
            @FieldMap Map<String, String> params,
            @Field("token") String token
    );

}
