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
    f.g_2<HttpResult<CommonListEntity<GroupEntity>>> getJoinedCommunities(@Field("token") String token);

    @FormUrlEncoded
    @POST("community/listNotice")
    f.g_2<HttpResult<CommonListEntity<GroupAnnouncementEntity>>> listNotices(
            @Field("communityId") String communityId,
            @Field("pageNumber") int page,
            @Field("pageSize") int rows,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/getCommunityDetail")
    f.g_2<HttpResult<GroupEntity>> getCommunityDetail(
            @Field("communityId") String communityId,
            @Field("token") String token
    );

    /**
     * Passing null for communityId or name drops that filter field from the request. The same
     * applies to listHotCommunities.
     */
    @FormUrlEncoded
    @POST("community/listAllCommunity")
    f.g_2<HttpResult<CommonListEntity<GroupEntity>>> listAllCommunities(
            @Field("communityId") String communityId,
            @Field("name") String name,
            @Field("pageNumber") int page,
            @Field("pageSize") int rows,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/InviteFriendIntoCommunity")
    f.g_2<HttpResult<Void>> inviteFriendIntoCommunity(
            @Field("communityId") String communityId,
            @Field("friendId") String friendId,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/addMember")
    f.g_2<HttpResult<Void>> addMember(
            @Field("communityId") String communityId,
            @Field("userId") String userId,
            @Field("nickName") String nickName,
            @Field("token") String token
    );

    /**
     * The map entries and the token go out as one flat form. The map must not hold null keys or
     * values, because Retrofit rejects them, and it should not carry its own "token" entry.
     */
    @FormUrlEncoded
    @POST("community/updateCommunity")
    f.g_2<HttpResult<Void>> updateCommunity(
            @FieldMap Map<String, String> params,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/listMember")
    f.g_2<HttpResult<CommonListEntity<PersonInfoEntity>>> listMembers(
            @Field("communityId") String communityId,
            @Field("pageNumber") int page,
            @Field("pageSize") int rows,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/deleteNotice")
    f.g_2<HttpResult<Void>> deleteNotice(
            @Field("id") String id,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/listHotCommunity")
    f.g_2<HttpResult<CommonListEntity<GroupEntity>>> listHotCommunities(
            @Field("communityId") String communityId,
            @Field("name") String name,
            @Field("pageNumber") int page,
            @Field("pageSize") int rows,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/deleteMember")
    f.g_2<HttpResult<Void>> deleteMember(
            @Field("communityId") String communityId,
            @Field("userId") String userId,
            @Field("token") String token
    );

    /**
     * This returns a raw JsonObject rather than an entity, so callers read the reply's fields by
     * name. The same map rules as updateCommunity apply.
     */
    @FormUrlEncoded
    @POST("community/addNotice")
    f.g_2<HttpResult<JsonObject>> addNotice(
            @FieldMap Map<String, String> params,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("community/updateNotice")
    f.g_2<HttpResult<Void>> updateNotice(
            @FieldMap Map<String, String> params,
            @Field("token") String token
    );

}
