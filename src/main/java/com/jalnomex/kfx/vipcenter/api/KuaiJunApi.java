/*
 * Rx contract: send a user id with an int amount, or fetch the caller's UserKbEntity with no
 * arguments.
 */
package com.jalnomex.kfx.vipcenter.api;

import com.jalnomex.kfx.core.model.entity.UpdataKuaiJunMoneyEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;

import rx.Observable;

public interface KuaiJunApi {
    Observable<UpdataKuaiJunMoneyEntity> updateKuaiJunMoney(String userId,int money);
    Observable<UserKbEntity> getUserKb();
}
