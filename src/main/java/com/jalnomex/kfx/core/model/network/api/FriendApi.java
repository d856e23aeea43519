package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// 好友
public interface FriendApi {

    // 1.获取最新好友请求列表
    @FormUrlEncoded
    @POST("friends/newGoodfriendList")
    Observable<HttpResult<CommonListEntity<NewFriendRequestEntity>>> listNewFriendRequests(@Field("token") String token);

    // 2.加好友
    @FormUrlEncoded
    @POST("community/addGoodfriend")
    Observable<HttpResult<String>> addGoodfriend(@Field("friendId") String friendId, @Field("token") String token);

    // 3.回复好友验证请求
    @FormUrlEncoded
    @POST("friends/addNewGoodfriend")
    Observable<HttpResult<String>> addNewGoodfriend(@Field("leaveWord") String leaveWord, @Field("friendId") String friendId,
            @Field("token") String token);

    // 4.获取好友列表
    @FormUrlEncoded
    @POST("community/listGoodfriend")
    Observable<HttpResult<CommonListEntity<PersonInfoEntity>>> listGoodfriends(@Field("token") String token);

    // 5.删除好友验证记录
    @FormUrlEncoded
    @POST("friends/deletefriendRecord")
    Observable<HttpResult<String>> deleteFriendRecord(@Field("friendId") String friendId, @Field("token") String token);

    // 6.删除好友
    @FormUrlEncoded
    @POST("community/deleteGoodfriend")
    Observable<HttpResult<String>> deleteGoodfriend(@Field("friendId") String friendId, @Field("token") String token);

    // 7.模糊搜索，精确搜索
    @FormUrlEncoded
    @POST("friends/searchFriends")
    Observable<HttpResult<PersonInfoEntity>> searchFriends(@Field("moboileOruserName") String moboileOrUserName, @Field("token") String token);

    // 8.查看某个用户是否是我的好友
    @FormUrlEncoded
    @POST("community/isMyFriend")
    Observable<HttpResult<JsonObject>> isMyFriend(@Field("friendId") String friendId, @Field("token") String token);
}
