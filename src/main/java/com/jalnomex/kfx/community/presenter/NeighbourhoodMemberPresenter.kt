/*
 * Lists a neighbourhood's members page by page and removes a member. Each request goes through the
 * RxUtils io/main, view-binding and progress chain, and its result goes to the single contract
 * view.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.NeighbourhoodMemberContract
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import javax.inject.Inject

/**
 * 小区成员 presenter
 */
class NeighbourhoodMemberPresenter @Inject constructor(
        private val view: NeighbourhoodMemberContract.View,
        private val model: NeighbourhoodModel
) : BasePresenter(), NeighbourhoodMemberContract.Presenter {

    override fun getNeighbourhoodMemberList(neighbourhoodId: String, page: Int, pageSize: Int, onProgressListener: OnProgressListener?) {
        // On failure the two flags are opposites: page 1 gives (true, false) and any later page
        // gives (false, true).
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.getNeighborhoodMainMemberList(neighbourhoodId, page, pageSize)), view), onProgressListener)
                .subscribe({ view.getNeighbourhoodMemberListSuccess(it) },
                        { view.getNeighbourhoodMemberListFail(page == 1, page != 1, it) })
    }

    override fun deleteMember(neighbourhoodId: String, userId: String, onProgressListener: OnProgressListener?) {
        // A failed removal goes to deleteMnmberFail with the error.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.deleteMember(neighbourhoodId, userId)), view), onProgressListener)
                .subscribe({ view.deleteMemberSuccess(it) }, { view.deleteMnmberFail(it) })
    }
}
