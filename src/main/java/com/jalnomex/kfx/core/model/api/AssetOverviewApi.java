/*
 * Asset operations returning RxJava Observables: an overview, a keyword-filtered paged detail
 * query, and calls that claim, update, transfer or withdraw amounts.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ListAssetsEntity;
import com.jalnomex.kfx.core.model.entity.MemberAssetEntity;
import com.jalnomex.kfx.core.model.entity.PropertyDetailEntity;
import com.jalnomex.kfx.core.model.entity.UpdataKuaiJunMoneyEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import rx.Observable;

import java.math.BigInteger;

public interface AssetOverviewApi {
    Observable<ListAssetsEntity> getAssetOverview();

    //分页获取典藏详情
    Observable<CommonListEntity<PropertyDetailEntity>> getPropertyDetailPage(int page, int pageSize, String keyword);

    Observable<HttpResult> submitPropertyRequest(String assetId); //申领资产

    Observable<UpdataKuaiJunMoneyEntity> updateKuaiJunMoney(String assetId, int age); //更新资产金额

    /**
     * myImUserId is a BigInteger, so ids beyond the long range pass without overflow; the amount
     * travels as a String, leaving parsing to the implementation.
     */
    Observable<HttpResult> transferKuaiJunMoney(BigInteger myImUserId, String sessionId, String txtContent, String txtAmount); //转增快钾

    /**
     * Same return type as AssetApi.getMemberAsset.
     */
    Observable<MemberAssetEntity> getMemberAsset(); //获取会员资产明细

    Observable<HttpResult> withdrawMoney(String keyword); //提取快钾
}
