/*
 * Shows the tasks of one record type as a single unpaged list with pull-to-refresh. initData loads
 * the list with the empty layout tracking the load. A refresh or a retry loads the same type again
 * without it. A successful answer goes to updateListFromEntity, and a failure shows an error with
 * a retry action. Each row shows the task content, the reward in KB and the creation time. Tapping
 * a row opens the task's detail by requireId.
 */
package com.jalnomex.kfx.taskcontract.view

import android.support.v7.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.jalnomex.kfx.core.app.openTaskDetail
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.getAsString2
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.DaggerMyTaskRecordListPresenterComponent
import com.jalnomex.kfx.taskcontract.contract.MyTaskRecordListContract
import com.jalnomex.kfx.taskcontract.contract.MyTaskRecordListViewModule
import com.jalnomex.kfx.taskcontract.databinding.ItemTaskRecordBinding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule

/**
 * The tasks of one record type (argument EXTRA_TASK_RECORD_TYPE, a TaskRecordType name): the
 * content, the reward and the time of each; a task opens its detail.
 */
class TaskRecordFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), MyTaskRecordListContract.View {

    /**
     * Created lazily with the host activity for the model and this fragment as the view.
     */
    val presenter: MyTaskRecordListContract.Presenter by lazy {
        DaggerMyTaskRecordListPresenterComponent.builder()
                .demandModelModule(DemandModelModule(baseActivity))
                .myTaskRecordListViewModule(MyTaskRecordListViewModule(this))
                .build()
                .getPresenter()
    }

    /**
     * Set in initViews. Its binder reads rows back through this field, so it must be set before
     * binding starts.
     */
    private var adapter: DataBindingAdapter<JsonObject>? = null

    /**
     * The type is read from the arguments on every use. It falls back to "TASK_RECORD_TYPE" when
     * the argument is missing.
     */
    private val recordType: String
        get() = arguments?.getString("EXTRA_TASK_RECORD_TYPE") ?: "TASK_RECORD_TYPE"

    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        // Load-more is off because one request returns the whole list.
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setRefreshEnabled(true)
        // A refresh reloads the same type without handing over the empty layout.
        this.binding?.setOnRefreshListener { presenter.getMyTaskRecordList(recordType) }
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        adapter = DataBindingAdapter(AppConstants.MY_GROUP_TYPE, R.layout.item_task_record, DataBindingAdapter.DataBindingListener { holder, position ->
            val itemBinding = holder.binding as ItemTaskRecordBinding
            val record = adapter?.getItemAt(position)
            itemBinding.content.text = record?.getAsString2("content")
            // For example, reward "1500" and a createTime give formatMoney(1500), then "KB", two
            // spaces and the time. A missing createTime leaves only the reward part.
            itemBinding.subContent.text = StringUtils.formatMoney(record?.getAsString2("reward")?.toLongOrNull()) +
                    "KB  " + (record?.getAsString2("createTime") ?: "")
        })
        adapter?.setItemClickListener(BaseItemAdapter.ItemClickCallback<JsonObject> { _, _, record ->
            baseActivity?.openTaskDetail(record?.getAsString2("requireId"), null)
        })
        this.binding.setAdapter(adapter)
        this.binding.emptyLayout.defaultEmptyHint = getString(R.string.task_record)
    }

    override fun initData() {
        super.initData()
        // Only this first load passes the empty layout along with the type.
        presenter.getMyTaskRecordList(recordType, binding.emptyLayout)
    }

    override fun showMyTaskRecordListSuccess(commonListEntity: CommonListEntity<JsonObject>) {
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, commonListEntity)
    }

    override fun showMyTaskRecordListFailed(throwable: Throwable) {
        // The failure is shown as a refresh with no more pages. Retry asks for the same type
        // again.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, true, false, throwable, Runnable {
            presenter.getMyTaskRecordList(recordType)
        })
    }
}
