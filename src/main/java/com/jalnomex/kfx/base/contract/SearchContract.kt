/*
 * Contract for a search screen: the presenter loads and deletes search history, fetches hot keys,
 * saves queries and runs paged searches, and each view callback carries a type string with its
 * data.
 */
package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SearchEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface SearchContract {

    interface Presenter {

        fun getSearchRecord(withType: String)

        fun deleteSearchRecord(searchEntity: SearchEntity)

        fun getHotKey(withType:String)

        fun saveSearchRecord(content: String?, withType: String)

        fun search(
            content: String?,
            withType: String,
            onProgressListener: OnProgressListener? = null
        )

        /**
         * Takes no query or type, so it can only continue from state kept by an earlier search
         * call.
         */
        fun searchMore()
    }

    interface View {


        fun showSearchRecord(type: String, list: List<SearchEntity>)

        fun showDeleteSearchRecord(isSuccess: Boolean, searchEntity: SearchEntity)

        fun showHotKey(type: String, list: List<SearchEntity>)

        /**
         * Defaults mark the result as successful with no error, so failure is reported only by
         * passing isSuccess and throwable explicitly.
         */
        fun showSearchResult(
            type: String,
            commonListEntity: CommonListEntity<*>?,
            isSuccess: Boolean = true,
            throwable: Throwable? = null
        )

    }
}
