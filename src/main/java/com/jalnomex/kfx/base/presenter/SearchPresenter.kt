/*
 * Serves the search screen: hot keys and the stored recent searches for each type, plus a paged
 * search. search stores the text and type and bumps searchId. requestPage captures these, and
 * shows its answer only if no newer search has started meanwhile, so a slow answer to an older
 * query cannot replace the current results. searchMore continues from lastPage.
 */
package com.jalnomex.kfx.base.presenter

import com.jalnomex.kfx.base.contract.SearchContract
import com.jalnomex.kfx.core.model.api.SearchModel
import com.jalnomex.kfx.core.model.entity.SearchEntity
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.withProgress
import javax.inject.Inject

/**
 * 搜索：热门搜索词、最近搜索（保存在本机）和分页的搜索结果
 *
 * search keeps the text and type it was given, so searchMore asks for the next page of the same
 * search.
 */
class SearchPresenter @Inject constructor(
    private val view: SearchContract.View,
    private val model: SearchModel
) : BasePresenter(), SearchContract.Presenter {

    private val pageSize = 20

    private var lastContent: String = ""
    private var lastType: String = "1"
    /**
     * Advances only when a page of the current search arrives.
     */
    private var lastPage = 1
    /**
     * Incremented by every search. A response whose captured id differs from it is dropped.
     */
    private var searchId = 0

    override fun getSearchRecord(withType: String) {
        model.getSearchRecords(withType)
            .applySchedulers()
            .bindView(view)
            .subscribe({ view.showSearchRecord(withType, it) }, QuietErrorHandler)
    }

    override fun deleteSearchRecord(searchEntity: SearchEntity) {
        // onNext does nothing here: an error reports false and completion reports true.
        model.deleteSearchRecord(searchEntity)
            .applySchedulers()
            .bindView(view)
            .subscribe({ }, { view.showDeleteSearchRecord(false, searchEntity) },
                { view.showDeleteSearchRecord(true, searchEntity) })
    }

    override fun getHotKey(withType: String) {
        model.getHotKeys(withType)
            .applySchedulers()
            .bindView(view)
            .subscribe({ view.showHotKey(withType, it) }, QuietErrorHandler)
    }

    override fun saveSearchRecord(content: String?, withType: String) {
        if (content.isNullOrBlank()) return
        // withType is not sent with the record. It selects which recent list is read again once
        // the save completes.
        model.saveSearchRecord(content)
            .applySchedulers()
            .bindView(view)
            .subscribe({ }, QuietErrorHandler, { getSearchRecord(withType) })
    }

    /** Empty text asks for nothing; otherwise the text is kept as a recent search. */
    override fun search(content: String?, withType: String, onProgressListener: OnProgressListener?) {
        if (content.isNullOrBlank()) return
        lastContent = content
        lastType = withType
        // Bumped before the request, so every page still in flight for the earlier search sees a
        // different id.
        searchId++
        saveSearchRecord(content, withType)
        requestPage(1, onProgressListener)
    }

    override fun searchMore() {
        // For example, after page 2 of the current search is shown, this asks for page 3.
        requestPage(lastPage + 1, null)
    }

    private fun requestPage(page: Int, onProgressListener: OnProgressListener?) {
        // Captured so the view receives the type the request was made with, even if search changes
        // lastType meanwhile.
        val type = lastType
        val id = searchId
        model.search(type, lastContent, page, pageSize)
            .applySchedulers()
            .bindView(view)
            .withProgress(onProgressListener)
            .subscribe({
                if (id == searchId) {
                    lastPage = page
                    view.showSearchResult(type, it)
                }
            }, {
                // An error is reported only for the current search; errors from an older one are
                // dropped like its results.
                if (id == searchId) view.showSearchResult(type, null, false, it)
            })
    }
}
