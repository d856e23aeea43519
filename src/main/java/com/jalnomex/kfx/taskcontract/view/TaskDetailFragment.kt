/*
 * Shows one task by the "requireId" argument and lets me take it or follow the guide to it.
 * initData asks the presenter for the task, and showTaskDetail renders it. When the status is "2",
 * showTaskDetail also lays GuideMapFragment over the detail in a full-size container added to the
 * root. Taking a task runs receiveTask, then showTaskReceived, which broadcasts RxBus 30 and
 * renders again. Completing it in the guide goes through the shared presenter to
 * showTaskCompleted, which removes the guide and reloads.
 */
package com.jalnomex.kfx.taskcontract.view

import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.formatFriendlyTimeFromString
import com.jalnomex.kfx.core.util.sendRxBusEvent
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.ContractRecordComponent
import com.jalnomex.kfx.taskcontract.contract.TaskDetailContract
import com.jalnomex.kfx.taskcontract.contract.TaskDetailContractViewModule
import com.jalnomex.kfx.taskcontract.databinding.TaskDetailBinding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import org.jetbrains.anko.textResource

/**
 * 任务详情 (argument "requireId"): an open task offers to take it (only near enough to its place);
 * a task I took shows the guide to its place (GuideMapFragment, over the detail), where I complete
 * it.
 */
class TaskDetailFragment : BaseDataBindingFragment<TaskDetailBinding>(), TaskDetailContract.View {

    /**
     * Created lazily. The same instance is handed to the guide, so its completion results come
     * back to this fragment.
     */
    val presenter: TaskDetailContract.Presenter by lazy {
        ContractRecordComponent.builder()
                .taskDetailContractViewModule(TaskDetailContractViewModule(this))
                .demandModelModule(DemandModelModule(baseActivity))
                .build()
                .getPresenter()
    }

    /**
     * The guide is kept between calls, so showing it again reuses the same fragment until
     * hideGuide clears it.
     */
    private var guideMapFragment: GuideMapFragment? = null
    /**
     * The id is generated once per fragment instance and is used to find the overlay container, so
     * only one container is ever added.
     */
    private val guideContainerId = View.generateViewId()

    override fun getLayoutId(): Int = R.layout.layout_task_detail

    override fun initViews(binding: TaskDetailBinding?) {
        // Task photos are laid out three per row.
        binding?.photos?.layoutManager = GridLayoutManager(baseActivity, 3)
        binding?.photos?.adapter = DataBindingAdapter<String>(AppConstants.MY_GROUP_TYPE, R.layout.item_task_image)
        // Retry repeats the whole load, including the check for a missing argument.
        binding?.root?.setOnRetryClickListener { initData() }
        binding?.btnAction?.throttleFirstClick {
            // The task currently bound to the layout is sent, together with a loading dialog for
            // the request.
            presenter.receiveTask(this.binding?.task, AlertUtils.getLoadingDialog(baseActivity))
        }
        binding?.btnContact?.throttleFirstClick {
            // Nothing happens while no task, or no userId, is bound.
            this.binding?.task?.userId?.let { AppNavigator.openUserProfile(baseActivity, it) }
        }
    }

    override fun initData() {
        val requireId = arguments?.getString("requireId")
        // Without the argument no request is made and only the hint is shown.
        if (requireId == null) {
            binding?.root?.showHint(getString(R.string.data_null_error))
        } else {
            presenter.getTaskDetail(requireId, binding.root)
        }
    }

    override fun showTaskDetail(task: TaskEntityV2) {
        displayData(task)
        // "2": the task was taken (the map and the detail offer only others' open tasks, so a taken
        // one shown here is mine)
        if ("2" == task.taskStatus) {
            showGuide(task)
        }
    }

    override fun showError(throwable: Throwable) {
        binding?.root?.showHint(throwable.message)
    }

    /**
     * The returned task is rendered again. If its status is now "2", the guide appears.
     */
    override fun showTaskReceived(task: TaskEntityV2) {
        // The lists of my tasks reload (RxBus 30)
        sendRxBusEvent(30)
        showTaskDetail(task)
    }

    override fun showTaskReceivedError(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun showTaskCompleted(task: TaskEntityV2) {
        // The broadcast is sent before the reload, so the task lists reload as well as this
        // detail.
        sendRxBusEvent(30)
        toast(getString(R.string.task_completed))
        hideGuide()
        // Reloaded, so the detail shows the task as the server now has it
        initData()
    }

    override fun showTaskCompletedError(throwable: Throwable) {
        toast(throwable.message)
    }

    private fun displayData(task: TaskEntityV2) {
        binding?.task = task
        // A task with no createTime is shown as "just now".
        if (task.createTime != null) {
            binding?.tvEventTime?.text = task.createTime!!.formatFriendlyTimeFromString()
        } else {
            binding?.tvEventTime?.textResource = R.string.just_now
        }
        // The comma-separated list is split and empty parts are dropped. For example,
        // "a.jpg,,b.jpg," gives [a.jpg, b.jpg]. A null list gives none and hides the grid.
        val images = task.imageList?.split(",")?.filter { !TextUtils.isEmpty(it) } ?: emptyList()
        (binding?.photos?.adapter as? DataBindingAdapter<String>)?.setNewData(images)
        binding?.photos?.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        // Only an open task of someone else may be taken
        val open = "1" == task.taskStatus && task.userId != UserInfoSpUtil.getCurrentUserId()
        binding?.llActions?.visibility = if (open) View.VISIBLE else View.GONE
        binding?.btnAction?.textResource = R.string.receive_task
    }

    /**
     * The guide covers the detail; it completes the task through this fragment's presenter.
     */
    private fun showGuide(task: TaskEntityV2) {
        // Without a root there is nowhere to put the guide.
        val root = binding?.root ?: return
        // The container is created only on the first call and fills the root, so the guide covers
        // the detail.
        if (root.findViewById<View>(guideContainerId) == null) {
            val container = FrameLayout(baseActivity)
            container.id = guideContainerId
            root.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val guide = guideMapFragment ?: GuideMapFragment().also { guideMapFragment = it }
        // The presenter is set on every call, before the transaction.
        guide.presenter = presenter
        // The task is handed to the guide through its binding callback rather than by a direct
        // call.
        guide.setBindingCallback { guide.displayData(task) }
        // replace puts the guide in the container and drops any earlier fragment there. State loss
        // is allowed because this can run from a network callback after the state was saved.
        childFragmentManager.beginTransaction().replace(guideContainerId, guide).commitAllowingStateLoss()
    }

    private fun hideGuide() {
        // The fragment is removed first, then its container view, and the field is cleared so the
        // next showGuide creates a new guide.
        guideMapFragment?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        guideMapFragment = null
        binding?.root?.let { root -> root.findViewById<View>(guideContainerId)?.let { root.removeView(it) } }
    }
}
