/*
 * Shows the task assets and the assets placed in contracts, and links to the ledger and to rolling
 * assets out. Each onStart asks the presenter for the assets, so the numbers are reloaded whenever
 * the fragment is shown again. The presenter answers through getListAssetaSuccess or
 * getListAssetsFail, which switch the root EmptyLayout between content and a hint. The retry
 * action of that layout asks for the same request again.
 */
package com.jalnomex.kfx.taskcontract.view

import com.jalnomex.kfx.core.app.openOutContractProperty
import com.jalnomex.kfx.core.app.openPropertyDetail
import com.jalnomex.kfx.core.model.entity.ListAssetsEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.EmptyLayout
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.ContractProperty
import com.jalnomex.kfx.taskcontract.contract.ContractPropertyViewModule
import com.jalnomex.kfx.taskcontract.contract.DaggerContractPropertyPresenterComponent
import com.jalnomex.kfx.taskcontract.databinding.ContractPropertyFragmentBinding
import com.jalnomex.kfx.taskcontract.modelmodule.ContractPropertyModelModule

/**
 * 合约资产: the task assets I may use, those placed in tasks, the ledger and rolling assets out.
 */
class ContractPropertyFragment : BaseDataBindingFragment<ContractPropertyFragmentBinding>(), ContractProperty.View {

    /**
     * Built on first use by a Dagger component. The model module gets the host activity and the
     * view module gets this fragment, so the presenter's answers come back to the callbacks below.
     */
    val presenter: ContractProperty.Presenter by lazy {
        DaggerContractPropertyPresenterComponent.builder()
                .contractPropertyModelModule(ContractPropertyModelModule(baseActivity))
                .contractPropertyViewModule(ContractPropertyViewModule(this))
                .build()
                .getPresenter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_contract_property

    override fun initViews(binding: ContractPropertyFragmentBinding?) {
        // The ledger and the roll-out screen are plain navigations and do not depend on the loaded
        // data.
        binding?.detailLayout?.throttleFirstClick { baseActivity.openPropertyDetail() }
        binding?.outButton?.throttleFirstClick { baseActivity.openOutContractProperty() }
        (binding?.root as? EmptyLayout)?.setOnRetryClickListener { presenter.getlistAssets() }
    }

    /**
     * Reloaded on every start, so the amounts are current after rolling assets out.
     */
    override fun onStart() {
        super.onStart()
        presenter.getlistAssets()
    }

    override fun getListAssetaSuccess(entity: ListAssetsEntity) {
        (binding?.root as? EmptyLayout)?.showSuccess()
        // The total is summed from the two strings parsed as Long, and anything null or
        // non-numeric counts as 0. For example, taskAssets "1200" and contractMoney "300" give
        // 1500, while "1200" and null give 1200.
        val taskAssets = entity.taskAssets?.toLongOrNull() ?: 0L
        val placed = entity.contractMoney?.toLongOrNull() ?: 0L
        binding?.totalAssetsText?.text = StringUtils.formatIntegerMoney((taskAssets + placed).toString()) + "KB"
        // The two parts are formatted from the raw strings, not from the parsed values that the
        // total uses.
        binding?.taskAssetsText?.text = StringUtils.formatIntegerMoney(entity.taskAssets) + "KB"
        binding?.shareAssetsText?.text = StringUtils.formatIntegerMoney(entity.contractMoney) + "KB"
    }

    /**
     * The error message becomes the EmptyLayout hint, and the retry action of that layout calls
     * getlistAssets again.
     */
    override fun getListAssetsFail(e: Throwable) {
        (binding?.root as? EmptyLayout)?.showHint(e.message)
    }
}
