package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.MemberAssetEntity;
import com.jalnomex.kfx.core.model.entity.TodayInComeKbEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;
import com.jalnomex.kfx.core.model.entity.UserMemberRankTypeEntity;
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity;

import f.g_2;

/**
 * The balance comes back as a String, not a number; the other calls return entities.
 */
public interface WalletSummaryApi {
    // KF 余额
    g_2<String> getWalletBalance();

    // 会员等级钱包
    g_2<UserMemberRankTypeEntity> getMemberRankType();

    // 获取快钾
    g_2<UserKbEntity> getUserKb();

    // 获取快钾字段
    g_2<TodayInComeKbEntity> getTodayIncome();

    // 获取实名认证
    g_2<VipRealNameInfoEntity> getVipRealNameInfo();

    // 获取会员资产
    g_2<MemberAssetEntity> getMemberAssetSummary();
}
