package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.SystemMessageEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// 消息通信接口
public interface NoticeApi {

    // 公告
    @POST("appNotice/listNotice")
    @FormUrlEncoded
    Observable<HttpResult<CommonListEntity<SystemMessageEntity>>> listNotice(@Field("pageNumber") int pageNumber,
                                                                                  @Field("pageSize") int pageSize,
                                                                                  @Field("token") String token);
}
