/*
 * Fetches the advert catalog list for one user id as an Observable.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.AdvertCatalogEntity;

import rx.Observable;

import java.util.List;

public interface AdvertCatalogApi {
    Observable<List<AdvertCatalogEntity>> getAdvertCatalogs(String userId);
}
