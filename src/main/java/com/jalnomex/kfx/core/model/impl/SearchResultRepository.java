/*
 * Keeps search history in the local greenDAO database. Reads return entries oldest first by
 * createTime, saves stamp missing times and then insert or replace, and removals delete the given
 * rows. Each call builds its own DAO session through getDao, on a readable or writable database.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.SearchHistoryApi;
import com.jalnomex.kfx.core.model.entity.param.SearchResult;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.gen.SearchResultDao;

import java.util.ArrayList;

import org.greenrobot.greendao.database.Database;

import retrofit2.Retrofit;
import rx.Observable;
import rx.functions.Func1;

public class SearchResultRepository extends BaseRepository implements SearchHistoryApi {

    public SearchResultRepository(AppDaoMaster.UpgradeOpenHelper dbHelper, Retrofit retrofit) {
        super(dbHelper, retrofit);
    }

    @Override
    public Observable<ArrayList<SearchResult>> getSearchHistory() {
        return getDao(false)
                .queryBuilder()
                .orderAsc(SearchResultDao.Properties.createTime)
                .rx()
                .list()
                .map(ListToArrayListFunc.instance());
    }

    @Override
    public Observable<Void> saveSearchHistory(SearchResult... results) {
        for (SearchResult result : results) {
            // A createTime of 0 counts as unset and gets the current time, so the ascending order
            // in getSearchHistory puts newly saved entries last. Entries that already have a time
            // keep it. This stamping happens when the method is called, before the returned
            // observable is subscribed.
            if (result.getCreateTime() == 0) {
                result.setCreateTime(System.currentTimeMillis());
            }
        }
        return getDao(true)
                .rx()
                .insertOrReplaceInTx(results)
                .map(new Func1<Object[], Void>() {
                    @Override
                    public Void call(Object[] objects) {
                        return null;
                    }
                });
    }

    @Override
    public Observable<Void> removeSearchHistory(SearchResult... results) {
        return getDao(true).rx().deleteInTx(results);
    }

    /**
     * writable selects getWritableDb or getReadableDb. A new session is created on every call, so
     * no entity cache is shared between calls.
     */
    private SearchResultDao getDao(boolean writable) {
        Database database = writable ? daoMaster.getWritableDb() : daoMaster.getReadableDb();
        return new AppDaoMaster(database).createSession().getSearchResultDao();
    }
}
