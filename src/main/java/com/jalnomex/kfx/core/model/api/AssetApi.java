package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.ListAssetsEntity;
import com.jalnomex.kfx.core.model.entity.MemberAssetEntity;

import f.g_2;

public interface AssetApi {
    g_2<ListAssetsEntity> getAssetList();
    /**
     * MemberAssetEntity is also returned by WalletSummaryApi and AssetOverviewApi.
     */
    g_2<MemberAssetEntity> getMemberAsset();
}
