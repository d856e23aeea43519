/*
 * Loads the current user's friend list for the address book view, optionally showing a cached copy
 * first and then fetching from the server. Server responses are cached under the same key and
 * params used for the local read. Both paths then pass through funMapDataFromServer, which pairs
 * the list with the SparseIntArray from PinyinSortUtils.sortAndIndex. Results reach the view after
 * applySchedulers and are bound to the view's lifecycle.
 */
package com.jalnomex.kfx.community.presenter

import android.util.SparseIntArray
import com.jalnomex.kfx.community.contract.AddressBookPresenterContract
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.api.CacheModel
import com.jalnomex.kfx.core.model.api.FriendModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.PinyinSortUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindLifecycle
import com.jalnomex.kfx.core.util.execute
import com.jalnomex.kfx.core.util.getJsonStr
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.trans2CommonListEntity
import rx.Observable
import rx.functions.Func1
import javax.inject.Inject

class AddressBookPresenter
@Inject
constructor(private val view: AddressBookPresenterContract.View,
            private val friendModel: FriendModel,
            private val cacheModel: CacheModel) :
        BasePresenter(),
        AddressBookPresenterContract.Presenter {

    // Returns a two-element array with the entity at index 0 and the SparseIntArray at index 1;
    // callers cast by position, so this order must stay fixed.
    val funMapDataFromServer: (CommonListEntity<PersonInfoEntity>) -> Array<Any?> = { personInfoEntityCommonListEntity: CommonListEntity<PersonInfoEntity> ->
        arrayOf<Any?>(personInfoEntityCommonListEntity, insertTitleEntity(personInfoEntityCommonListEntity.list))
    }

    override fun getMyFriendList(loadLocalData: Boolean, listener: OnProgressListener?) {

        val params = mapOf("token" to UserInfoSpUtil.getCurrentToken())

        // The cached read and the network request start independently, so showLocalUserList and
        // showUserList may arrive in either order.
        if (loadLocalData) {
            cacheModel.getCache("community/listGoodfriend", params)
                    .map { funMapDataFromServer(it.trans2CommonListEntity(Array<PersonInfoEntity>::class.java)) }
                    .applySchedulers()
                    .bindLifecycle(view)
                    .execute { view.showLocalUserList((it!![0] as CommonListEntity<PersonInfoEntity>).list, it[1] as SparseIntArray) }
        }

        // doOnNext writes the response JSON to the cache before map runs, so the cached copy holds
        // no title rows.
        friendModel.getFriendList(1, 20, UserInfoSpUtil.getCurrentToken())
                .doOnNext { t -> cacheModel.cacheRequest("community/listGoodfriend", params, t.getJsonStr()) }
                .map(funMapDataFromServer)
                .applySchedulers()
                .bindLifecycle(view)
                .execute(listener, { view.showUserList(it!![0] as CommonListEntity<PersonInfoEntity>, it[1] as SparseIntArray) })
                { throwable -> view.showUserListFailed(1, true, false, throwable) }
    }

    // Drops existing title rows from the list and rebuilds the title index.
    fun reDealPersonInfoList(list: MutableList<PersonInfoEntity>?): Observable<SparseIntArray> = Observable.just(list)
            .map {
                // A null list yields an empty SparseIntArray and changes nothing.
                if (list == null) return@map SparseIntArray()

                // Titles are collected first and then removed in one removeAll call, so the list
                // is never changed while being read. Rebuilding from the remaining entries keeps
                // title rows from doubling, e.g. [A-title, Ann, B-title, Bob] becomes [Ann, Bob]
                // before reindexing.
                val titles = list.indices.map { list[it] }
                        .filter { it.isTitle }
                list.removeAll(titles)

                insertTitleEntity(list)
            }
            .applySchedulers()

    private fun insertTitleEntity(data: List<PersonInfoEntity>): SparseIntArray {
        return PinyinSortUtils.sortAndIndex(data, NickNameMapper(), TitleEntityMapper())
    }

    private class NickNameMapper : Func1<PersonInfoEntity, String> {
        override fun call(personInfoEntity: PersonInfoEntity): String {
            // Falls back from nickName to userName to an empty string, so every entry gets a
            // non-null key.
            return personInfoEntity.nickName ?: personInfoEntity.userName ?: ""
        }
    }

    private class TitleEntityMapper : Func1<String, PersonInfoEntity> {
        /**
         * Builds a header row with isTitle set, which is the flag reDealPersonInfoList filters on.
         */
        override fun call(s: String): PersonInfoEntity {
            val entity = PersonInfoEntity()
            entity.itemTitle = s
            entity.isTitle = true
            return entity
        }
    }
}
