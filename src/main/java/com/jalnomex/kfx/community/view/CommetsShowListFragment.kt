/*
 * Shows a paged list of comments for one activity or item, with the data source picked by a
 * fragment argument. The presenter is built lazily from a Dagger component that registers this
 * fragment as both its comment view and its read-list view, so its results come back through the
 * override methods here. initData loads the first page and scrolling to the bottom loads later
 * pages. A successful page advances pageNumber, makes a further presenter call, and fills the
 * adapter. A failed load offers a retry from page 1.
 */
package com.jalnomex.kfx.community.view

import android.support.v7.widget.LinearLayoutManager
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.CommentDetailContract
import com.jalnomex.kfx.community.contract.DaggerCatalogComponent
import com.jalnomex.kfx.community.contract.commentDetailViewModel
import com.jalnomex.kfx.community.databinding.CommentShowListItemBinding
import com.jalnomex.kfx.community.presenter.CommentDetailPresenter
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_ID
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.toBoolean
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener
import org.jetbrains.anko.imageResource

class CommetsShowListFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(),CommentDetailContract.CommentView,CommentDetailContract.ReadItemView{


    /**
     * Next page to request: it starts at 1 and, after each successful page, is set to the returned
     * page number plus one.
     */
    var pageNumber: Int = 1

    /**
     * Created in initViews, so it is null until then; onBind reads its rows back from it.
     */
    var adapter: DataBindingAdapter<CommentEntity>? = null

    /**
     * Built on first use, and both view lambdas return this fragment, so every presenter callback
     * reaches the overrides below.
     */
    val presenter: CommentDetailPresenter by lazy {
        DaggerCatalogComponent
                .builder()
                .setModule(PersonInfoModel(baseActivity))
                .setModelModule(ActivityApiModule(baseActivity))
                .setRepositoryModule(ChatModelModule(baseActivity))
                .setAcModule(commentDetailViewModel {
                    viewComment { this@CommetsShowListFragment }
                    viewReadList { this@CommetsShowListFragment }
                }).build().providerPresenter()
    }


    override fun getLayoutId() = R.layout.layout_default_swipe

    override fun initData() {
        super.initData()
        // Only "1" selects getSomethingReviewList; any other value, including a missing argument,
        // selects getActivityReviewList.
        if (arguments.getString("IS_ACTIVITY_OR_NEWTHIGN") == "1") {
            presenter.getSomethingReviewList(arguments.getString("IS_OR_NO_READ"), arguments.getString("ACTIVITY_OR_NEWTHING_ID"), pageNumber, binding.emptyLayout)
        } else {
            presenter.getActivityReviewList(arguments.getString("IS_OR_NO_READ"), arguments.getString("ACTIVITY_OR_NEWTHING_ID"), pageNumber, binding.emptyLayout)
        }

    }

    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        // Refresh is off and load-more is on, so the list only grows downward from the first page.
        this.binding?.setLoadMoreEnabled(true)
        this.binding?.setRefreshEnabled(false)
        this.binding?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                if (arguments.getString("IS_ACTIVITY_OR_NEWTHIGN") == "1") {
                    // Later pages always pass "3" as the read filter, together with the current
                    // pageNumber, for example 2 after page 1 has loaded.
                    presenter.getSomethingReviewList("3", arguments.getString("ACTIVITY_OR_NEWTHING_ID"), pageNumber, this@CommetsShowListFragment.binding.emptyLayout)
                } else {
                    presenter.getActivityReviewList("3", arguments.getString("ACTIVITY_OR_NEWTHING_ID"), pageNumber, this@CommetsShowListFragment.binding.emptyLayout)
                }

            }
        })
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        // Sets each row's avatar, like icon and like count from the CommentEntity at that
        // position.
        adapter = DataBindingAdapter(CommunityConstants.MY_GROUP_TYPE, R.layout.item_comment_show_list, object : DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, position: Int) {
                val itemBinding = holder.binding as CommentShowListItemBinding
                val entity = adapter?.getItemAt(position)
                itemBinding.avatar.setAvatarWithSexLabel(entity?.userImage, entity?.sex.toBoolean())
                itemBinding.likeIcon.imageResource = if (entity?.isLike.toBoolean()) R.drawable.ic_like_01 else R.drawable.ic_like_02
                // A positive count is shown as a number, so 5 shows "5", while 0 shows the like
                // label; the !! throws if there is no item at that position.
                itemBinding.likeCount.text = if (entity!!.fabulosCount > 0) {
                    entity.fabulosCount.toString()
                } else {
                    getString(R.string.like)
                }
            }
        })
        this.binding.setAdapter(adapter)
    }

    override fun getSomethingReviewListSuccess(entityList: CommonListEntity<CommentEntity>) {
        // Derived from the response rather than incremented locally, so pageInfo.pageNumber 2
        // makes the next request page 3.
        pageNumber = entityList.pageInfo.pageNumber + 1
        // Runs after every successful page, passing the COMMENTS_LIST_ID argument.
        presenter.loadMoreCommentListInComment(arguments.getString("COMMENTS_LIST_ID"))
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, entityList)

    }

    override fun getSomethingReviewListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable) {
        // Retry starts again from page 1 with filter "3", whatever page failed.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isRefresh, hasMore, throwable, Runnable {
            presenter.getSomethingReviewList("3", arguments.getString("ACTIVITY_OR_NEWTHING_ID"), 1, binding.emptyLayout)
        })
    }

    override fun getActivityReviewListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable) {
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isRefresh, hasMore, throwable, Runnable {
            presenter.getActivityReviewList("3", arguments.getString("ACTIVITY_OR_NEWTHING_ID"), 1, binding.emptyLayout)
        })
    }

    override fun readOperationStatusSuccess(httpResult: HttpResult<*>) {
        // Tells other RxBus subscribers, through code 55, that the read operation succeeded.
        RxBus.getInstance().postCode(55)
    }

    override fun readOperationStatusFail(throwable: Throwable) {

    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

}
