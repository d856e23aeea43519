/*
 * Fetches common ads filtered by sort and type as an Observable.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonAdListEntity;

import rx.Observable;

public interface AdApi {
    Observable<CommonAdListEntity> getCommonAds(String sort, String type);
}
