/*
 * Shows the current user's in-progress tasks (status "1") in a swipe-refresh list and lets the
 * user open a task or its requirement, or give a task up. Data flows from the fragment's calls on
 * the presenter back into the MianTaskList.View callbacks, which fill the adapter or show errors.
 * Every list request in this file asks for page 1 with size 5000. Reloads come from
 * pull-to-refresh, RxBus event 30, the error retry, and a successful abandon. initViews creates
 * the adapter, so it must run before the success callback uses it.
 */
package com.jalnomex.kfx.taskcontract.view.activity

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.jalnomex.kfx.core.app.openRequireDetail
import com.jalnomex.kfx.core.app.openTaskDetail
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.ActionPopup
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import com.jalnomex.kfx.taskcontract.BR
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.MainTaskListViewModule
import com.jalnomex.kfx.taskcontract.contract.MianTaskList
import com.jalnomex.kfx.taskcontract.contract.DaggerProvidersComponent
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.databinding.DoingNeedListV2ItemBinding
import com.jalnomex.kfx.taskcontract.presenter.MainTaskListPresenterImpl

class MainDoingTaskFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(),
    MianTaskList.View {
    // 需要查询的任务状态 1:进行中
    private val DOING_TASK = "1"

    /**
     * Built on first use rather than at construction, so baseActivity is read only once the
     * fragment is attached and the presenter is first called. The component gets this fragment as
     * its view, which is how the presenter's results reach the override methods below.
     */
    val presenter: MainTaskListPresenterImpl by lazy {
        DaggerProvidersComponent
            .builder()
            .demandModelModule(DemandModelModule(baseActivity))
            .mainTaskListViewModule(MainTaskListViewModule(this@MainDoingTaskFragment))
            .build()
            .getPresenter()
    }
    // 适配器
    var adapter: DataBindingAdapter<TaskEntityV2>? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_default_swipe
    }

    override fun onLifeCircleStart() {
        super.onLifeCircleStart()
        subscribe(this, 30) {
            // Event code 30 reloads page 1.
            presenter.getMainTaskList(DOING_TASK, 1, 5000)
        }
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        // Load-more is off and the page size is 5000, so only page 1 is ever requested. Each
        // refresh replaces the whole list instead of appending pages.
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setRefreshEnabled(true)
        // 设置下拉刷新监听器
        this.binding?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                presenter.getMainTaskList(DOING_TASK, 1, 5000)
            }
        })
        // 设置recycleview 列表
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))

        //初始化adapter
        adapter = DataBindingAdapter(BR.task, R.layout.item_doing_need_list_v2, object: DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, position: Int) {
                // The cast holds because the adapter inflates item_doing_need_list_v2 for every
                // row. task is read with safe calls because getItemAt may return null.
                val itemBinding = holder.binding as DoingNeedListV2ItemBinding
                val task = adapter?.getItemAt(position)
                //绑定赏金
                UserInfoSpUtil.getCurrentUser().subscribe { user ->
                    if (user != null && "1" == user.isContractUser) {
                        val taskValue = task?.taskValue
                        itemBinding.rewardText.setText(StringUtils.formatMoney(taskValue) + "KB")
                        itemBinding.rewardLabel.setText(StringUtils.getString(R.string.task_value_sb))
                    } else {
                        val reward = task?.reward
                        itemBinding.rewardText.setText(StringUtils.formatMoney(reward) + "KB")
                        itemBinding.rewardLabel.setText(R.string.task_reward)
                    }
                }

                //绑定倒计时
                val countDown = task?.countDown
                if (countDown != null) {
                    // The countdown text is turned into milliseconds by countTimeStringToLong, and
                    // the view counts down from that value. When countDown is null, start is not
                    // called.
                    val millis = StringUtils.countTimeStringToLong(countDown)
                    itemBinding.countdownView.start(millis)
                }

                //查看需求详情
                itemBinding.detailButton.throttleFirstClick { _ ->
                    baseActivity.openRequireDetail(task?.requireId!!)
                }
                //点击放弃任务
                itemBinding.moreButton.setOnClickListener {
                    // The popup has a single "give up" entry. Choosing it opens a confirm dialog,
                    // and only confirming calls abandonedTask with a loading dialog. The outcome
                    // comes back through abandonedTaskSuccess or abandonedTaskFail.
                    ActionPopup.ActionPopupBuilder(itemBinding.moreButton)
                        .addItem(R.drawable.ic_delete_task, StringUtils.getString(R.string.give_up_task),
                            Runnable {
                                AlertUtils.createConfirmDialog2(baseActivity, StringUtils.getString(R.string.give_up_task_sure), null) {
                                    presenter.abandonedTask(task?.requireId, AlertUtils.getLoadingDialog(baseActivity))
                                }.show()
                            })
                        .withStyle(R.style.options_menu_pop_window)
                        .build()
                        .show()
                }
                //创建时间
                val createTime = task?.createTime
                if (createTime != null) {
                    // Formats createTime, expected in "yyyy-MM-dd HH:mm:ss" form, as a relative
                    // time. A null createTime leaves the text unset.
                    itemBinding.createTimeText.setText(
                        StringUtils.formatRelativeTime(
                            createTime,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    )
                }

                //任务图片的解析
                val images = arrayListOf<String>()
                val imageList = task?.imageList
                if (imageList != null) {
                    // The comma list is split and blank entries are dropped. For example,
                    // "a.jpg,,b.jpg" gives [a.jpg, b.jpg], and "" splits to [""], which filters to
                    // empty. An empty result or a null imageList hides photoLayout.
                    images.addAll(imageList.split(",").filter { !TextUtils.isEmpty(it)})
                    if (images.size > 0) {
                        itemBinding.photoLayout?.apply {
                            visibility = View.VISIBLE
                            setData(images)
                        }
                    } else {
                        itemBinding.photoLayout?.visibility = View.GONE
                    }
                } else {
                    itemBinding.photoLayout?.visibility = View.GONE
                }
            }
        })
        adapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<TaskEntityV2> {
            override fun onItemClick(view: View?, position: Int, data: TaskEntityV2) {
                // Tapping anywhere on a row opens the task detail for that row's requireId and the
                // current user's id. The detail button instead opens the requirement.
                baseActivity?.openTaskDetail(data.requireId, UserInfoSpUtil.getCurrentUserId())
            }
        })
        //绑定adapter
        this.binding.setAdapter(adapter)
        // The empty state uses a task-specific layout. Its retry button posts RxBus event 33 with
        // payload 1 and only then finishes the host activity, so the event is posted before the
        // page closes.
        this.binding.emptyLayout.emptyLayout = R.layout.layout_task_doing_empty
        this.binding.emptyLayout.setOnRetryClickListener {
            // 发送事件并关闭当前页面
            RxBus.getInstance().postWithPayload(33, 1)
            baseActivity.finish()
        }
    }

    override fun initData() {
        super.initData()

        // Only this first load passes binding.emptyLayout to the presenter. Every later reload in
        // this file uses the three-argument call.
        presenter.getMainTaskList(DOING_TASK, 1, 5000, binding.emptyLayout)
    }

    //获取主页任务列表 成功
    override fun getMainTaskListSuccess(commonListEntity: CommonListEntity<TaskEntityV2>) {
        // Hands the result, together with the swipe layout and adapter, to updateListFromEntity to
        // refresh the rows.
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, commonListEntity)
    }

    //获取主页任务列表 失败
    override fun getMainTaskListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
        // The retry action repeats the same page-1 request. isRefresh and hasMore are passed on to
        // showLoadErrorWithRetry unchanged.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isRefresh, hasMore, e, Runnable {
            presenter.getMainTaskList(DOING_TASK, 1, 5000)
        })
    }

    override fun abandonedTaskFail(throwable: Throwable) {
        // Only failures that are not ApiException produce a toast here. An ApiException shows
        // nothing from this method.
        if(throwable !is ApiException) {
            toast(throwable.message)
        }
    }

    override fun abandonedTaskSuccess() {
        // After a successful abandon, the list is reloaded from page 1 so it matches the server's
        // current in-progress tasks.
        presenter.getMainTaskList(DOING_TASK, 1, 5000)
    }
}
