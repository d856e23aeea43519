/*
 * Report endpoints as Retrofit form posts. getIncomeReports fetches a paged list of income report
 * entries for the session token, parsed as PerformanceEntity items. submitReport sends no fields
 * and returns no data.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.PerformanceEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReportApi {

    @FormUrlEncoded
    @POST("report/黑人问号???")
    rx.Observable<HttpResult<Void>> submitReport(
    );

    @FormUrlEncoded
    @POST("report/getIncomeReportList")
    rx.Observable<HttpResult<CommonListEntity<PerformanceEntity>>> getIncomeReports(
            @Field("pageNumber") int page,
            @Field("pageSize") int rows,
            @Field("token") String token
    );
}
