/*
 * Shows a paged, pull-to-refresh list of VipSwollenListEntity rows with date title rows pinned as
 * section headers, filtered by a type and a date kept in the fragment arguments. initViews wires
 * refresh and load-more to presenter.loadList, and the presenter answers through getListDeposit or
 * getListDepositFail, which update the adapter through ListBindingAdapters and track the page
 * counter. Tapping the pinned header opens a date picker. Picking a date writes the date filter
 * into the arguments and reloads from page 1. The arguments bundle is the shared state: every load
 * reads both filter keys from it at call time.
 */
package com.jalnomex.kfx.vipcenter.view

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.VipSwollenListEntity
import com.jalnomex.kfx.core.util.ErrorLogger
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.decoration.pinnedSectionItemDecoration.DecorationBuilder
import com.jalnomex.kfx.core.util.decoration.pinnedSectionItemDecoration.callback.OnHeaderClickListener
import com.jalnomex.kfx.core.util.findLastUnvisibleTypeItemPosition
import com.jalnomex.kfx.core.util.toDisplayText
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.view.fragment.dialog.TimePickerFragmentDialog
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import com.jalnomex.kfx.vipcenter.BR
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.component.VipCenterComponentImpl
import com.jalnomex.kfx.vipcenter.component.VipCenterSwollenContract
import com.jalnomex.kfx.vipcenter.databinding.SwollenListTitleBinding
import com.jalnomex.kfx.vipcenter.factory.VipCenterSwollenModelModule
import java.text.SimpleDateFormat
import java.util.Date

class VipCenterSwollenListFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(),
        OnHeaderClickListener, VipCenterSwollenContract.View {

    // 795 is the view type of the date title rows, 976 the one of the content rows
    private val mAdapter: MultiItemAdapter<VipSwollenListEntity> by lazy {
        // Title rows bind through the same BR.item variable as content rows. This listener then
        // restyles their date text each time the adapter reports a title holder as attached.
        val titleConfig = MultiItemAdapter.ItemTypeConfig(795, BR.item, R.layout.item_swollen_list_title).apply {
            attachListener = object : MultiItemAdapter.OnItemAttachListener {
                override fun onItemAttached(holder: BindingViewHolder) {
                    val mHolderBinding = holder.binding as SwollenListTitleBinding
                    ErrorLogger.log("adapterPosition = " + holder.adapterPosition)
                    // a holder without adapter position falls back to a title row looked up in the list
                    val mPositionToUse = if(holder.adapterPosition < 0)
                        binding.recyclerView.findLastUnvisibleTypeItemPosition(795)
                    else holder.adapterPosition
                    // If getItemAt returns null, the date text keeps the value set by data
                    // binding.
                    mAdapter
                            .getItemAt(mPositionToUse)
                            ?.let {
                                val mTitle = it.title
                                // Only titles longer than five characters are restyled. For a
                                // seven-character title, the first five characters get size 40 and
                                // the darker color, and the last two get size 32 and the lighter
                                // color. Null or shorter titles are left as bound.
                                if(mTitle != null && mTitle.length > 5) {
                                    val mSpannedTitle = SpanUtils()
                                            .append(mTitle.subSequence(0, 5))
                                            .setFontSize(AutoLayoutUtils.padding(40.0f))
                                            .setForegroundColor(Color.parseColor("#ff333333"))
                                            .append(mTitle.subSequence(5, mTitle.length))
                                            .setFontSize(AutoLayoutUtils.padding(32.0f))
                                            .setForegroundColor(Color.parseColor("#ff999999"))
                                    mHolderBinding.mDateText.text = mSpannedTitle.create()
                                }
                            }
                }
            }
        }

        val contentConfig = MultiItemAdapter.ItemTypeConfig(976, BR.item, R.layout.item_vip_swollen_list)
        // setHeaderType marks the title type as the section header type, which matches the 795
        // given to the divider decoration in initViews.
        MultiItemAdapter<VipSwollenListEntity>(titleConfig, contentConfig).apply {
            setHeaderType(795)
        }
    }

    /**
     * The last page number reported by a successful load; it starts at 1. It is replaced only in
     * getListDeposit, so after a failed load the next load-more or retry asks for the same page
     * again.
     */
    private var mCurrentPage = 1

    /**
     * Built on first use through the component builder, with this fragment wired in as the
     * contract view that receives getListDeposit and getListDepositFail.
     */
    val presenter: VipCenterSwollenContract.Presenter by lazy {
        VipCenterComponentImpl.builder()
                .module(VipCenterSwollenModelModule(baseActivity))
                .view(this)
                .build()
                .presenter
    }

    val timePickerDialog by lazy {
        TimePickerFragmentDialog
                .Builder(baseActivity)
                .setPickerType(4)
                .setTitle("")
                .setOnTimeSelectListener(object: TimePickerFragmentDialog.OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?) {
                        // The picked date is formatted with the time_pattern10 string and stored
                        // in the arguments, where every later loadList call reads it as the date
                        // filter. initData then clears the list and fetches page 1.
                        arguments.putString("KEY_DATE_FILTER", TimeUtils.date2String(date, SimpleDateFormat(StringUtils.getString(com.jalnomex.kfx.vipcenter.R.string.time_pattern10))))
                        this@VipCenterSwollenListFragment.initData()
                    }
                })
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_default_swipe
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        // The decoration pins title-type rows as headers, draws dividers and reports header taps
        // to this fragment. Its title is read from the date filter in the arguments when the views
        // are built.
        binding.recyclerView.addItemDecoration(DecorationBuilder.DividerDecorationBuilder(795)
                .setDividerRes(R.drawable.divider)
                .setShowDivider(true)
                .setHeaderClickListener(this)
                .setTitle(arguments.getString("KEY_DATE_FILTER", "").toDisplayText())
                .build())

        binding.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
        binding.setAdapter(mAdapter)
        binding.setOnRefreshListener(object: OnRefreshListener {
            override fun onRefresh() {
                // Refresh always restarts at page 1 with a page size of 20, using the current
                // filters.
                presenter.loadList(1,
                        20,
                        arguments.getString("KEY_TYPE_FILTER"),
                        arguments.getString("KEY_DATE_FILTER"))
            }
        })
        binding.setOnLoadMoreListener(object: OnLoadMoreListener {
            override fun onLoadMore() {
                // Load-more asks for the page after the last successful one. For example, once
                // page 3 has loaded it requests page 4.
                presenter.loadList(mCurrentPage + 1,
                        20,
                        arguments.getString("KEY_TYPE_FILTER"),
                        arguments.getString("KEY_DATE_FILTER"))
            }
        })
        binding.setAutoLoadingMore(true)
    }

    override fun initData() {
        // Clearing first keeps rows from an earlier filter from staying on screen while page 1
        // loads.
        mAdapter.setItems(arrayListOf())
        presenter.loadList(1,
                20,
                arguments.getString("KEY_TYPE_FILTER"),
                arguments.getString("KEY_DATE_FILTER"))
    }

    override fun getListDeposit(entity: CommonListEntity<VipSwollenListEntity>) {
        // The page number is taken from the response instead of being incremented locally.
        ListBindingAdapters.updateListFromEntity(binding.swipeToLoadLayout, mAdapter, entity)
        mCurrentPage = entity.pageInfo.pageNumber
    }

    override fun getListDepositFail(e: Throwable, isRefresh: Boolean, hasMore: Boolean) {
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeToLoadLayout, isRefresh, hasMore, e, Runnable {
            // Retry repeats the failed request: page 1 for a refresh, otherwise the page after the
            // last loaded one.
            presenter.loadList(if (isRefresh) 1 else mCurrentPage + 1,
                    20,
                    arguments.getString("KEY_TYPE_FILTER"),
                    arguments.getString("KEY_DATE_FILTER"))
        })
    }

    override fun onHeaderClick(view: View?, id: Int, position: Int) {
        // Any tap on the pinned header shows the date picker, which is built once and reused.
        timePickerDialog.show()
    }

    /**
     * Double and long taps on the header do nothing.
     */
    override fun onHeaderDoubleClick(view: View?, id: Int, position: Int) {
    }

    override fun onHeaderLongClick(view: View?, id: Int, position: Int) {
    }

}
