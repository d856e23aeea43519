/*
 * Drives the search screen along two paths. A remote lookup sends the text with the current token
 * and reports success, no such user or failure to the view. A local search filters a supplied
 * person list through SearchPersonsFunc and cancels any earlier unfinished local search before
 * starting.
 */
package com.jalnomex.kfx.community.presenter

import android.text.TextUtils
import com.jalnomex.kfx.community.contract.SearchContract
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.api.SearchModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import rx.Observable
import rx.Subscription
import javax.inject.Inject

class SearchPresenter @Inject constructor(private val view: SearchContract.View, private val searchModel: SearchModel) : BasePresenter(), SearchContract.Presenter {

    /**
     * Holds the pending local search; it is null when none is running and is cleared once results
     * arrive.
     */
    private var subscribe: Subscription? = null

    override fun searchUser(searchContent: String, listener: OnProgressListener) {
        val accessToken = UserInfoSpUtil.getCurrentToken()
        RxUtils.subscribe(RxUtils.applyLoading(RxUtils.applySchedulers(searchModel.searchUser(searchContent, accessToken)), view), listener, { result ->
            if (result != null && !TextUtils.isEmpty(result.userId)) {
                view.searchUserSuccess(result)
            } else {
                view.noExistUser()
            }
        }, {
            view.searchUserFailed(it)
        })
    }

    override fun searchUser(searchContent: String, personInfoEntities: List<PersonInfoEntity>) {
        // 取消上一次未完成的搜索
        if (null != subscribe) subscribe!!.unsubscribe()
        // Wraps the text in a single-item Observable, maps it through the filter, then applies
        // schedulers and the loading indicator.
        subscribe = RxUtils.applyLoading(RxUtils.applySchedulers<ArrayList<PersonInfoEntity>>(Observable.just(searchContent).map(SearchPersonsFunc(searchContent, personInfoEntities))), view)
                .subscribe({
                    subscribe = null
                    if (it != null && it.isNotEmpty()) {
                        // Copies the results into a fresh list before handing them to the view.
                        val entities = arrayListOf<PersonInfoEntity>()
                        entities.addAll(it)
                        view.searchUsersSuccess(entities)
                    } else {
                        view.noExistUser()
                    }
                }, {
                    // A filtering error is shown as no user, the same as an empty result.
                    view.noExistUser()
                })
    }
}
