/*
 * Shows one applicant's request to join a neighbourhood and lets the owner pass or reject it.
 * onCreate wires the buttons and asks the presenter for the details, which come back to
 * showApplicationDetails. Both decision buttons go through decide, with state "1" to pass and "2"
 * to reject. After a successful decision the details are fetched again, and they hide the buttons
 * once the status is no longer "1".
 */
package com.jalnomex.kfx.community.view

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.ApplyForNeighbourhoodContract
import com.jalnomex.kfx.community.contract.ApplyForNeighbourhoodContractViewModel
import com.jalnomex.kfx.community.contract.DaggerContractComponent
import com.jalnomex.kfx.community.databinding.ApplyForNeighbourhoodBinding
import com.jalnomex.kfx.core.app.EXTRA_USER_ID
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_ID
import com.jalnomex.kfx.core.app.PATH_NEIGHBOURHOOD_APPLICATION
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.sexToBoolean
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity

/**
 * 入驻申请详情: one applicant's application, which the neighbourhood's owner passes or rejects
 * while it waits.
 */
@Route(path = PATH_NEIGHBOURHOOD_APPLICATION)
class ApplyForNeighbourhoodActivity : BaseAppCompatActivity(), ApplyForNeighbourhoodContract.View {

    /**
     * The first read of binding sets the content view, so it must come after super.onCreate, which
     * is where onCreate first uses it.
     */
    val binding: ApplyForNeighbourhoodBinding by lazy {
        DataBindingUtil.setContentView<ApplyForNeighbourhoodBinding>(this, R.layout.activity_applyfor_neighbourhood)
    }

    /**
     * Built on first use, with this activity as the view that receives the presenter's answers.
     */
    val presenter: ApplyForNeighbourhoodContract.Presenter by lazy {
        DaggerContractComponent.builder()
                .setModule(ApplyForNeighbourhoodContractViewModel(this))
                .setRepositoryModule(NeighbourhoodModelModule(this))
                .build()
                .presenter
    }

    /**
     * Missing extras become empty strings, and both ids are sent to the presenter as they are.
     */
    val neighbourhoodId: String by lazy { intent.getStringExtra(NEIGHBOURHOOD_ID) ?: "" }

    val userId: String by lazy { intent.getStringExtra(EXTRA_USER_ID) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.imageBack.throttleFirstClick { finish() }
        binding.passRequest.throttleFirstClick { decide("1") }
        binding.rejectRequest.throttleFirstClick { decide("2") }
        // The empty layout is passed only on this first load; the reload after a decision is made
        // without it.
        presenter.getApplicationDetails(neighbourhoodId, userId, binding.emptyLayout)
    }

    private fun decide(neighborState: String) {
        // Each decision gets its own loading dialog.
        presenter.applyThrough(neighbourhoodId, userId, neighborState, DialogUtils.createLoadingDialog(self()))
    }

    override fun showApplicationDetails(entity: NeighboursEntity) {
        binding.neighbour = entity
        binding.ivAvatar.setAvatarWithSexLabel(entity.userImage, entity.sex.sexToBoolean())
        // Only a waiting application ("1") can still be passed or rejected.
        val waiting = entity.status == "1"
        binding.passRequest.visibility = if (waiting) View.VISIBLE else View.GONE
        binding.rejectRequest.visibility = if (waiting) View.VISIBLE else View.GONE
    }

    override fun showApplicationDetailsFail(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun applyThroughSuccess(neighborState: String, message: String) {
        toast(getString(if (neighborState == "1") R.string.neighbourhood_application_passed else R.string.neighbourhood_application_refused))
        // Fetches the details again; if the status is no longer "1", showApplicationDetails hides
        // both buttons.
        presenter.getApplicationDetails(neighbourhoodId, userId)
    }

    override fun applyThroughFail(throwable: Throwable) {
        toast(throwable.message)
    }
}
