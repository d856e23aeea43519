/*
 * Declares one Retrofit call that POSTs page number, page size and token as form fields to list
 * hot communities.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HotCommunityApi {
    /**
     * The response body is parsed straight into CommonListEntity with no HttpResult envelope
     * around it, unlike every call in the other interfaces.
     */
    @FormUrlEncoded
    @POST("community/listHotCommunity")
    Observable<CommonListEntity<GroupEntity>> listHotCommunities(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,
            @Field("token") String token);
}
