/*
 * Fetches the current user's neighbours and hands the result to the selector view. Success and
 * failure both end in showMyNeighboursList, and a failure passes null data, a false flag and the
 * error.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.NeighboursSelectorContract
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.ioToMain
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.showProgress
import javax.inject.Inject

class NeighboursSelectorPresenter @Inject constructor(val view: NeighboursSelectorContract.View, private val model: NeighbourhoodModel) : BasePresenter(), NeighboursSelectorContract.Presenter {
    override fun getMyNeighboursList(listener: OnProgressListener?) {
        // The token is read on every call, so each request uses whichever session is stored at
        // that moment.
        val token = UserInfoSpUtil.getCurrentToken()
        // The request goes through ioToMain, bindView(view) and showProgress(listener) before it
        // is subscribed, so the progress listener may be null.
        model.getMyNeighbours(token).ioToMain().bindView(view).showProgress(listener).subscribe({ data ->
            view.showMyNeighboursList(data)
        }, { ex ->
            view.showMyNeighboursList(null, false, ex)
        })
    }
}
