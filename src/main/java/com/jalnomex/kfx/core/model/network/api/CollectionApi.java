/*
 * Declares Retrofit calls to page, add, delete and read saved articles, each a form-encoded POST
 * returning an RxJava 1 Observable of HttpResult.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.MyCollectArticleEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * addCollection sends its key under the form name articleId, while deleteCollection and
 * getCollectionDetail send theirs under id, so the two arguments go out as different fields.
 */
public interface CollectionApi {
    // 1.获取收藏列表
    @FormUrlEncoded
    @POST("mycollection/list")
    Observable<HttpResult<CommonListEntity<MyCollectArticleEntity>>> listCollections(@Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize, @Field("token") String token);

    // 2.添加收藏
    @FormUrlEncoded
    @POST("mycollection/add")
    Observable<HttpResult<JsonObject>> addCollection(@Field("articleId") String articleId, @Field("token") String token);

    // 3.删除收藏
    @FormUrlEncoded
    @POST("mycollection/delete")
    Observable<HttpResult<Void>> deleteCollection(@Field("id") String id, @Field("token") String token);

    // 4.获取收藏详情
    @FormUrlEncoded
    @POST("mycollection/getDetail")
    Observable<HttpResult<MyCollectArticleEntity>> getCollectionDetail(@Field("id") String id, @Field("token") String token);
}
