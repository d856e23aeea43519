package com.jalnomex.kfx.vipcenter.api;

import com.jalnomex.kfx.core.model.entity.UpdataKuaiJunMoneyEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;

import f.g_2;

/**
 * Neither method takes a token; the implementation reads it from UserSession.
 */
public interface KuaiJunApi {
    g_2<UpdataKuaiJunMoneyEntity> updateKuaiJunMoney(String userId,int money);
    g_2<UserKbEntity> getUserKb();
}
