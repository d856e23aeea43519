package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.entity.SearchEntity
import rx.Observable

interface SearchModel {
    /**
     * 按手机号或昵称查找用户; a user without a userId means no match
     */
    fun searchUser(mobileOrUserName: String, token: String): Observable<PersonInfoEntity>

    /**
     * 热门搜索词 of a search type ("1" tasks, "2" users, "3" activities, "4" neighbourhoods)
     */
    fun getHotKeys(type: String): Observable<List<SearchEntity>>

    /**
     * 搜索: a page of TaskEntityV2 ("1"), UserEntity ("2"), ActivityEntity ("3") or
     * NeighboursEntity ("4") matching content
     */
    fun search(type: String, content: String, page: Int, pageSize: Int): Observable<CommonListEntity<*>>

    /**
     * 最近搜索, newest first, kept on the phone; each entry is given the type asked for
     */
    fun getSearchRecords(type: String): Observable<List<SearchEntity>>

    /**
     * Keeps a search as the newest recent search; an earlier entry with the same content is replaced
     */
    fun saveSearchRecord(content: String): Observable<Void>

    fun deleteSearchRecord(entity: SearchEntity): Observable<Void>
}
