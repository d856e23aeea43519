/*
 * Stores and retrieves HTTP response strings in a greenDAO table, keyed by URL plus a JSON form of
 * the request parameters. cacheRequest and getCache both build that key with getParamsStrByMap, so
 * the per-request fields it drops are ignored when matching. Writes and cleanup run as rx queries
 * whose result lists go to the two nested Action1 callbacks, which do the deleting and inserting.
 * clearOverTimeRequest is started on every write and on every emitted read.
 */
package com.jalnomex.kfx.core.model.impl

import android.content.Context
import com.jalnomex.kfx.core.model.api.CacheModel
import com.jalnomex.kfx.core.model.entity.RequestCacheEntity
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.gen.RequestCacheEntityDao
import com.google.gson.Gson
import rx.Observable
import rx.functions.Action1
import java.util.HashMap

class CacheModelImpl(context: Context) : CacheModel, BaseRepository(context) {

    /**
     * Built on first access from the inherited daoMaster's writable database. Each method then
     * opens a fresh session from it.
     */
    val dao: AppDaoMaster by lazy {
        AppDaoMaster(daoMaster.writableDb)
    }

    override fun cacheRequest(
        urlStr: String,
        paramMap: Map<String, String>,
        responseStr: String
    ) {
        val paramsStr = getParamsStrByMap(paramMap)
        // The stale-entry sweep starts before the lookup. CacheInsertCallback then deletes any
        // rows already matching this url and params and inserts one new row, so a key normally
        // holds a single row.
        clearOverTimeRequest()
        val cacheDao = dao.createSession().requestCacheEntityDao
        cacheDao.queryBuilder()
            .where(RequestCacheEntityDao.Properties.url.eq(urlStr),
                RequestCacheEntityDao.Properties.params.eq(paramsStr))
            .rx()
            .list()
            .subscribe(
                CacheInsertCallback(
                    cacheDao, urlStr, paramsStr, responseStr
                )
            )
    }

    override fun clearOverTimeRequest() {
        // 1000*60*60*10 = 36,000,000 ms, so the cutoff is ten hours before now. Rows whose time is
        // below it, or whose apiVersion is anything other than "4", are deleted by
        // CacheClearCallback.
        val tenHoursAgo = System.currentTimeMillis() - 1000 * 60 * 60 * 10
        val timedOutConditions = RequestCacheEntityDao.Properties.time.lt(tenHoursAgo)
        val oldVersionCondition = RequestCacheEntityDao.Properties.apiVersion.notEq("4")
        val cacheDao = dao.createSession().requestCacheEntityDao
        cacheDao.queryBuilder()
            .whereOr(timedOutConditions, oldVersionCondition)
            .rx()
            .list()
            .subscribe(CacheClearCallback(cacheDao))
    }

    override fun getCache(
        urlStr: String,
        paramMap: Map<String, String>
    ): Observable<RequestCacheEntity> {
        val paramsStr = getParamsStrByMap(paramMap)
        val query = dao.createSession().requestCacheEntityDao.queryBuilder()
            .where(RequestCacheEntityDao.Properties.url.eq(urlStr),
                RequestCacheEntityDao.Properties.params.eq(paramsStr))
            .rx()
            .unique()
        // The sweep runs each time the lookup emits, and nothing is queried until the caller
        // subscribes.
        return query.doOnNext {
            clearOverTimeRequest()
        }
    }

    /**
     * 将map转换成string
     * 去除timestamp、sign、apiVersion、deviceType字段
     */
    private fun getParamsStrByMap(map: Map<String, String>): String {
        val gson = Gson()
        // Works on a copy, so the caller's map is not modified. For example, {id=5, sign=x,
        // timestamp=1} serializes to {"id":"5"}.
        val finalMap = HashMap<String, String>()
        finalMap.putAll(map)
        finalMap.run {
            remove("timestamp")
            remove("sign")
            remove("apiVersion")
            remove("deviceType")
        }
        return gson.toJson(finalMap)
    }

    class CacheInsertCallback(
        private val cacheDao: RequestCacheEntityDao,
        private val urlStr: String,
        private val paramsStr: String,
        private val responseStr: String
    ) : Action1<List<RequestCacheEntity>> {
        override fun call(t: List<RequestCacheEntity>) {
            replaceEntries(t)
        }

        private fun replaceEntries(entries: List<RequestCacheEntity>) {
            // Deletion is skipped when the list is empty.
            if (entries.isNotEmpty()) {
                cacheDao.deleteInTx(entries)
            }
            val newEntry = RequestCacheEntity().apply {
                url = urlStr
                params = paramsStr
                response = responseStr
            }
            cacheDao.insertInTx(newEntry)
        }
    }

    class CacheClearCallback(
        private val cacheDao: RequestCacheEntityDao
    ) : Action1<List<RequestCacheEntity>> {
        override fun call(t: List<RequestCacheEntity>) {
            deleteEntries(t)
        }

        private fun deleteEntries(entries: List<RequestCacheEntity>) {
            if (entries.isNotEmpty()) {
                cacheDao.deleteInTx(entries)
            }
        }
    }
}
