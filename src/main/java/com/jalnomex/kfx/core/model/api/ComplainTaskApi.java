/*
 * Complaint task source: Observable fetches of all tasks or one page, and void calls to save,
 * clear or remove tasks.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ComplainTaskEntity;

import rx.Observable;

import java.util.ArrayList;

public interface ComplainTaskApi {
    /**
     * The list signatures name ArrayList rather than List, so implementations must hand back that
     * concrete type.
     */
    Observable<ArrayList<ComplainTaskEntity>> getComplainTasks();

    //分页获取申述任务
    Observable<CommonListEntity<ComplainTaskEntity>> getComplainTaskPage(int page, int pageSize, String sort);

    void saveComplainTasks(ArrayList<ComplainTaskEntity> list);

    void clearComplainTasks();

    void removeComplainTasks(ArrayList<ComplainTaskEntity> list);
}
