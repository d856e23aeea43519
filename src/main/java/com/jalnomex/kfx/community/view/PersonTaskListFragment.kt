/*
 * Shows one user's tasks in a swipe list, where each row has a relative creation time, a status
 * mark with an optional countdown, and an image grid. initData asks the presenter to load tasks
 * for the user id in the fragment arguments. The presenter is built lazily with this fragment as
 * its task list view and answers through showTaskList. showTaskList hands over the adapter made in
 * initViews, so that adapter is null until initViews has run. Tapping a row opens that task's
 * detail, and the empty-state hint changes when the listed user is the current user.
 */
package com.jalnomex.kfx.community.view

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.CommunityComponentImpl
import com.jalnomex.kfx.community.contract.PersonMainPageContract
import com.jalnomex.kfx.community.contract.personInfoViewModel
import com.jalnomex.kfx.community.databinding.ItemFinishNeedListBinding
import com.jalnomex.kfx.community.di.module.model.DemandModelModule
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.FriendModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable

class PersonTaskListFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), PersonMainPageContract.TaskListView {
    init {
        fragmentTag = StringUtils.getString(R.string.person_task_list)
    }

    /**
     * Null until initViews creates it; onBind reads each row's entity back from it by position.
     */
    private var adapter: DataBindingAdapter<TaskEntityV2>? = null

    override fun initData() {
        super.initData()
        // Reads the presenter, which builds it on first access; arguments and the "EXTRA_USER_ID"
        // entry must be present, since !! throws when arguments is null.
        presenter.loadTaskList(arguments!!.getString("EXTRA_USER_ID"), true)
    }

    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        // With refresh and load-more switched off, the list holds only what the presenter
        // delivers, and the two listeners below are never needed.
        this.binding?.refreshEnabled = false
        this.binding?.loadMoreEnabled = false
        this.binding?.autoLoadingMore = false
        this.binding?.onRefreshListener = OnRefreshListener {
        }
        this.binding?.onLoadMoreListener = OnLoadMoreListener {
        }
        this.binding?.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        this.binding.dividerHeight = 24

        // Each row is bound from the entity at its position; fields that are null keep whatever
        // the reused holder showed before.
        adapter = DataBindingAdapter(CommunityConstants.MY_GROUP_TYPE, R.layout.item_finish_need_list, object : DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, position: Int) {
                with(holder.binding as ItemFinishNeedListBinding) {
                    adapter?.getItemAt(position)?.run {
                        // A null createTime skips this, so the time text is not reset for that
                        // row.
                        createTime?.let {
                            time.text =
                                StringUtils.formatRelativeTime(it, "yyyy-MM-dd HH:mm:ss")
                        }
                        // Holders are reused, so the countdown is stopped and zeroed first;
                        // otherwise a row whose status is not "2" could keep ticking from an
                        // earlier item.
                        countdownView.stop()
                        countdownView.allShowZero()
                        // Only statuses "0", "2", "3" and "4" set the mark. Any other value, or
                        // null, leaves taskMark as it was.
                        taskStatus?.run {
                            when {
                                "2" == this -> {
                                    taskMark.text = StringUtils.getString(R.string.wait_sure)
                                    //剩余时间长度
                                    countdownView.start(StringUtils.countTimeStringToLong(countDown))
                                    taskMark.backgroundDrawable = resources.getDrawable(R.drawable.bg_tamen_luangao_sb_bg_yanse)
                                }
                                "3" == this -> {
                                    taskMark.text = StringUtils.getString(R.string.demand_finish)
                                    taskMark.backgroundDrawable = resources.getDrawable(R.drawable.bg_bottom_center_circle_button_inside)
                                }
                                "4" == this -> {
                                    taskMark.text = StringUtils.getString(R.string.demand_over)
                                    taskMark.backgroundDrawable = resources.getDrawable(R.drawable.bg_bottom_center_circle_button_inside)
                                }
                                "0" == this -> {
                                    taskMark.text = StringUtils.getString(R.string.demand_frozen)
                                    taskMark.backgroundColor = resources.getColor(R.color.frozen_color)
                                }
                            }
                        }
                        // Empty pieces are dropped after splitting, so "a.jpg,,b.jpg" gives two
                        // images and "," alone gives none.
                        val imgList = ArrayList<String>()
                        // The grid starts hidden, so a null imageList leaves ninePhotoLayout gone.
                        ninePhotoLayout?.visibility = View.GONE
                        this@run.imageList?.let {
                            imgList.addAll(it.split(",").filter { i -> !TextUtils.isEmpty(i) })
                            // Some marks that at least one image was set on the grid; None makes
                            // the following when hide the grid. For example, an imageList of ","
                            // yields None and the grid stays gone.
                            val branch = if (imgList.size > 0) {
                                ninePhotoLayout?.visibility = View.VISIBLE
                                ninePhotoLayout?.setData(imgList)
                                Some(Unit)
                            } else {
                                None
                            }
                            when (branch) {
                                is None -> ninePhotoLayout?.visibility = View.GONE
                                is Some -> branch.value
                                else -> throw IllegalAccessException()
                            }
                        }
                    }
                }
            }
        })
        // The click passes the task's requireId together with the current user id, not the listed
        // user's id; nothing happens while baseActivity is null.
        adapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<TaskEntityV2> {
            override fun onItemClick(view: View, position: Int, data: TaskEntityV2) {
                baseActivity?.let {
                    AppNavigator.startRequireDetail(it, data.requireId, UserInfoSpUtil.getCurrentUserId())
                }
            }
        })
        this.binding.adapter = adapter
        // The empty state uses a smaller icon layout pushed 68 down from the top; its hint text is
        // picked below.
        this.binding.emptyLayout.setTopDistance(68)
        this.binding.emptyLayout.emptyLayout = R.layout.layout_empty_smaller_icon
        this.binding.emptyLayout.defaultEmptyIconResource = R.drawable.empty_homepage_something
        // Some when the argument's user id equals the current user's id, which sets the
        // homepage_task_new hint; any other id gives None and the homepage_task hint.
        arguments!!.getString("EXTRA_USER_ID").let {
            if (it == UserInfoSpUtil.getCurrentUserId()) {
                this.binding.emptyLayout.defaultEmptyHint = getString(R.string.homepage_task_new)
                Some(Unit)
            } else None
        }.let {
            when (it) {
                is None -> this.binding.emptyLayout.defaultEmptyHint = getString(R.string.homepage_task)
                is Some -> it.value
                else -> throw IllegalAccessException()
            }
        }
    }

    override fun showTaskList(entity: CommonListEntity<TaskEntityV2>) {
        // The entity's items go into the adapter through the swipe layout.
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, entity)
    }

    override fun showTaskListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable) {

    }

    /**
     * Built on first access, which is the call in initData. Every model module gets baseActivity,
     * and viewTaskList returns this fragment, so the presenter reports results back through
     * showTaskList and showTaskListFail.
     */
    val presenter: PersonMainPageContract.Presenter by lazy {
        CommunityComponentImpl
            .builder()
            .setAccountModelModule(AccountModelModule(baseActivity))
            .setFriendModelModule(FriendModelModule(baseActivity))
            .setDemandModelModule(DemandModelModule(baseActivity))
            .setPersonInfoModel(PersonInfoModel(baseActivity))
            .setAppModule(personInfoViewModel {
                // Ties the presenter's task list view to this fragment instance.
                viewTaskList { this@PersonTaskListFragment }
            })
            .build()
            .getPresenter()
    }
}
