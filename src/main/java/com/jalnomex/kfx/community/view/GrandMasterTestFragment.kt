/*
 * Confirms and submits neighbourhood details passed in as an AppendInfo argument. initViews reads
 * the entity, copies communityName into villageName and ties the checkbox to the bound selected
 * flag. A click on label sends the entity through the presenter with a loading dialog. On success
 * the host activity swaps in the success fragment, and on failure the error message is toasted.
 */
package com.jalnomex.kfx.community.view

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.CreatNeighbourHoodContract
import com.jalnomex.kfx.community.contract.DaggerSubscriptionComponent
import com.jalnomex.kfx.community.contract.creatNeighbourHoodViewModel
import com.jalnomex.kfx.community.databinding.FragmentGrandMasterTestBinding
import com.jalnomex.kfx.community.presenter.CreatNeighbourHoodPresenter
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment

class GrandMasterTestFragment : BaseDataBindingFragment<FragmentGrandMasterTestBinding>(),
    CreatNeighbourHoodContract.CreatNeighbourHoodView {


    override fun updataNeighbourhoodInfoSuccess(message: String) {
        baseActivity.replaceFragment(creatNeighbourhoodSuccessFragment())
    }

    override fun updataNeighbourhoodInfoFail(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_grand_master_test
    }

    override fun initViews(binding: FragmentGrandMasterTestBinding) {
        // The argument is stored under AppendInfo's class name, so callers must put it under that
        // same key.
        val entity = arguments.getParcelable<AppendInfo>(AppendInfo::class.java.name)
        entity.villageName = entity.communityName
        this.binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            this.binding.selected = isChecked
        }
        this.binding.label.throttleFirstClick {
            presenter.updataNeighbourhoodInfo(entity,DialogUtils.createLoadingDialog(baseActivity))
        }
    }

    override fun initData() {
        super.initData()
        // The flag starts true; after this only the checkbox listener changes it.
        binding.selected = true
    }


    /**
     * Built on the first click on label; the view provider returns this fragment, so the result
     * lands in updataNeighbourhoodInfoSuccess or updataNeighbourhoodInfoFail.
     */
    val presenter: CreatNeighbourHoodPresenter by lazy {
        DaggerSubscriptionComponent
            .builder()
            .setRepositoryModule(NeighbourhoodModelModule(baseActivity))
            .setModule(creatNeighbourHoodViewModel { viewCreatNeighbourHood { this@GrandMasterTestFragment } })
            .build().presenter
    }
}
