/*
 * Wallet summary reads, one Observable each; only the balance comes back as a plain String, the
 * others as entity types, so any parsing of the balance is left to callers.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.MemberAssetEntity;
import com.jalnomex.kfx.core.model.entity.TodayInComeKbEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;
import com.jalnomex.kfx.core.model.entity.UserMemberRankTypeEntity;
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity;

import rx.Observable;

/**
 * getVipRealNameInfo returns the same type as UserApi.getRealNameInfo.
 */
public interface WalletSummaryApi {
    // KF 余额
    Observable<String> getWalletBalance();

    // 会员等级钱包
    Observable<UserMemberRankTypeEntity> getMemberRankType();

    // 获取快钾
    Observable<UserKbEntity> getUserKb();

    // 获取快钾字段
    Observable<TodayInComeKbEntity> getTodayIncome();

    // 获取实名认证
    Observable<VipRealNameInfoEntity> getVipRealNameInfo();

    // 获取会员资产
    Observable<MemberAssetEntity> getMemberAssetSummary();
}
