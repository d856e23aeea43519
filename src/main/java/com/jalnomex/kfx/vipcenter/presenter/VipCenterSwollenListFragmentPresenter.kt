/*
 * Loads one page of deposit records from VipSwollenApi, with optional type and date filters. It
 * passes the page to the view, or the error to getListDepositFail.
 */
package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.vipcenter.api.VipSwollenApi
import com.jalnomex.kfx.vipcenter.component.VipCenterSwollenContract
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import javax.inject.Inject

/**
 * 押金记录列表，每页 size 条
 */
class VipCenterSwollenListFragmentPresenter @Inject constructor(
        private val view: VipCenterSwollenContract.View,
        private val model: VipSwollenApi) : BasePresenter(), VipCenterSwollenContract.Presenter {

    override fun loadList(page: Int, size: Int, type: String?, date: String?, listener: OnProgressListener?) {
        // The flag page == 1 tells the view whether the first page failed: page 1 gives true, page
        // 3 gives false. The third argument passed here is always true.
        model.listVipSwollen(page, size, type, date)
                .bindView(view)
                .withProgress(listener)
                .subscribe({ view.getListDeposit(it) }, { view.getListDepositFail(it, page == 1, true) })
    }
}
