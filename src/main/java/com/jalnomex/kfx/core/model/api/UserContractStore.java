/*
 * Declares the UserContractEntity storage contract. Save, page, search, delete and list calls
 * return Observables, and bulk save, bulk delete and clear are void. The page and search calls
 * take an id, a second argument, two ints and a token.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;

import java.util.List;

public interface UserContractStore {

    rx.Observable<UserContractEntity> saveContract(UserContractEntity entity, String userId);

    rx.Observable<CommonListEntity<UserContractEntity>> getContractPage(String personId, String attr, int personAttr, int noticeMessage, String token);

    void saveAllContracts(List<UserContractEntity> contracts);

    rx.Observable<Void> deleteContract(UserContractEntity entity, String userId);

    rx.Observable<CommonListEntity<UserContractEntity>> searchContracts(String personId, String itemId, int replyFlag, int noticeMessage, String token);

    void clearContracts();

    void deleteAllContracts(List<UserContractEntity> contracts);

    rx.Observable<List<UserContractEntity>> getAllContracts();
}
