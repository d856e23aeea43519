/*
 * Serves unlocked-task data from TaskApi through two requests, both composed with
 * handleHttpResult. One fetches a page whose JSON is parsed by UnlockedTaskListFunc. The other
 * sends a location together with the ids of the given unlocked tasks and returns the tasks the
 * server lists.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.UnlockedTaskApi;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.TaskEntity;
import com.jalnomex.kfx.core.model.entity.UnLockedTaskEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.TaskApi;
import com.jalnomex.kfx.core.util.StringUtils;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;

public class UnlockedTaskRepository extends BaseRepository implements UnlockedTaskApi {
    private TaskApi api;

    public UnlockedTaskRepository(AppDaoMaster.UpgradeOpenHelper dbHelper, Retrofit retrofit) {
        super(dbHelper, retrofit);
        api = retrofit.create(TaskApi.class);
    }

    @Override
    public Observable<CommonListEntity<UnLockedTaskEntity>> getUnlockedTaskPage(int pageNum, int pageSize, String token) {
        // The raw JsonObject is kept through handleHttpResult so the mapping step can read
        // unlockCard alongside the list.
        return api
                .getUnlockTaskList(pageNum, pageSize, token)
                .compose(RxTransformers.<JsonObject>handleHttpResult())
                .map(UnlockedTaskListFunc.instance());
    }

    @Override
    public Observable<List<UnLockedTaskEntity>> getUnlockedTasks() {
        return null;
    }

    @Override
    public void saveUnlockedTasks(List<UnLockedTaskEntity> tasks) {
    }

    @Override
    public void removeUnlockedTasks(List<UnLockedTaskEntity> tasks) {
    }

    @Override
    public void clearUnlockedTasks() {
    }

    @Override
    public Observable<ArrayList<TaskEntity>> getNearbyTasks(double longitude, double latitude, List<UnLockedTaskEntity> unlockedTaskList, String token) {
        // Each id is turned into a string by UnlockedTaskIdFunc and the strings are joined by
        // StringUtils.joinList, which chooses the separator. The joined string is sent as one
        // parameter with longitude and latitude.
        String taskIds = StringUtils.joinList(unlockedTaskList, UnlockedTaskIdFunc.instance());
        return api
                .unlockTask(longitude, latitude, taskIds, token)
                .compose(RxTransformers.<ArrayList<TaskEntity>>handleHttpResult());
    }
}
