/*
 * Unlocked task source: full and paged fetches, a nearby-task query returning TaskEntity rather
 * than UnLockedTaskEntity, and void save, clear and remove calls.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.TaskEntity;
import com.jalnomex.kfx.core.model.entity.UnLockedTaskEntity;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public interface UnlockedTaskApi {
    Observable<List<UnLockedTaskEntity>> getUnlockedTasks();

    /**
     * sessionId and imUserId are typed double; the unlocked-task list and keyword follow.
     */
    Observable<ArrayList<TaskEntity>> getNearbyTasks(double sessionId, double imUserId, List<UnLockedTaskEntity> list, String keyword);

    //分页获取解锁的任务
    Observable<CommonListEntity<UnLockedTaskEntity>> getUnlockedTaskPage(int id, int origin, String sort);

    void saveUnlockedTasks(List<UnLockedTaskEntity> list);

    void clearUnlockedTasks();

    void removeUnlockedTasks(List<UnLockedTaskEntity> list);
}
