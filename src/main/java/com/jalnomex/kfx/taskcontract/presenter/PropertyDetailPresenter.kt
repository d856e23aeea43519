/*
 * Loads pages of property detail entries for the stored user token and hands them to the view,
 * merging each new page with the entries already shown. Refresh and load-more both go through
 * getTaskList. It fetches a page and runs ListSectionUpdater on it, which replaces the page's list
 * with a combined list that includes title entries. The result then reaches the view on the main
 * thread until the view is destroyed, and failures are reported with the page number that was
 * requested.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.PropertyDetailEntity
import com.jalnomex.kfx.core.model.api.AssetOverviewApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.PinyinSortUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.loading.RxTransformers
import com.jalnomex.kfx.taskcontract.contract.PropertyDetailContract
import javax.inject.Inject

class PropertyDetailPresenter @Inject
constructor(private val view: PropertyDetailContract.View, private val model: AssetOverviewApi) : BasePresenter(), PropertyDetailContract.Presenter {

    // Starts over from page 1 with no old entries, so the list shown afterwards is built from the
    // fetched page alone.
    override fun refreshAssetsList(loadLocalData: Boolean, pageSize: Int) {
        getTaskList(null, loadLocalData, 1, pageSize)
    }

    // Passing oldData lets the updater combine the entries already shown with the requested page
    // instead of replacing them.
    override fun loadMoreAssetsList(oldData: List<PropertyDetailEntity>, page: Int, pageSize: Int) {
        getTaskList(oldData, false, page, pageSize)
    }

    private fun getTaskList(oldData: List<PropertyDetailEntity>?,
                            loadLocalData: Boolean, page: Int, pageSize: Int) {
        // The token is read on every request, so each page uses whatever token is stored at that
        // moment.
        val token = UserInfoSpUtil.getCurrentToken()
        model.getPropertyDetailPage(page, pageSize, token)
                .doOnNext(ListSectionUpdater(oldData))
                .compose(RxTransformers.ioMain())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(object : rx.Subscriber<CommonListEntity<PropertyDetailEntity>>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        // The second argument is true only when page is 1, and the third is false
                        // only when page is 20.
                        view.showAssetsListFail(page, page == 1, page != 20, e)
                    }

                    override fun onNext(entityCommonListEntity: CommonListEntity<PropertyDetailEntity>) {
                        view.showAssetsList(entityCommonListEntity)
                    }
                })
    }

    // Puts the loaded page together with the old entries and inserts title entries
    private class ListSectionUpdater
    : rx.functions.Action1<CommonListEntity<PropertyDetailEntity>> {
        // oldData is null on refresh; a non-null value must be an ArrayList, because updateList
        // casts it to one.
        constructor(oldData: List<PropertyDetailEntity>?) {
            this.oldData = oldData
        }

        fun updateList(data: CommonListEntity<PropertyDetailEntity>) {
            // Overwrites data.list in place, so the same CommonListEntity emitted downstream
            // carries the combined list. The callbacks give the utility each entry's title, its
            // create date, whether it is already a title entry, and a way to build a title entry
            // from a title string.
            data.list = PinyinSortUtils.insertDateHeaders(oldData as ArrayList<PropertyDetailEntity>?,
                    data.list, ListSectionUpdater.TitleMapper, ListSectionUpdater.TimeMapper(),
                    ListSectionUpdater.IsTitleFilter(), ListSectionUpdater.TitleFactory())
        }

        private object TitleMapper : rx.functions.Func1<PropertyDetailEntity, String> {
            override fun call(entity: PropertyDetailEntity): String? {
                return entity.getItemTitle()
            }
        }

        private class TimeMapper() : rx.functions.Func1<PropertyDetailEntity, String> {
            override fun call(entity: PropertyDetailEntity): String? {
                return entity.getCreateDate()
            }
        }

        private class IsTitleFilter() : rx.functions.Func1<PropertyDetailEntity, Boolean> {
            override fun call(entity: PropertyDetailEntity): Boolean {
                return entity.getIsTitle()
            }
        }

        private class TitleFactory() : rx.functions.Func1<String, PropertyDetailEntity> {
            override fun call(title: String?): PropertyDetailEntity {
                val entity = PropertyDetailEntity()
                // Setting the flag lets IsTitleFilter recognise entries built here as title
                // entries.
                entity.setIsTitle(true)
                entity.setItemTitle(title)
                return entity
            }
        }

        override fun call(data: CommonListEntity<PropertyDetailEntity>) {
            updateList(data)
        }

        // Each getTaskList call builds its own updater, so this list belongs to that single
        // request.
        val oldData: List<PropertyDetailEntity>?
    }
}
