/*
 * Lists my running tasks grouped into stacks. There is one tab per stack, titled from its
 * "position" and "count", and each page lists the tasks in that stack's "list". initData asks the
 * presenter once. A successful answer replaces stacks and notifies the pager adapter, which builds
 * each page as a new RecyclerView from the stack's JSON. TabLayout takes its tabs from the same
 * adapter through setupWithViewPager. A failure only shows a toast.
 */
package com.jalnomex.kfx.taskcontract.view

import android.support.v4.view.PagerAdapter
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.jalnomex.kfx.core.app.openTaskDetail
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.getAsString2
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.DaggerMyTaskOverlayListPresenterComponent
import com.jalnomex.kfx.taskcontract.contract.MyTaskOverlayListContract
import com.jalnomex.kfx.taskcontract.contract.MyTaskOverlayListViewModule
import com.jalnomex.kfx.taskcontract.databinding.MainTaskListTwoItemBinding
import com.jalnomex.kfx.taskcontract.databinding.TaskOverlayFragmentBinding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule

/**
 * 任务叠加: my running tasks stacked by place, one tab a place ("place (count)"), its page the
 * tasks there; a task opens its detail.
 */
class MDZZFragment : BaseDataBindingFragment<TaskOverlayFragmentBinding>(), MyTaskOverlayListContract.View {

    /**
     * Created lazily with the host activity for the model and this fragment as the view that
     * receives the callbacks.
     */
    val presenter: MyTaskOverlayListContract.Presenter by lazy {
        DaggerMyTaskOverlayListPresenterComponent.builder()
                .demandModelModule(DemandModelModule(baseActivity))
                .myTaskOverlayListViewModule(MyTaskOverlayListViewModule(this))
                .build()
                .getPresenter()
    }

    /**
     * Holds one JsonObject per stack, in the order the server returns them. The pager adapter
     * reads this list directly for its count, titles and pages, so every change must be followed
     * by notifyDataSetChanged.
     */
    private val stacks = ArrayList<JsonObject>()

    private val pagerAdapter = object : PagerAdapter() {

        override fun getCount(): Int = stacks.size

        // instantiateItem returns the RecyclerView itself as the page key, so a view matches its
        // key only by identity.
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        // The tab text is the stack's position followed by its count in brackets. For example,
        // position "A" and count "3" give "A(3)".
        override fun getPageTitle(position: Int): CharSequence =
                "${stacks[position].getAsString2("position")}(${stacks[position].getAsString2("count")})"

        // Each call builds a new RecyclerView and adapter for the page and copies the stack's
        // "list" array into a new list. A stack without "list" gives an empty page, because Gson
        // returns null for a missing member. An element that is not a JSON object makes
        // asJsonObject throw.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val recycler = RecyclerView(container.context)
            recycler.layoutManager = LinearLayoutManager(container.context, LinearLayoutManager.VERTICAL, false)
            val tasks = ArrayList<JsonObject>()
            stacks[position].getAsJsonArray("list")?.forEach { tasks.add(it.asJsonObject) }
            val adapter = DataBindingAdapter<JsonObject>(AppConstants.MY_GROUP_TYPE, R.layout.item_main_task_list_two)
            // The binder reads the row's task back from the adapter by index. A reward that is
            // missing or not a number reaches formatMoney as null.
            adapter.setOnBindViewHolderListener(DataBindingAdapter.DataBindingListener { holder, index ->
                val itemBinding = holder.binding as MainTaskListTwoItemBinding
                val task = adapter.getItemAt(index)
                itemBinding.contentText.text = task?.getAsString2("content")
                itemBinding.rewardText.text = StringUtils.formatMoney(task?.getAsString2("reward")?.toLongOrNull()) + "KB"
                itemBinding.timeText.text = task?.getAsString2("countDown")
            })
            // The task's requireId is passed to openTaskDetail.
            adapter.setItemClickListener(BaseItemAdapter.ItemClickCallback<JsonObject> { _, _, task ->
                baseActivity?.openTaskDetail(task?.getAsString2("requireId"), null)
            })
            adapter.setItems(tasks)
            recycler.adapter = adapter
            // The view must be added to the container here, because the pager shows only views
            // that instantiateItem attaches.
            container.addView(recycler)
            return recycler
        }

        // The key is the RecyclerView returned by instantiateItem, so removing it detaches that
        // page.
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_task_overlay

    override fun initViews(binding: TaskOverlayFragmentBinding?) {
        // The adapter is set before setupWithViewPager, because the tabs are built from the
        // adapter's titles.
        binding?.viewPager?.adapter = pagerAdapter
        binding?.tabLayout?.setupWithViewPager(binding.viewPager)
    }

    override fun initData() {
        super.initData()
        // The list is requested only here; there is no refresh or RxBus reload.
        presenter.getMyTaskOverlayList()
    }

    override fun showMyTaskOverlayListSuccess(commonListEntity: CommonListEntity<JsonObject>) {
        // The answer replaces the stacks rather than appending to them.
        stacks.clear()
        stacks.addAll(commonListEntity.list)
        pagerAdapter.notifyDataSetChanged()
    }

    override fun showMyTaskOverlayListFailed(throwable: Throwable) {
        // The stacks already shown are left as they are.
        toast(throwable.message)
    }
}
