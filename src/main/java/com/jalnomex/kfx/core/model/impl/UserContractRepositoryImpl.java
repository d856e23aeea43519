/*
 * Contract repository that pairs GroupChatApi network calls with a greenDAO cache of
 * UserContractEntity rows. Page and search calls only fetch and pass the response through
 * handleHttpResult, so nothing is cached automatically. saveContract flattens the entity into a
 * string map, posts it and writes the returned id back into the same entity. Cache writes log and
 * swallow exceptions, and the cached read falls back to an empty list.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.UserContractStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.GroupChatApi;
import com.jalnomex.kfx.core.util.JsonMapUtils;
import com.jalnomex.kfx.core.util.LogUtils;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class UserContractRepositoryImpl extends BaseRepository implements UserContractStore {

    private GroupChatApi userContractApi;

    public UserContractRepositoryImpl(AppDaoMaster.UpgradeOpenHelper helper, Retrofit retrofit) {
        super(helper, retrofit);
        userContractApi = retrofit.create(GroupChatApi.class);
    }

    @Override
    public rx.Observable<CommonListEntity<UserContractEntity>> getContractPage(String userId, String keyword, int pageNum, int pageSize, String token) {
        // Arguments pass straight to listMyContracts in order; the page is not stored locally.
        return userContractApi.listMyContracts(userId, keyword, pageNum, pageSize, token)
                .compose(RxTransformers.<CommonListEntity<UserContractEntity>>handleHttpResult());
    }

    @Override
    public rx.Observable<List<UserContractEntity>> getAllContracts() {
        // Emits all cached rows once; any query error becomes an empty ArrayList through
        // EmptyContractListFunc.
        return newSession(false).getUserContractEntityDao().queryBuilder().rx().list()
                .onErrorReturn(EmptyContractListFunc.getInstance());
    }

    @Override
    public void saveAllContracts(List<UserContractEntity> contracts) {
        try {
            // One transaction; rows with the same key are replaced rather than duplicated.
            newSession(true).getUserContractEntityDao().insertOrReplaceInTx(contracts);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void deleteAllContracts(List<UserContractEntity> contracts) {
        try {
            // Deletes only these entities by key; clearContracts below empties the whole table.
            newSession(true).getUserContractEntityDao().deleteInTx(contracts);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void clearContracts() {
        try {
            newSession(true).getUserContractEntityDao().deleteAll();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public rx.Observable<CommonListEntity<UserContractEntity>> searchContracts(String communityId, String state, int pageNum, int pageSize, String token) {
        // Fetches one page of a community's contracts filtered by the state argument; the results
        // are not cached.
        return userContractApi.listContractOfCommunity(communityId, state, pageNum, pageSize, token)
                .compose(RxTransformers.<CommonListEntity<UserContractEntity>>handleHttpResult());
    }

    @Override
    public rx.Observable<UserContractEntity> saveContract(final UserContractEntity entity, String userId) {
        // The map is built before the request Observable exists, so it reflects the entity at call
        // time, not at subscription.
        Map<String, String> map = JsonMapUtils.toMap(entity);
        // SetContractIdFunc changes the id on the same entity instance the caller passed and emits
        // that instance again.
        return userContractApi.addContract(map, userId)
                .compose(RxTransformers.<JsonObject>handleHttpResult())
                .map(SetContractIdFunc.create(entity));
    }

    @Override
    public rx.Observable<Void> deleteContract(UserContractEntity entity, String userId) {
        // Not implemented: always returns null.
        return null;
    }
}
