/*
 * Shows finished tasks in a swipe-refresh list without paging. The presenter is built lazily with
 * this fragment as its view. Every request asks for status FINISH_TASK, page 1 and pageSize 5000,
 * and results come back through getMainTaskListSuccess or getMainTaskListFail, which pass them to
 * ListBindingAdapters on the swipe layout. initViews creates the adapter that those callbacks
 * update; each row shows creation time, a status badge, a countdown and photos, and tapping a row
 * opens its requirement detail.
 */
package com.jalnomex.kfx.taskcontract.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Option
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.BR
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.DaggerProvidersComponent
import com.jalnomex.kfx.taskcontract.contract.MainTaskListViewModule
import com.jalnomex.kfx.taskcontract.contract.MianTaskList
import com.jalnomex.kfx.taskcontract.databinding.FinishNeedListV2ItemBinding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.MainTaskListPresenterImpl
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable

/**
 * 已完成任务页面
 */
class MainFinishTaskFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), MianTaskList.View {

    /**
     * Status code sent by all four load paths (start, pull-to-refresh, first load and retry),
     * always with page 1 and pageSize 5000.
     */
    private val FINISH_TASK = "2"
    /**
     * Built on first access because the model module needs baseActivity cast to Context; this
     * fragment is passed in as the view that receives the success and fail callbacks.
     */
    val presenter: MainTaskListPresenterImpl by lazy {
        DaggerProvidersComponent.builder().demandModelModule( DemandModelModule(baseActivity as Context)).mainTaskListViewModule(MainTaskListViewModule( this)).build().getPresenter()
    }
    /**
     * Null until initViews runs; the row binder reads items through it with ?. so a missing
     * adapter or position yields a null item.
     */
    private var adapter: DataBindingAdapter<TaskEntityV2>? = null
    override fun onLifeCircleStart() {
        super.onLifeCircleStart()
        // Registers a full reload of the finished list with subscribe, keyed by this fragment and
        // 30.
        subscribe(this,30) {
            presenter.getMainTaskList(status = FINISH_TASK, page = 1, pageSize = 5000)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_default_swipe
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        // Load-more is off because each request already asks for page 1 with up to 5000 items.
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setRefreshEnabled(true)
        this.binding?.setOnRefreshListener { presenter.getMainTaskList(status = FINISH_TASK, page = 1, pageSize = 5000) }
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity as Context, LinearLayoutManager.VERTICAL, false))
        // Color 0 is fully transparent, so the parent's background shows through.
        this.binding.root.setBackgroundColor(0)
        adapter = DataBindingAdapter(BR.item, R.layout.item_finish_need_list_v2, { binding2, p ->
            val b = binding2.binding as FinishNeedListV2ItemBinding
            val item = adapter?.getItemAt(p)
            item?.createTime?.let { b.tvCreateTime.text = StringUtils.formatRelativeTime(it,"yyyy-MM-dd HH:mm:ss") }
            // Rows are recycled, so the timer is stopped and zeroed before any status check; only
            // status "2" starts it again.
            b.countdownView.stop()
            b.countdownView.allShowZero()
            item?.taskStatus?.let {
                if ("2" == it) {
                    b.tvStatus.text = StringUtils.getString(R.string.wait_sure)
                    //倒计时的接口
                    b.countdownView.start(StringUtils.countTimeStringToLong(item.countDown))

                    b.tvStatus.backgroundDrawable = resources.getDrawable(R.drawable.bg_tamen_luangao_sb_bg_yanse)
                } else if ("3" == it) {
                    b.tvStatus.text = StringUtils.getString(R.string.demand_finish)
                    b.tvStatus.backgroundDrawable = resources.getDrawable(R.drawable.bg_bottom_center_circle_button_inside)
                } else if ("4" == it) {
                    b.tvStatus.text = StringUtils.getString(R.string.demand_over)
                    b.tvStatus.backgroundDrawable = resources.getDrawable(R.drawable.bg_bottom_center_circle_button_inside)
                } else if ("0" == it) {
                    b.tvStatus.text = StringUtils.getString(R.string.demand_frozen)
                    // Frozen rows get a plain color instead of the drawable that the other
                    // statuses use.
                    b.tvStatus.backgroundColor = resources.getColor(R.color.frozen_color)
                }
            }
            // Splits on commas and drops blank entries, e.g. "a.jpg,,b.jpg" gives ["a.jpg",
            // "b.jpg"]. If imageList is null, photoLayout is hidden.
            var arr = item?.imageList?.let{ it.split(",").filter { !TextUtils.isEmpty(it)}}
            // A null imageList hides the photos here; a list that only had blanks hides them
            // through the None branch below.
            if (arr == null) b.photoLayout?.visibility = View.GONE
            val list = arrayListOf<String>()
            arr?.let {
                list.addAll(it)
                // For example, ",," filters to an empty list, so size 0 gives None and photoLayout
                // is set to GONE; "a.jpg" gives size 1, so the photo is shown and Some(Unit) is
                // returned.
                val result: Option<Unit> = if (list.size > 0) {
                    b.photoLayout?.visibility = View.VISIBLE
                    b.photoLayout?.setData(list)
                    Some(Unit)
                } else {
                    None
                }
                when (result) {
                    is None -> b.photoLayout?.visibility = View.GONE
                    is Some<*> -> result.value
                    else -> throw IllegalAccessException()
                }
            }
        })
        // Opens the detail for the clicked item's requireId together with the stored current user
        // id; nothing happens while baseActivity is null.
        adapter?.setItemClickListener { holder, position, item ->
            baseActivity?.let {
                val h = it as android.content.Context
                AppNavigator.startRequireDetail(h, item.requireId, UserInfoSpUtil.getCurrentUserId())
            }
        }
        this.binding.setAdapter(adapter)
        // Layout and hint shown when the loaded list is empty.
        this.binding.emptyLayout.emptyLayout = R.layout.layout_task_finish_empty
        this.binding.emptyLayout.defaultEmptyHint = StringUtils.getString(R.string.empty_task_list_finish)
    }

    override fun initData() {
        super.initData()
        // Only this first load passes the empty layout, so the loading and empty states appear only
        // here; refresh and retry update the list alone.
        presenter.getMainTaskList(status = FINISH_TASK, page = 1, pageSize = 5000, uploadListener = binding.emptyLayout)
    }
    override fun getMainTaskListSuccess(commonListEntity: CommonListEntity<TaskEntityV2>) {
        // Hands the whole page to the shared list helper together with the swipe layout.
        ListBindingAdapters.updateListFromEntity(this.binding.swipeToLoadLayout, this.adapter, commonListEntity)
    }

    override fun getMainTaskListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
        // Retry always reloads page 1 whatever the page argument was, which matches the
        // single-page loading.
        ListBindingAdapters.showLoadErrorWithRetry(this.binding.swipeToLoadLayout, isRefresh, hasMore, e, Runnable {
            presenter.getMainTaskList(status = FINISH_TASK, page = 1, pageSize = 5000)
        })
    }

    /**
     * Abandoning a task is not offered on this screen, so both callbacks do nothing.
     */
    override fun abandonedTaskSuccess() {
    }

    override fun abandonedTaskFail(throwable: Throwable) {
    }

}
