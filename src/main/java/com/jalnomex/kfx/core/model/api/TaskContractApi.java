package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ContractDetailEntity;
import com.jalnomex.kfx.core.model.entity.ListTaskContractEntity;
import com.jalnomex.kfx.core.model.entity.MyTaskDetailEntity;

import f.g_2;

import java.util.List;

public interface TaskContractApi {
    g_2<List<ListTaskContractEntity>> getTaskContracts();

    //分页获取服务-我参与的
    g_2<CommonListEntity<ListTaskContractEntity>> getTaskContractPage(int page, int pageSize, String sort);

    g_2<ContractDetailEntity> getContractDetail(String sessionId, String id);

    void saveTaskContracts(List<ListTaskContractEntity> list);

    g_2<CommonListEntity<ListTaskContractEntity>> getMyTaskContractPage(int page, int pageSize, String sort);

    /**
     * getContractDetail takes sessionId first, while this takes it second. Both are Strings, so
     * swapping them still compiles.
     */
    g_2<MyTaskDetailEntity> getMyTaskDetail(String id, String sessionId);

    void clearTaskContracts();

    void removeTaskContracts(List<ListTaskContractEntity> list);
}
