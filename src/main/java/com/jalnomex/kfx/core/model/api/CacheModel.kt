package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.RequestCacheEntity
import rx.Observable

/**
 * Local cache of request replies, keyed by url and parameters (the signing fields left out).
 * Entries older than ten hours are dropped.
 */
interface CacheModel {

    /**
     * 缓存请求结果, replacing any entry for the same url and parameters
     */
    fun cacheRequest(urlStr: String, paramMap: Map<String, String>, responseStr: String)

    /**
     * 清除过期缓存
     */
    fun clearOverTimeRequest()

    /**
     * 读取缓存; emits null when there is no entry
     */
    fun getCache(urlStr: String, paramMap: Map<String, String>): Observable<RequestCacheEntity>
}
