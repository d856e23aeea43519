/*
 * Declares one Retrofit GET that fetches a list of DirectBdcastingRoomEntity for a type and page.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.DirectBdcastingRoomEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import java.util.List;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BroadcastRoomApi {

    /**
     * Arguments fill the URL path, not a query: type a, count 2, pageSize 10 requests data/a/2/10.
     */
    @GET("data/{type}/{count}/{pageSize}")
    Observable<HttpResult<List<DirectBdcastingRoomEntity>>> listRooms(@Path("type") String type, @Path("count") int count, @Path("pageSize") int pageSize);

}
