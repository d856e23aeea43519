/*
 * Shows a paged list of token transaction entries in a swipe layout that supports refresh and
 * load-more. A lazily built presenter makes each request, and results come back through
 * onShowTokenTransList because this fragment is registered as the presenter's view. The flag
 * mRefreshing and the counter mCurrentPage carry state between requests and responses. Title rows
 * get a two-style text when they attach to the list.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.api.PaymentApiModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.TokenTransEntity
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.findLastUnvisibleTypeItemPosition
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.showLoadErrorWithRetry
import com.jalnomex.kfx.core.view.binding.updateListFromEntity
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.autolayout.autoLayoutInt
import com.jalnomex.kfx.vipcenter.BR
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.CNET5GContract
import com.jalnomex.kfx.vipcenter.component.CNET5GViewModule
import com.jalnomex.kfx.vipcenter.component.VipComponent
import com.jalnomex.kfx.vipcenter.databinding.FiveGPropertyTitleBinding

class FiveGPropertyDetailsFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(),
        CNET5GContract.TransFormationListView {

	override fun getLayoutId(): Int {
		return R.layout.layout_default_swipe
	}

	/**
	 * Set from the page number in each returned list; load-more asks for this value plus one.
	 */
	private var mCurrentPage = 1
	// Whether the request in flight loads page 1 (first load or refresh) rather than the next page
	private var mRefreshing = true

	// Item type 886 is the title row (also used as header type), 668 the plain list row
	private val mAdapter: MultiItemAdapter<TokenTransEntity> by lazy {

		MultiItemAdapter<TokenTransEntity>(
				MultiItemAdapter.ItemTypeConfig(886, BR.item, R.layout.item_fiveg_preperty_list_title)
						.apply {
							this.setAttachListener(object : MultiItemAdapter.OnItemAttachListener {
								override fun onItemAttached(holder: BindingViewHolder) {
									(holder.binding as FiveGPropertyTitleBinding).apply {
										LogUtils.d("adapterPosition = ${holder.adapterPosition}")
										run {
											val positionInHeader: Int
											// A negative adapterPosition means the holder has no
											// position yet, so the position comes from the
											// recycler view helper for type 886 instead.
											positionInHeader = if (holder.adapterPosition < 0) {
												mBinding.recyclerView.findLastUnvisibleTypeItemPosition(886)
											} else {
												holder.adapterPosition
											}
											(this@FiveGPropertyDetailsFragment.mAdapter.getItemAt(positionInHeader) as TokenTransEntity?)?.let {
												it.title?.let {
													// First five characters large and dark, the rest smaller and grey
													if (it.length > 5) {
														val spanUtils = SpanUtils()

														val stringBuilder = spanUtils.append(it.subSequence(0, 5))
																.setFontSize(40f.autoLayoutInt())
																.setForegroundColor(Color.parseColor("#ff333333"))
																.append(it.subSequence(5, it.length))
																.setFontSize(32f.autoLayoutInt())
																.setForegroundColor(Color.parseColor("#ff999999"))
																.create()
														mDateText.text = stringBuilder
														// The Some/None value is the result of run, and
														// nothing reads it.
														Some(Unit)
													} else None
												} ?: None
											}
										}
									}
								}
							})
						},
				MultiItemAdapter.ItemTypeConfig(668, BR.item, R.layout.item_fiveg_preperty_list)
		).apply {

			setHeaderType(886)
		}
	}

	/**
	 * Built once, on first access. The view module hands back this fragment, so the presenter's
	 * list results reach onShowTokenTransList.
	 */
	val presenter: CNET5GContract.Presenter by lazy {
		VipComponent.builder().setModelModule(PaymentApiModule())
				.setViewModule(CNET5GViewModule().apply {
					setTransformationListView { this@FiveGPropertyDetailsFragment }
				})
				.build().presenter
	}

	override fun initData() {
		super.initData()
		// The first load asks for page 1, 20 rows per page. mRefreshing is already true from its
		// initializer.
		presenter.getTokenTransList(1, 20)
	}
	override fun initViews(binding: LayoutDefaultSwipeBinding?) {
		with(binding!!) {
			layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
			adapter = mAdapter
			mBinding.dividerHeight = 2
			setOnRefreshListener {
				// The flag is set before the request so that error handling in
				// onShowTokenTransList knows that page 1 was being loaded.
				mRefreshing = true
				presenter.getTokenTransList(1, 20)
			}

			setOnLoadMoreListener {
				// Marks this as a next-page load before asking for the page after mCurrentPage.
				mRefreshing = false
				presenter.getTokenTransList(mCurrentPage + 1, 20)
			}
			autoLoadingMore = true
			refreshEnabled = true
		}
	}

	override fun onShowTokenTransList(isSuccess: Boolean, transList: CommonListEntity<TokenTransEntity>?, throwable: Throwable?) {
		// A null list leaves the adapter and mCurrentPage unchanged, even when the call fails.
		transList?.let { updateListFromEntity(mBinding.swipeToLoadLayout, mAdapter, it) }
		transList?.let { mCurrentPage = it.pageInfo.pageNumber }
		// The retry always restarts from page 1 as a refresh, whichever load failed.
		if (!isSuccess) showLoadErrorWithRetry(mBinding.swipeToLoadLayout, mRefreshing, true, throwable, Runnable { mRefreshing = true; presenter.getTokenTransList(1, 20) })
	}
}
