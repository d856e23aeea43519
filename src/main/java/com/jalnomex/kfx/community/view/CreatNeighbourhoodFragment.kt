/*
 * Decides which step of creating a neighbourhood to show. The view is a bare EmptyLayout, kept in
 * statusLayout so initData can hand it to the presenter's conditions query. The status in the
 * answer then replaces this fragment with the auditing, refused or passed page, or with the
 * AppendInfoFragment form for any other status. Committing the form puts the filled-in info into
 * the arguments of GrandMasterTestFragment and replaces to that page.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jalnomex.kfx.community.contract.CreatNeighbourHoodContract
import com.jalnomex.kfx.community.contract.DaggerSubscriptionComponent
import com.jalnomex.kfx.community.contract.creatNeighbourHoodViewModel
import com.jalnomex.kfx.community.presenter.CreatNeighbourHoodPresenter
import com.jalnomex.kfx.community.view.fragment.AppendInfoFragment
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.model.entity.CanCreatNeighbourEntity
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.fragment.BaseFragment
import com.jalnomex.kfx.core.widget.EmptyLayout

/**
 * 申请创建邻里: asks where the user's application stands and shows the auditing or refused page,
 * or the form; the form goes on to the confirmation (GrandMasterTestFragment).
 */
class CreatNeighbourhoodFragment : BaseFragment(), CreatNeighbourHoodContract.CanCreatNeighbourView {

    /**
     * The view model registers this fragment as the view that receives getConditionsSuccess and
     * getConditionsFail.
     */
    val presenter: CreatNeighbourHoodPresenter by lazy {
        DaggerSubscriptionComponent
                .builder()
                .setRepositoryModule(NeighbourhoodModelModule(baseActivity))
                .setModule(creatNeighbourHoodViewModel { viewCanCreatNeighbour { this@CreatNeighbourhoodFragment } })
                .build().presenter
    }

    private var statusLayout: EmptyLayout? = null

    /**
     * The whole view is one EmptyLayout filling its parent, which the presenter is given for
     * showing the query's status.
     */
    override fun getView(inflater: LayoutInflater?, container: ViewGroup?): View =
            EmptyLayout(baseActivity).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                statusLayout = this
            }

    override fun initViews(view: View?) {
    }

    override fun initData() {
        super.initData()
        // If no layout has been made yet, no query is sent.
        statusLayout?.let { presenter.getConditions(it) }
    }

    override fun getConditionsSuccess(entity: CanCreatNeighbourEntity) {
        // status: "1" the application is being audited, "3" it was refused, "2" it passed.
        baseActivity.replaceFragment(when (entity.status) {
            "1" -> CreatNeighbourhoodAuditing()
            "3" -> CreatNeighbourhoodUnpass()
            "2" -> creatNeighbourhoodSuccessFragment()
            else -> AppendInfoFragment().apply {
                // Reached for any status other than "1", "2" or "3", so an unknown or missing
                // status leads to the form.
                appendType = AppendInfoFragment.APPEND_TYPE_CREATE_NEIGHBOR
                commitAction = {
                    val info = this
                    baseActivity.replaceFragment(GrandMasterTestFragment().apply {
                        // The info travels as a Parcelable under AppendInfo's class name.
                        arguments = Bundle().apply { putParcelable(AppendInfo::class.java.name, info) }
                    })
                }
            }
        })
    }

    override fun getConditionsFail(throwable: Throwable) {
        toast(throwable.message)
    }
}
