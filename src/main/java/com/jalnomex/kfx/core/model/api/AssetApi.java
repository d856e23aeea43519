/*
 * Reads the asset list and member asset details, each through an Observable.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.ListAssetsEntity;
import com.jalnomex.kfx.core.model.entity.MemberAssetEntity;

import rx.Observable;

public interface AssetApi {
    Observable<ListAssetsEntity> getAssetList();
    Observable<MemberAssetEntity> getMemberAsset();
}
