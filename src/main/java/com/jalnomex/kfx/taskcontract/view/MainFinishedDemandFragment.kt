/*
 * Shows the user's finished demands in a pull-to-refresh list. Every load goes through
 * presenter.getMyDemandList with the FINISH_DEMAND code. The first load comes from initData, and
 * later loads come from pull-to-refresh, the subscribe callbacks and the error retry. The
 * presenter answers through getMyDemandListSuccess or getMyDemandListFail, which pass the result
 * to ListBindingAdapters along with the swipe layout and the adapter. The adapter is created only
 * in initViews, so results that arrive before initViews find it null.
 */
package com.jalnomex.kfx.taskcontract.view

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.jalnomex.kfx.core.app.openDemand
import com.jalnomex.kfx.core.app.openDemandById
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.BR
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.DemandComponent
import com.jalnomex.kfx.taskcontract.contract.MainDemandListContract
import com.jalnomex.kfx.taskcontract.databinding.DemandItemBinding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.MainDemandListPresenter
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable

class MainFinishedDemandFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), MainDemandListContract.View {

    /**
     * Stays null until initViews. onBind reads rows back through this reference, and the success
     * callback passes it on.
     */
    private  var adapter: DataBindingAdapter<DemandEntity>? = null
    /**
     * Sent as the list filter on every request from this fragment: the first load, refresh, retry
     * and both subscriptions.
     */
    private val FINISH_DEMAND: String = "2"
    /**
     * Built on first access rather than at construction, so baseActivity is read at that moment.
     */
    val presenter: MainDemandListPresenter by lazy { DemandComponent.builder().view(this).demandModelModule(DemandModelModule(baseActivity)).build().providePresenter() }
    init {
        // Runs in the constructor, before any lifecycle callback.
        setFragmentTag(StringUtils.getString(R.string.demand_finish))
    }
    override fun onLifeCircleStart() {
        super.onLifeCircleStart()
        // Reloads the list whenever this subscription fires. initViews registers the same reload a
        // second time.
        subscribe(this,31){
            this.presenter.getMyDemandList(FINISH_DEMAND)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        // Only refresh is enabled, so each request replaces the whole list instead of appending a
        // page.
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setRefreshEnabled(true)
        this.binding?.setOnRefreshListener {
            this.presenter.getMyDemandList(FINISH_DEMAND)
        }
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        // Besides the generic BR.item binding, onBind casts each holder to DemandItemBinding and
        // fills the id, images, status and click handlers by hand.
        adapter = DataBindingAdapter(BR.item,R.layout.item_doing_demand_list_v2, object : DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, position: Int) {
                val itemBinding = holder.binding as DemandItemBinding
                val demand = adapter?.getItemAt(position) as DemandEntity?
                demand?.id?.let { itemBinding.demandIdText.text = StringUtils.getString(R.string.demand_id_two) + it }
                if (demand?.finishTime != null){

                }
                val ImagesList: ArrayList<String> = ArrayList()
                // The image field is one comma-separated string. For example, "a.jpg,,b.jpg"
                // splits into three entries, the empty one is dropped, and the grid receives two
                // urls.
                val imagesUrl = demand?.imageList?.split(",")
                if (null != imagesUrl) {
                    ImagesList.addAll(imagesUrl.filter { !TextUtils.isEmpty(it) })
                    // Photo grid is shown only when at least one non-empty image url remains
                    val imagesBranch = when {
                        ImagesList.size > 0 -> {
                            itemBinding.photoLayout?.visibility = View.VISIBLE
                            itemBinding.photoLayout?.setData(ImagesList)
                            Some(Unit)
                        }
                        else -> None
                    }
                    when (imagesBranch){
                        is None -> itemBinding.photoLayout?.visibility = View.GONE
                        is Some<*> -> imagesBranch.data
                        else -> throw IllegalAccessException()
                    }
                } else {
                    // When there is no image string at all, the grid is hidden, the same as when
                    // every entry was empty.
                    itemBinding.photoLayout?.visibility = View.GONE
                }
                if (demand != null) {
                    val status = demand.status
                    if (status != null) {
                        // The user view is set visible first so that only status "5" hides it. Any
                        // other status code keeps it visible and leaves the status and time text
                        // unchanged.
                        itemBinding.taskUserView.visibility = View.VISIBLE
                        when{
                            "4" == status -> {
                                // Codes "4", "5" and "0" each choose a label, a time prefix
                                // followed by finishTime, and a background for the status text.
                                itemBinding.statusText.text =StringUtils.getString(R.string.demand_finish)
                                itemBinding.timeText.text = StringUtils.getString(R.string.finish_time_space) + demand.finishTime
                                itemBinding.statusText.backgroundDrawable = resources.getDrawable(R.drawable.bg_tamen_luangao_sb_bg_yanse)
                            }
                            "5" == status -> {
                                itemBinding.statusText.text =StringUtils.getString(R.string.demand_over)
                                itemBinding.timeText.text = StringUtils.getString(R.string.over_time_space) + demand.finishTime
                                itemBinding.statusText.backgroundDrawable = resources.getDrawable(R.drawable.bg_bottom_center_circle_button_inside)
                                itemBinding.taskUserView.visibility = View.GONE
                            }
                            "0" == status -> {
                                itemBinding.statusText.text =StringUtils.getString(R.string.demand_frozen)
                                itemBinding.timeText.text = StringUtils.getString(R.string.frozen_time_space) + demand.finishTime
                                // Unlike the other two branches, this one sets a plain color
                                // instead of a drawable.
                                itemBinding.statusText.backgroundColor = resources.getColor(R.color.frozen_color)
                            }
                        }
                    }
                }

                // Clicks are throttled. The user id and demand id are read from the bound demand
                // at click time.
                itemBinding.taskUserView.throttleFirstClick {
                    val context = baseActivity
                    AppNavigator.openUserProfile(context, demand?.taskUserId!!)
                }
                itemBinding.detailView.throttleFirstClick {
                    val context = baseActivity
                    context.openDemandById(demand?.id!!)
                }
            }
        })
        // A tap on the whole row opens the demand by passing the entity, while detailView opens it
        // by id.
        adapter?.setItemClickListener(BaseItemAdapter.ItemClickCallback<DemandEntity> { _, _, data ->
            baseActivity?.let {
                it.openDemand(data)
            }
        })
        this.binding.setAdapter(adapter)
        // Second registration of the same reload as in onLifeCircleStart.
        subscribe(this,31){
            this.presenter.getMyDemandList(FINISH_DEMAND)
        }
        // The empty layout configured here is the one initData hands to the presenter on the first
        // load.
        this.binding.emptyLayout.emptyLayout = R.layout.layout_demand_finish_empty
        this.binding.emptyLayout.defaultEmptyHint = StringUtils.getString(R.string.empty_deman_list_finish)
    }

    override fun getMyDemandListSuccess(commonListEntity: CommonListEntity<DemandEntity>) {
        // Hands the response to the shared helper, which fills the adapter and updates the swipe
        // layout.
        ListBindingAdapters.updateListFromEntity(binding.swipeToLoadLayout,adapter, commonListEntity)
    }

    override fun getMyDemandListFail(throwable: Throwable) {
        // On failure, the error is shown with a retry action that repeats the request. The retry
        // does not pass the empty layout.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeToLoadLayout,true,false,throwable, Runnable {
            this.presenter.getMyDemandList(FINISH_DEMAND)
        })
    }


    /**
     * Contract callbacks that this fragment leaves empty.
     */
    override fun stopDemandSuccess() {

    }

    override fun stopDemandFail(throwable: Throwable) {

    }

    /**
     * Runs the first load after the base setup.
     */
    override fun initData() {
        super.initData()
        // Only the first load passes the empty layout. Refresh and retry do not.
        this.presenter.getMyDemandList(FINISH_DEMAND,binding.emptyLayout)
    }
}
