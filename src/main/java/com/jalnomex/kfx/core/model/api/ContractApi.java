/*
 * Contract operations over Observables: update, share-link creation, paged listing and delete,
 * each taking the contract object plus a string id where it acts on one.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;

import rx.Observable;

public interface ContractApi {
    Observable<UserContractEntity> updateContract(UserContractEntity contract, String id);
    Observable<ShareLinkEntity> createContractShareLink(UserContractEntity contract, String id, String s);

    //分页获取合同
    Observable<CommonListEntity<UserContractEntity>> getContractPage(String type, int pageIndex, int pageSize, String keyword);

    /**
     * Delete returns a UserContractEntity, the same type update does.
     */
    Observable<UserContractEntity> deleteContract(UserContractEntity contract, String id);
}
