package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.VipListOfNameAllEntity;
import com.jalnomex.kfx.core.model.entity.VipListOfNameWeekEntity;
import com.jalnomex.kfx.core.model.entity.VipRankingNumberEntity;
import com.jalnomex.kfx.core.model.entity.VipSwollenListEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 排行相关接口
 */

@SuppressWarnings("SpellCheckingInspection")
public interface VipRankingApi {


    /**
     * 收益总排名
     */
    @FormUrlEncoded
    @POST("member/listIncomTotalRanking")
    rx.Observable<HttpResult<CommonListEntity<VipListOfNameAllEntity>>> listIncomeTotalRanking(@Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("token") String token);

    /**
     * 增发排行
     */
    @FormUrlEncoded
    @POST("member/listDeposit")
    rx.Observable<HttpResult<CommonListEntity<VipSwollenListEntity>>> listDeposits(@Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("type") String type
            , @Field("period") String period
            , @Field("token") String token);

    /**
     * 我的周收益排行
     */
    @FormUrlEncoded
    @POST("member/getMyWeekRankingNumber")
    rx.Observable<HttpResult<VipRankingNumberEntity>> getMyWeekRankingNumber(@Field("token") String token);


    /**
     * 当周收益排行
     */
    @FormUrlEncoded
    @POST("member/listIncomWeekRanking")
    rx.Observable<HttpResult<CommonListEntity<VipListOfNameWeekEntity>>> listIncomeWeekRanking(@Field("pageNumber") int pageNumber
            , @Field("pageSize") int pageSize
            , @Field("token") String token);


    /**
     * 我的总收益排名
     */
    @FormUrlEncoded
    @POST("member/getMyTotalRankingNumber")
    rx.Observable<HttpResult<VipRankingNumberEntity>> getMyTotalRankingNumber(@Field("token") String token);

}
