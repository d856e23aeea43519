/*
 * Task contract source with two paged listings of the same shape, detail lookups for a contract or
 * a task, and void save, clear and remove calls.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ContractDetailEntity;
import com.jalnomex.kfx.core.model.entity.ListTaskContractEntity;
import com.jalnomex.kfx.core.model.entity.MyTaskDetailEntity;

import rx.Observable;

import java.util.List;

public interface TaskContractApi {
    Observable<List<ListTaskContractEntity>> getTaskContracts();

    //分页获取服务-我参与的
    Observable<CommonListEntity<ListTaskContractEntity>> getTaskContractPage(int page, int pageSize, String sort);

    /**
     * getContractDetail takes sessionId first, while getMyTaskDetail takes id first; check
     * argument order when calling.
     */
    Observable<ContractDetailEntity> getContractDetail(String sessionId, String id);

    void saveTaskContracts(List<ListTaskContractEntity> list);

    Observable<CommonListEntity<ListTaskContractEntity>> getMyTaskContractPage(int page, int pageSize, String sort);

    Observable<MyTaskDetailEntity> getMyTaskDetail(String id, String sessionId);

    void clearTaskContracts();

    void removeTaskContracts(List<ListTaskContractEntity> list);
}
