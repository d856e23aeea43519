/*
 * Group repository that combines CommunityApi network calls with a greenDAO cache of GroupEntity
 * rows. Network methods pass the response through handleHttpResult and, unlike
 * ArticleRepositoryImpl, never write the result to the cache. Cache reads emit an ArrayList and
 * fall back to an empty list on error. Cache writes log and swallow exceptions, so callers get no
 * failure signal.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.GroupStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.CommunityApi;
import com.jalnomex.kfx.core.util.LogUtils;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class GroupRepositoryImpl extends BaseRepository implements GroupStore {

    private CommunityApi groupApi;

    public GroupRepositoryImpl(AppDaoMaster.UpgradeOpenHelper helper, Retrofit retrofit) {
        super(helper, retrofit);
        groupApi = retrofit.create(CommunityApi.class);
    }

    @Override
    public rx.Observable<CommonListEntity<GroupEntity>> searchGroups(String group, String time, int groupId, int noticeMessage, String token) {
        // Forwards all five arguments unchanged, in the same order, to listHotCommunities.
        return groupApi.listHotCommunities(group, time, groupId, noticeMessage, token)
                .compose(RxTransformers.<CommonListEntity<GroupEntity>>handleHttpResult());
    }

    @Override
    public rx.Observable<CommonListEntity<GroupEntity>> searchAllGroups(String name, int page, int pageSize, String token) {
        // Passes null as the first listAllCommunities argument, so only the name filter, paging
        // and token are supplied.
        return groupApi.listAllCommunities(null, name, page, pageSize, token)
                .compose(RxTransformers.<CommonListEntity<GroupEntity>>handleHttpResult());
    }

    @Override
    public rx.Observable<ArrayList<GroupEntity>> getAllGroups() {
        // The map comes before onErrorReturn, so a failure in the query or in the ArrayList copy
        // both end in an empty ArrayList.
        return newSession(false).getGroupEntityDao().queryBuilder().rx().list()
                .map(ArrayListWrapFunc.getInstance())
                .onErrorReturn(EmptyGroupListFunc.getInstance());
    }

    @Override
    public void saveAllGroups(ArrayList<GroupEntity> entities) {
        try {
            // Inserts or replaces the whole list in one transaction; keys already present are
            // overwritten rather than duplicated.
            newSession(true).getGroupEntityDao().insertOrReplaceInTx(entities);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void deleteAllGroups(ArrayList<GroupEntity> entities) {
        try {
            // Removes only the listed entities by key, whereas clearGroups below empties the whole
            // table.
            newSession(true).getGroupEntityDao().deleteInTx(entities);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void clearGroups() {
        try {
            newSession(true).getGroupEntityDao().deleteAll();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public rx.Observable<CommonListEntity<GroupEntity>> getGroupList(String removeMemId) {
        // Unlike the search calls, no token is passed to getJoinedCommunities; the result is not
        // cached.
        return groupApi.getJoinedCommunities(removeMemId)
                .compose(RxTransformers.<CommonListEntity<GroupEntity>>handleHttpResult());
    }
}
