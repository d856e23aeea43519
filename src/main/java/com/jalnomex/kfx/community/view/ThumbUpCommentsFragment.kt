package com.jalnomex.kfx.community.view

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.community.BR
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.TagComponentImpl
import com.jalnomex.kfx.community.contract.ThumbUpCommentsContract
import com.jalnomex.kfx.community.contract.ThumbUpCommentsContractViewModel
import com.jalnomex.kfx.community.databinding.ItemThumbUpCommentsListBinding
import com.jalnomex.kfx.community.presenter.ThumbUpCommentsPresenter
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.getSendAssistantMessageService
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.formatFriendlyTimeFromString
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.util.getAutoWidth
import com.jalnomex.kfx.core.util.showImage
import com.jalnomex.kfx.core.util.splitImagesString
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import rx.functions.Action0

class ThumbUpCommentsFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), ThumbUpCommentsContract.View {

    /**
     * Built on first use rather than at construction, since the module needs baseActivity.
     */
    val presenter: ThumbUpCommentsPresenter by lazy {
        TagComponentImpl.builder()
                .setChatModelModule(ChatModelModule(baseActivity))
                .setViewModel(ThumbUpCommentsContractViewModel(this))
                .build()
                .presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_default_swipe
    }
    var adapter: DataBindingAdapter<ThumbUpCommentsEntity>? = null
    var pageNumber: Int = 1
    var allRead:String?=null
    override fun initData() {
        super.initData()
        // Only the first load passes emptyLayout. Refresh and load-more calls omit it.
        presenter.pointAndReviewList(pageNumber, 20, mBinding.emptyLayout)
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        mBinding?.setLoadMoreEnabled(true)
        mBinding.setOnRefreshListener(object : OnRefreshListener {

            override fun onRefresh() {
                presenter.pointAndReviewList(1, 20)
            }
        })
        mBinding.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                presenter.pointAndReviewList(pageNumber, 20)
            }
        })
        mBinding.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        adapter = DataBindingAdapter<ThumbUpCommentsEntity>(BR.item, R.layout.item_thumb_up_comments_list, object : DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, position: Int) {
                val itemBinding = holder.binding as ItemThumbUpCommentsListBinding
                val entity = adapter?.getItemAt(position)
                if (position == 0) {
                    itemBinding.topLine.visibility = View.VISIBLE
                } else {
                    itemBinding.topLine.visibility = View.GONE
                }
                itemBinding.tvTime.text = formatFriendlyTimeFromString(entity?.createTime)
                // The entity must exist at this position. When type is non-empty, count must also
                // be non-null.
                val type=entity!!.type
                if (!type.isNullOrEmpty()) {
                    itemBinding.tvType.text= StringUtils.buildInteractionMessage(type,entity.count!!.toInt())
                } else {
                    itemBinding.tvType.text = ""
                }
                // Returning true consumes the long press, so the item click does not fire as well.
                itemBinding.root.setOnLongClickListener {
                    val confirmDialog =
                        AlertUtils.createConfirmDialog2(baseActivity, "您要删除该条消息吗?", null, object : Action0 {
                            override fun call() {
                                val loadingDialog = AlertUtils.getLoadingDialog(baseActivity)
                                presenter.deleteLldzpMessageDetail(entity, loadingDialog)
                            }
                        })
                    confirmDialog.show()
                    true
                }
                // "N" shows the unread dot and any other non-empty value hides it. Null or empty
                // leaves the visibility as it was.
                if (!entity.isRead.isNullOrEmpty()) {
                    if(entity.isRead.equals("N")){
                        itemBinding.ivUnread.visibility=View.VISIBLE
                    }else{
                        itemBinding.ivUnread.visibility=View.GONE
                    }
                }
                if (!entity.isRead.isNullOrEmpty()) {
                    if(entity.isRead.equals("N")){
                        itemBinding.ivUnread.visibility=View.VISIBLE
                    }else{
                        itemBinding.ivUnread.visibility=View.GONE
                    }
                }
                // Only the first image is shown, and the view is hidden when there are none.
                val images = entity.images.splitImagesString()
                if (images.size > 0) {
                    itemBinding.ivImage.showImage(images[0])
                    itemBinding.ivImage.visibility = View.VISIBLE
                } else {
                    itemBinding.ivImage.visibility = View.GONE
                }
                // The content is pushed right to make room for the label: 18 units per character
                // plus 30, then 10 more. A 4-character name gives 72 + 30, then 10. content must
                // be non-null on this path.
                itemBinding.contentLayout.visibility=View.VISIBLE
                entity.activityTypeName?.let {
                    itemBinding.tvContent.run {
                        val span= SpanUtils()
                        itemBinding.tvActivityType.visibility=if(entity.activityTypeName.isNullOrEmpty()) View.GONE else View.VISIBLE
                        itemBinding.tvActivityType.text=entity.activityTypeName
                        // leave room in front of the content for the activity type label
                        entity.activityTypeName?.let { name -> span.appendSpace(getAutoWidth(baseActivity,name.length.times(18)) + getAutoWidth(baseActivity,30)) }
                        text=span.appendSpace(getAutoWidth(baseActivity,10))
                                   .append(entity.content!!)
                                   .create()
                    }
                }
                // An empty, non-null name passes through both blocks, so this plain text replaces
                // the spaced span. Empty content hides the whole content area.
                if(entity.activityTypeName.isNullOrEmpty()){
                    itemBinding.tvActivityType.visibility=View.GONE
                    if(entity.content.isNullOrEmpty()){
                        itemBinding.contentLayout.visibility=View.GONE
                    }else{
                        itemBinding.tvContent.text=entity.content
                    }

                }
            }

        })
        adapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<ThumbUpCommentsEntity> {
            override fun onItemClick(view: View, position: Int, entity: ThumbUpCommentsEntity) {
                // Opening an unread message marks it read.
                if (entity.isRead == AssistanceEntity.IS_NO_READ) {
                    presenter.readOperationStatus(entity, createLoading { })
                }

                // Types 1, 3 and 5 open the thumb-up detail, and types 2, 4 and 6 open the comment
                // detail. Any other type ignores the click. isRead, count, type and id must all be
                // non-null here.
                if(entity.type=="1"||entity.type=="3"||entity.type=="5"){
                    AppNavigator.startThumbUpDetail(baseActivity, entity.contentId,false,entity.isRead!!,entity.count!!,entity.type!!,entity.id!!)
                }else if(entity.type=="2"||entity.type=="4"||entity.type=="6"){
                    AppNavigator.startCommentDetail(baseActivity, entity.contentId,false,entity.isRead!!,entity.count!!,entity.type!!,entity.id!!)
                }
            }
        })
        mBinding.setAdapter(adapter)
        // reload the first page when event 55 is posted
        subscribe(this, 55) {
            presenter.pointAndReviewList(1, 20)
        }
    }



    override fun pointAndReviewListSuccess(commonListEntity: CommonListEntity<ThumbUpCommentsEntity>) {
        // The server's page number plus one is the next page to request, so a response for page 2
        // makes load-more ask for page 3. A refresh always asks for page 1, after which pageNumber
        // becomes 2.
        pageNumber = commonListEntity.pageInfo.pageNumber + 1
        // Read as a String? from the response map. The options menu is rebuilt after this value
        // changes.
        allRead = commonListEntity.jsonMap["pointAndReviewCount"] as String?
        baseActivity.supportInvalidateOptionsMenu()
        ListBindingAdapters.updateListFromEntity(mBinding.swipeToLoadLayout, adapter, commonListEntity)
    }

    override fun pointAndReviewListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
        // Retry always reloads page 1, whichever page failed.
        ListBindingAdapters.showLoadErrorWithRetry(mBinding.swipeToLoadLayout, isRefresh, hasMore, e, Runnable {
            presenter.pointAndReviewList(1, 20)
        })
    }


    /**
     * When everything is read, the first loaded row is sent with event 55, so at least one row
     * must be loaded: get(0) throws on an empty list. Otherwise only the row with the matching id
     * is marked read, and the counter drops by one.
     */
    override fun readOperationStatusSuccess(isAllRead: Boolean, entity: ThumbUpCommentsEntity) {
        if (isAllRead){
            getUserService()?.setCount("pointAndReviewCount", 0)
            getSendAssistantMessageService()?.sendMessage(adapter?.items?.get(0)!!,55,4,"pointAndReviewCount")
            adapter?.items?.forEach {
                it.isRead="Y"
            }
            allRead=AssistanceEntity.IS_READ
            adapter?.notifyDataSetChanged()
            baseActivity.supportInvalidateOptionsMenu()
        }else{
            adapter?.items?.forEach {
                if(it.id==entity.id){
                    it.isRead=AssistanceEntity.IS_READ
                }
            }
            adapter?.notifyDataSetChanged()
            getUserService()?.reduceCount("pointAndReviewCount",1)
            getSendAssistantMessageService()?.sendMessage(entity,55,4,"pointAndReviewCount")
        }
    }

    override fun readOperationStatusFail(throwable: Throwable) {

    }

    override fun deleteLldzpMessageDetailFail(throwable: Throwable) {

    }

    /**
     * After the removal, an empty list shows the empty state and sends a blank entity. Otherwise
     * the new first row is sent. "assistantCount" is reduced only when the deleted message was
     * unread.
     */
    override fun deleteLldzpMessageDetailSuccess(entity: ThumbUpCommentsEntity) {
        adapter?.removeItem(entity)
       val list=adapter?.items
        if (list?.size==0){
            mBinding.emptyLayout.changeLoadingMsg(null)
            val  emptyEntity= ThumbUpCommentsEntity()
            getSendAssistantMessageService()?.sendMessage(emptyEntity,55,4,"pointAndReviewCount")
        }else{
            val  data= list?.get(0)
            if(entity.isRead==AssistanceEntity.IS_READ){
                getSendAssistantMessageService()?.sendMessage(data!!,55,4,"pointAndReviewCount")
            }else{
                getUserService()?.reduceCount("assistantCount",1)
                getSendAssistantMessageService()?.sendMessage(data!!,55,4,"pointAndReviewCount")
            }
        }
    }


}
