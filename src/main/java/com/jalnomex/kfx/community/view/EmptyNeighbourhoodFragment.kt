/*
 * Lists neighbourhoods near the user's current location in a swipe layout with refresh and
 * load-more turned off. initData reads the location from the user service, keeps it in
 * locationArea and asks the presenter for one page. The presenter answers through
 * getNeighbourhoodMainListSuccess, which hands the entities to the adapter built in initViews.
 * Each row shows its distance from locationArea and a badge chosen by typesd, and tapping a row
 * opens that neighbourhood by its id.
 */
package com.jalnomex.kfx.community.view

import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.NeighbourhoodMianComponentImpl
import com.jalnomex.kfx.community.contract.NeighbourhoodMianContract
import com.jalnomex.kfx.community.contract.neighbourhoodMianViewModel
import com.jalnomex.kfx.community.databinding.ItemNeighbourhoodListBinding
import com.jalnomex.kfx.community.presenter.NeighbourhoodMianPresenter
import com.jalnomex.kfx.core.app.openNeighbourhood
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.getString
import com.jalnomex.kfx.core.util.orZero
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import org.jetbrains.anko.backgroundColor

class EmptyNeighbourhoodFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(),
    NeighbourhoodMianContract.NeighbourhoodView {

    override fun getLayoutId(): Int {
        return R.layout.layout_default_swipe
    }


    /**
     * Built on first use; the view provider hands back this fragment, so the presenter's list
     * callbacks arrive at getNeighbourhoodMainListSuccess and getNeighbourhoodMainListFail below.
     */
    val presenter: NeighbourhoodMianPresenter by lazy {
        NeighbourhoodMianComponentImpl
            .builder()
            .setRepositoryModule(NeighbourhoodModelModule(baseActivity))
             .setViewProviders(neighbourhoodMianViewModel { viewNeighbourhood { this@EmptyNeighbourhoodFragment } })
            .build().presenter
    }


    var adapter : DataBindingAdapter<NeighboursEntity>? = null
    /**
     * Set in initData before the request is sent, so rows bound from its result measure distance
     * from the same point that was used for the query.
     */
    var locationArea:LatLng?=null
    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        this.binding?.setRefreshEnabled(false)
        this.binding?.setLoadMoreEnabled(false)
        // an empty answer leaves the list as it is (no empty view)
        ListBindingAdapters.setForceNotUseEmpty(this.binding.swipeLayout, true)
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        // The adapter inflates item_neighbourhood_list for each row, and onBind fills in the parts
        // that must be computed: the distance text and the type badge.
        adapter = DataBindingAdapter<NeighboursEntity>(CommunityConstants.MY_GROUP_TYPE,
            R.layout.item_neighbourhood_list,

     object :DataBindingAdapter.DataBindingListener{
         override fun onBind(holder: BindingViewHolder, position: Int) {
             val bd = holder.binding as ItemNeighbourhoodListBinding
             val entity = adapter?.getItemAt(position)
             // straight-line distance from the user's location to the neighbourhood
             val distance =AMapUtils.calculateLineDistance(locationArea, LatLng(entity?.lat!!, entity.lon))
             bd.tvDistance.text=R.string.distance_.getString()+distance.toString().orZero()
             // Visibility is reset on every bind because a recycled row may still be hidden from
             // an earlier item with another typesd.
             bd.tvType.visibility = View.VISIBLE
             // typesd "1" shows a red badge, "2" shows a badge in the primary colour, and any
             // other value, null included, hides it.
             if(entity.typesd=="1"){
                 bd.apply {
                     tvType.text="邻里帮主"
                     tvType.backgroundColor = ContextCompat.getColor(baseActivity,R.color.red_500)
                 }
             }else if(entity.typesd=="2") {
                 bd.apply {
                     tvType.text="已加入"
                     tvType.backgroundColor = ContextCompat.getColor(baseActivity,R.color.colorPrimary)
                 }
             }else{
                 bd.tvType.visibility = View.GONE
             }
         }

     } )
        adapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<NeighboursEntity> {
            override fun onItemClick(
                view: View,
                position: Int,
                data: NeighboursEntity
            ) {
                // Destructuring takes the first component of NeighboursEntity as the id for
                // openNeighbourhood; it must be non-null.
                val (id) = data
                baseActivity.openNeighbourhood(id!!)

            }


        })
        this.binding.setAdapter(adapter)
    }
    override fun initData() {
        super.initData()
        val location = getUserService()?.getLatLng()
        locationArea = location
        // Longitude goes before latitude here; the request asks for page 1 with 50 items, and no
        // later page is ever requested.
        presenter.getNeighbouthoodMemberList(location?.longitude!!,location.latitude, 1, 50)
    }

    override fun getNeighbourhoodMainListSuccess(entityList: CommonListEntity<NeighboursEntity>) {
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout,adapter, entityList)
    }
    /**
     * A failed request leaves the list unchanged and shows nothing.
     */
    override fun getNeighbourhoodMainListFail(
        isRefresh: Boolean,
        hasMore: Boolean,
        throwable: Throwable?
    ) {
    }


}
