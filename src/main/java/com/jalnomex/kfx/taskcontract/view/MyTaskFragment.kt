/*
 * Shows the user's task summary and links out to task record lists. initViews wires throttled
 * clicks on five item rows: four call startTaskRecord with a record-type string, and one opens the
 * task tips web page. initData asks the lazily built presenter for the summary and passes it the
 * empty layout. The presenter answers through showMyTaskInfoSuccess or showMyTaskInfoFailed, and
 * the empty layout's retry action runs initData again.
 */
package com.jalnomex.kfx.taskcontract.view

import com.jalnomex.kfx.core.app.startTaskRecord
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.constants.Constants
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.DaggerTaskInfoComponent
import com.jalnomex.kfx.taskcontract.contract.MyTaskInfoContract
import com.jalnomex.kfx.taskcontract.contract.MyTaskInfoViewModule
import com.jalnomex.kfx.taskcontract.databinding.MyTaskBinding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule

class MyTaskFragment : BaseDataBindingFragment<MyTaskBinding>(), MyTaskInfoContract.View {
    override fun getLayoutId(): Int = R.layout.fragment_my_task

    override fun initViews(binding: MyTaskBinding?) {
        binding?.itemLayout3?.throttleFirstClick {
            baseActivity.startTaskRecord(
                "TASK_RECORD_TYPE_REMAIN"
            )
        }
        binding?.itemLayout1?.throttleFirstClick {
            baseActivity.startTaskRecord(
                "TASK_RECORD_TYPE_ACCELERATE_GIVE"
            )
        }
        binding?.itemLayout2?.throttleFirstClick {
            baseActivity.startTaskRecord(
                "TASK_RECORD_TYPE_COMPLETED_TASK"
            )
        }
        binding?.itemLayout5?.throttleFirstClick {
            baseActivity.startTaskRecord("TASK_RECORD_TYPE")
        }

        binding?.itemLayout4?.throttleFirstClick {
            AppNavigator.startWebActivity(baseActivity, getString(R.string.task_tips), Constants.Url.getTaskTipsUrl())
        }

        binding?.emptyLayout?.setOnRetryClickListener {
            initData()
        }
    }

    override fun initData() {
        presenter.getMyTaskInfo(binding?.emptyLayout)
    }

    /**
     * The presenter is built on its first read, normally from initData. The component is given
     * this fragment as the view that receives results, plus a model module bound to baseActivity.
     */
    val presenter: MyTaskInfoContract.Pressenter by lazy {
        DaggerTaskInfoComponent.builder()
            .demandModelModule(DemandModelModule(baseActivity))
            .myTaskInfoViewModule(
                MyTaskInfoViewModule(
                    this
                )
            ).build().getPresenter()
    }

    override fun showMyTaskInfoSuccess(
        unlockedValue: String?,
        notValue: String?,
        sppedGive: String?,
        alreadyNumber: String?
    ) {
        // The two value fields are formatted by StringUtils.formatIntegerMoney. The two counts
        // below are set exactly as received, so a null count is passed through unchanged.
        binding?.unlockValueText?.text = StringUtils.formatIntegerMoney(unlockedValue)
        binding?.remainValueText?.text = StringUtils.formatIntegerMoney(notValue)
        binding?.accelerateGiveCountText?.text = sppedGive
        binding?.completedTaskCountText?.text = alreadyNumber
    }

    override fun showMyTaskInfoFailed(throwable: Throwable) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
