/*
 * Shows a swipe-to-refresh list of the user's own demands fetched with status filter "1", and lets
 * each row be opened, continued or stopped. The presenter is built lazily through DemandComponent
 * with this fragment as its view. initViews must run before any load result arrives, because it
 * creates the adapter that getMyDemandListSuccess fills. Loads start in initData, and reloads come
 * from pull-to-refresh, the subscription keyed 31, the retry action after a failure and a
 * successful stop. Every request goes through presenter.getMyDemandList and returns through the
 * success or fail callbacks below.
 */
package com.jalnomex.kfx.taskcontract.view.activity

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.jalnomex.kfx.core.app.handleRetry
import com.jalnomex.kfx.core.app.startDemandById
import com.jalnomex.kfx.core.app.startDemandDetail
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.imagepicker.widget.BGASortableNinePhotoLayout
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import com.jalnomex.kfx.taskcontract.BR
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.DemandComponent
import com.jalnomex.kfx.taskcontract.contract.MainDemandListContract
import com.jalnomex.kfx.taskcontract.databinding.DoingNeedListItemBinding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.MainDemandListPresenter

/**
 * 发单--进行中
 */
class MainDoingDemandFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), MainDemandListContract.View {


    /**
     * Built on first access, so baseActivity must already be non-null at that point or the cast to
     * Context fails.
     */
    val presenter: MainDemandListPresenter by lazy {
        DemandComponent.builder().view(this).demandModelModule(DemandModelModule(baseActivity as Context)).build().providePresenter()
    }

    /**
     * Stays null until initViews runs, and getMyDemandListSuccess passes this same instance to the
     * shared list helper.
     */
    private var adapter: DataBindingAdapter<DemandEntity>? = null

    /**
     * Every list request sends this filter, and onBind treats the same "1" as the in-progress
     * status.
     */
    private val DOING_DEMAND = "1"

    override fun onLifeCircleStart() {
        super.onLifeCircleStart()

        // Each time the subscription keyed 31 fires, the list is reloaded without the empty
        // layout.
        subscribe(31) { presenter.getMyDemandList(DOING_DEMAND) }
    }

    override fun getMyDemandListFail(throwable: Throwable) {
        // The retry Runnable repeats the same filtered request, so a successful retry lands in
        // getMyDemandListSuccess.
        ListBindingAdapters.showLoadErrorWithRetry(mBinding.swipeLayout, true, false, throwable, Runnable { presenter.getMyDemandList(DOING_DEMAND) })
    }

    override fun getMyDemandListSuccess(commonListEntity: CommonListEntity<DemandEntity>) {
        // The shared helper applies the returned entity to the adapter and the swipe layout.
        ListBindingAdapters.updateListFromEntity(mBinding.swipeLayout, adapter, commonListEntity)
    }

    override fun stopDemandFail(throwable: Throwable) {
    }

    override fun stopDemandSuccess() {
        // After a stop succeeds, the list is reloaded so the row shows its new server state.
        presenter.getMyDemandList(DOING_DEMAND)
    }

    override fun initData() {
        super.initData()

        // Only the first load passes the empty layout; refresh, retry and post-stop reloads omit it.
        presenter.getMyDemandList(DOING_DEMAND, mBinding.emptyLayout)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_default_swipe
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        // Load-more is off, so each pull-to-refresh requests the whole filtered list again.
        mBinding?.setLoadMoreEnabled(false)
        mBinding?.setRefreshEnabled(true)
        mBinding?.setOnRefreshListener(OnRefreshListener {
            presenter.getMyDemandList(DOING_DEMAND)
        })
        mBinding?.setLayoutManager(LinearLayoutManager(baseActivity as Context, LinearLayoutManager.VERTICAL, false))

        adapter = DataBindingAdapter(BR.item, R.layout.item_doing_need_list, object : DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, position: Int) {
                val binding = holder.getBinding() as DoingNeedListItemBinding
                // The item can be null, so every use below goes through safe calls.
                val data = adapter?.getItemAt(position)


                data?.let {
                    data.id?.let {
                        // The row label is the prefix string followed directly by the id, and a
                        // null id leaves the previous text in place.
                        binding.tvDemandId.setText(StringUtils.getString(R.string.demand_id_two) + it)
                    }
                }


                //图片
                val imgList = ArrayList<String>()
                (binding.photoLayout as BGASortableNinePhotoLayout?)?.visibility = View.GONE
                // The grid is hidden first because row holders are reused, so a null imageList
                // keeps it hidden.
                data?.imageList?.let {
                    // Splitting on commas and dropping blanks turns "a.jpg,,b.jpg" into two
                    // images, which shows the grid. An empty string splits to one blank entry,
                    // filters to size 0 and keeps the grid hidden.
                    imgList.addAll(ArrayList(it.split(",")).filter { !TextUtils.isEmpty(it) })
                    imgList?.run {
                        if (size > 0) {
                            (binding.photoLayout as BGASortableNinePhotoLayout?)?.visibility = View.VISIBLE
                            (binding.photoLayout as BGASortableNinePhotoLayout?)?.let {
                                it.setData(imgList)
                            }
                        } else {
                            (binding.photoLayout as BGASortableNinePhotoLayout?)?.visibility = View.GONE
                        }

                    }
                }
                // Status "1" hides the task-user row and any other non-null status shows it. A
                // null status leaves whatever visibility the reused holder already had.
                data?.status?.let {
                    if (it == "1") {
                        binding.layoutTaskUser.visibility = View.GONE
                    } else {
                        binding.layoutTaskUser.visibility = View.VISIBLE
                    }
                }
                // Status "1" makes btnDemand open startDemandById and makes btnStop ask for
                // confirmation before stopping. Status "2" makes both buttons show an information
                // dialog whose confirm action does nothing. Other statuses attach no handlers
                // here.
                data?.status?.let {
                    if (it == "1") {
                        //进行中
                        binding.btnDemand.throttleFirstClick {
                            (baseActivity as Context).startDemandById(data.id)
                        }
                        binding.btnStop.throttleFirstClick {
                            AlertUtils.createConfirmDialog2((baseActivity as FragmentActivity),
                                    StringUtils.getString(R.string.stop_demand_message),
                                    StringUtils.getString(R.string.stop_demand_message_hint)) {
                                // A loading dialog is passed to the presenter, and the outcome
                                // returns through stopDemandSuccess or stopDemandFail.
                                presenter.stopDemand(data.id, AlertUtils.getLoadingDialog(baseActivity as FragmentActivity))
                            }.show()
                        }
                    } else if (it == "2") {
                        //已竣工
                        binding.btnDemand.throttleFirstClick {
                            AlertUtils.createConfirmDialog(baseActivity as FragmentActivity,
                                    StringUtils.getString(R.string.hint),
                                    StringUtils.getString(R.string.compline_demand)) {
                            }.show()
                        }
                        binding.btnStop.throttleFirstClick {
                            AlertUtils.createConfirmDialog(baseActivity as FragmentActivity,
                                    StringUtils.getString(R.string.hint),
                                    StringUtils.getString(R.string.compline_demand)) {
                            }.show()
                        }
                    }
                }
                binding.layoutTaskUser.throttleFirstClick {
                    // The !! throws when the tap happens while the item or its taskUserId is null.
                    AppNavigator.openUserProfile(baseActivity as Context, data?.taskUserId!!)
                }
            }

        })

        // A tap on the whole row opens the detail screen with the bound entity. The guard skips
        // the tap when the activity is gone.
        adapter?.setItemClickListener(BaseItemAdapter.ItemClickCallback<DemandEntity> { _, _, data ->
            baseActivity?.let {
                (it as Context).startDemandDetail(data)
            }
        })

        mBinding.setAdapter(adapter)

        // This registers the same reload-on-31 handler that onLifeCircleStart registers.
        subscribe(31) { presenter.getMyDemandList(DOING_DEMAND) }

        // The custom empty view replaces the default one. Its retry button calls handleRetry(true)
        // on the activity instead of reloading the list directly.
        mBinding.emptyLayout.emptyLayout = R.layout.layout_demand_doing_empty
        mBinding.emptyLayout.setOnRetryClickListener(View.OnClickListener {
            baseActivity?.let {
                (it as Context).handleRetry(true)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
