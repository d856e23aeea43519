package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.ClassificationEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.VideoAdvEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 分类视频相关接口
 */

@SuppressWarnings("SpellCheckingInspection")
public interface VideoApi {

    /**
     * 视频列表
     */
    @FormUrlEncoded
    @POST("video/list")
    rx.Observable<HttpResult<CommonListEntity<VideoAdvEntity>>> listVideos(@Field("catalogId") int catalogId,
                                                                       @Field("pageNumber") int pageNumber,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Query("token") String token);


    /**
     * 视频分类列表
     */
    @FormUrlEncoded
    @POST("video/listVideoCatalog")
    rx.Observable<HttpResult<List<ClassificationEntity>>> listVideoCatalogs(@Field("token") String token);
}
