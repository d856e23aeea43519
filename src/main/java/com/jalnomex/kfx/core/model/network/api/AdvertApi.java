/*
 * Declares Retrofit endpoints for ad sharing: listing ad catalogs, paging followed or delivered
 * ads, following or unfollowing one delivery by deliveryId, and creating a share link for it.
 * Every call is a form-encoded POST returning an RxJava 1 Observable of HttpResult. The pageNumber
 * and pageSize ints are written into the form as decimal text.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.AdvertCatalogEntity;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ShareAdvEntity;
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdvertApi {
    /**
     * Interface fields are implicitly public static final, so ONGOING and ALL are shared String
     * constants readable without an instance.
     */
    String ONGOING = "ongoing";
    String ALL = "all";

    // 广告区域分类
    @FormUrlEncoded
    @POST("adshare/listAdvertCatalog")
    Observable<HttpResult<List<AdvertCatalogEntity>>> listAdvertCatalog(@Field("token") String token);

    // 历史广告和当前广告
    @FormUrlEncoded
    @POST("adshare/listAdvertAttention")
    Observable<HttpResult<CommonListEntity<ShareAdvEntity>>> listAdvertAttention(@AdvertMarker @Field("listType") String type,
            @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("token") String token);

    // 广告关注
    @FormUrlEncoded
    @POST("adshare/addAdvertAttention")
    Observable<HttpResult<Void>> addAdvertAttention(@Field("deliveryId") String deliveryId, @Field("token") String token);

    // 取消广告关注
    @FormUrlEncoded
    @POST("adshare/deleteAdvertAttention")
    Observable<HttpResult<Void>> deleteAdvertAttention(@Field("deliveryId") String deliveryId, @Field("token") String token);

    // 广告列表
    @FormUrlEncoded
    @POST("adshare/listDeliveryAd")
    Observable<HttpResult<CommonListEntity<ShareAdvEntity>>> listDeliveryAd(@Field("areaId") String areaId, @Field("catalogId") String catalogId,
            @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize, @Field("token") String token);

    // 产生shareUrl
    @FormUrlEncoded
    @POST("adshare/newAdvertShare")
    Observable<HttpResult<ShareLinkEntity>> newAdvertShare(@Field("deliveryId") String deliveryId, @Field("sharePlace") String sharePlace,
                                                        @Field("token") String token);

    /**
     * SOURCE retention drops this annotation at compile time, so Retrofit never sees it on
     * listType, and it carries no list of allowed values; it restricts nothing and any String
     * passed as listType is sent as given.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AdvertMarker {

    }
}
