package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;

import f.g_2;

public interface ContractApi {
    /**
     * Update, share link and delete all take the contract plus a separate String id, so the id is
     * passed apart from the entity.
     */
    g_2<UserContractEntity> updateContract(UserContractEntity contract, String id);
    g_2<ShareLinkEntity> createContractShareLink(UserContractEntity contract, String id, String s);

    //分页获取合同
    g_2<CommonListEntity<UserContractEntity>> getContractPage(String type, int pageIndex, int pageSize, String keyword);

    g_2<UserContractEntity> deleteContract(UserContractEntity contract, String id);
}
