/*
 * Loads a referrer code and a referrer URL from the injected model, passing each stream through
 * applySchedulers and bindView(view) before subscribing, and reports values or errors back to the
 * view through separate callbacks.
 */
package com.jalnomex.kfx.base.presenter

import com.jalnomex.kfx.base.contract.InviteFriendContract
import com.jalnomex.kfx.core.model.api.InviteFriendModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindView
import javax.inject.Inject

class InviteFriendPresenter @Inject constructor(private val view: InviteFriendContract.View, private val model: InviteFriendModel) : BasePresenter(), InviteFriendContract.Presenter {

    /**
     * Each emitted value goes to getReferrerCode; an error goes to getReferrerCodeFail instead.
     */
    override fun loadReferrerCode() {
        model.referrerCode
            .applySchedulers()
            .bindView(view)
            .subscribe({ view.getReferrerCode(it) }, { view.getReferrerCodeFail(it) })
    }

    /**
     * Same pipeline as loadReferrerCode, but routed to the URL success and failure callbacks.
     */
    override fun loadReferrerUrl() {
        model.referrerUrl
            .applySchedulers()
            .bindView(view)
            .subscribe({ view.getReferrerUrl(it) }, { view.getReferrerUrlFail(it) })
    }

}
