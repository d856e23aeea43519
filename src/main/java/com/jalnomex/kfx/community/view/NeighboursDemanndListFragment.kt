/*
 * Shows the demands posted in a neighbourhood as one list without paging. initData asks the shared
 * detail presenter for page 1 of up to 5000 demands and passes the empty layout along. The answer
 * comes to getNeighborhoodPageRequireSuccess, which fills the adapter through
 * updateListFromEntity, or to the fail callback, which shows an error with a retry that runs
 * initData again. Both callbacks use the adapter that initViews creates, and each row is filled
 * field by field in its bind callback.
 */
package com.jalnomex.kfx.community.view

import android.support.v7.widget.LinearLayoutManager
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.NeighbourhoodDetailComponentImpl
import com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract
import com.jalnomex.kfx.community.contract.neighbourhoodDetailViewModel
import com.jalnomex.kfx.community.databinding.NeighbourhoodNeedListItemBinding
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_ID
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.binding.showLoadErrorWithRetry
import com.jalnomex.kfx.core.view.binding.updateListFromEntity
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment

/**
 * 小区需求: the demands the neighbourhood's members posted, a tab of the neighbourhood's page.
 */
class NeighboursDemanndListFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(),
        NeighbourhoodDetailContract.DemanndListView {

    val neighbourhoodId: String by lazy { arguments.getString(NEIGHBOURHOOD_ID) }

    /**
     * The view model registers this fragment only as the demand-list view of the shared presenter.
     */
    val presenter: NeighbourhoodDetailContract.Presenter by lazy {
        NeighbourhoodDetailComponentImpl.builder()
                .setRepositoryModule(NeighbourhoodModelModule(baseActivity))
                .setViewModule(FileUploadModelModule(baseActivity))
                .setPersonInfoModule(PersonInfoModel(baseActivity))
                .setViewModel(neighbourhoodDetailViewModel { viewDemanndList { this@NeighboursDemanndListFragment } })
                .build()
                .getPresenter()
    }

    /**
     * Created in initViews and read back by its own bind callback.
     */
    private var adapter: DataBindingAdapter<DemandEntity>? = null

    init {
        setFragmentTag(StringUtils.getString(R.string.neighbourhood_demand_list))
    }

    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initData() {
        super.initData()
        // A single request for page 1 of up to 5000 demands fetches the list at once, which
        // matches the paging switched off in initViews.
        presenter.getNeighborhoodPageRequire(neighbourhoodId, 1, 5000, binding.emptyLayout)
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        binding.setRefreshEnabled(false)
        binding.setLoadMoreEnabled(false)
        binding.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        adapter = DataBindingAdapter<DemandEntity>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_neighbourhood_need_list,
                DataBindingAdapter.DataBindingListener { holder, position ->
                    val item = holder.binding as NeighbourhoodNeedListItemBinding
                    // Rows are bound only after the adapter is attached, so the field is set by
                    // then. If there is no item at the position, the row is left unbound.
                    val entity = adapter?.getItemAt(position) ?: return@DataBindingListener
                    // Every row passes false for the sex flag.
                    item.avatarImage.setAvatarWithSexLabel(entity.userImage, false)
                    item.nickNameText.text = entity.nickName
                    item.contentText.text = entity.content
                    // The reward and the creation time are shown as the entity's own strings, with
                    // no formatting.
                    item.rewardText.text = entity.reward
                    item.timeText.text = entity.createTime
                })
        binding.setAdapter(adapter)
        // The empty layout shows this hint when the request returns no demands.
        binding.emptyLayout.defaultEmptyHint = getString(R.string.neighbourhood_no_demand)
    }

    override fun getNeighborhoodPageRequireSuccess(entityList: CommonListEntity<DemandEntity>) {
        binding.swipeLayout.updateListFromEntity(adapter, entityList)
    }

    override fun getNeighborhoodPageRequireFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?) {
        // Retry calls initData again, which asks for the same page with the same size.
        binding.swipeLayout.showLoadErrorWithRetry(isRefresh, hasMore, throwable, Runnable { initData() })
    }
}
