/*
 * Draws on three sources: user search through FriendApi, hot keys and typed search through
 * SearchService, and stored recent searches through a SearchResultRepository built on the base
 * class's daoMaster. Nothing here calls applySchedulers, so the subscriber chooses the threads.
 * Saving a term first removes stored records with the same title and then inserts a new one.
 * Reading history reverses the stored order and labels each record with the requested type.
 */
package com.jalnomex.kfx.core.model.impl

import android.content.Context
import com.google.gson.Gson
import com.jalnomex.kfx.core.model.api.SearchHistoryApi
import com.jalnomex.kfx.core.model.api.SearchModel
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.entity.SearchEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.model.entity.param.SearchResult
import com.jalnomex.kfx.core.model.network.api.FriendApi
import com.jalnomex.kfx.core.model.network.api.SearchService
import com.jalnomex.kfx.core.util.handleResult
import rx.Observable

/**
 * 搜索用户 over FriendApi.searchFriends, the search page over SearchService, and the recent
 * searches in the user's database (SearchResultRepository); the caller chooses the threads.
 */
class SearchModelImpl(context: Context) : BaseRepository(context), SearchModel {

    private val service: FriendApi = retrofit.create(FriendApi::class.java)

    private val searchService: SearchService = retrofit.create(SearchService::class.java)

    private val history: SearchHistoryApi = SearchResultRepository(daoMaster, retrofit)

    override fun searchUser(mobileOrUserName: String, token: String): Observable<PersonInfoEntity> =
        service.searchFriends(mobileOrUserName, token).handleResult()

    override fun getHotKeys(type: String): Observable<List<SearchEntity>> =
        searchService.getHotKeys(type).handleResult()

    override fun search(type: String, content: String, page: Int, pageSize: Int): Observable<CommonListEntity<*>> =
        searchService.search(type, content, page, pageSize).handleResult().map { json ->
            val gson = Gson()
            // The type selects the item class: "1" is TaskEntityV2, "2" UserEntity, "3"
            // ActivityEntity, and any other value NeighboursEntity. The caller gets
            // CommonListEntity<*> and must cast by the same type.
            when (type) {
                "1" -> CommonListEntity.parseFromJson(gson, json, Array<TaskEntityV2>::class.java)
                "2" -> CommonListEntity.parseFromJson(gson, json, Array<UserEntity>::class.java)
                "3" -> CommonListEntity.parseFromJson(gson, json, Array<ActivityEntity>::class.java)
                else -> CommonListEntity.parseFromJson(gson, json, Array<NeighboursEntity>::class.java)
            }
        }

    /**
     * The stored list is reversed, and each record becomes a SearchEntity tagged with the type
     * passed in, not a stored one.
     */
    override fun getSearchRecords(type: String): Observable<List<SearchEntity>> =
        history.searchHistory.map { records ->
            records.reversed().map { SearchEntity(it.id, it.title, type) }
        }

    /**
     * Removal runs before the save, so a repeated term ends up as one fresh record. With no
     * matches, removeSearchHistory receives an empty vararg.
     */
    override fun saveSearchRecord(content: String): Observable<Void> =
        history.searchHistory.flatMap { records ->
            val same = records.filter { it.title == content }.toTypedArray()
            history.removeSearchHistory(*same)
        }.flatMap {
            history.saveSearchHistory(SearchResult(null, content, 0))
        }

    /**
     * Deletion rebuilds a SearchResult from the entity's id and content, with 0 as the third
     * field, as in saveSearchRecord.
     */
    override fun deleteSearchRecord(entity: SearchEntity): Observable<Void> =
        history.removeSearchHistory(SearchResult(entity.id, entity.content, 0))
}
