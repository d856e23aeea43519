/*
 * Builder.build copies callbacks and flags onto a new fragment. getView then inflates either the
 * default swipe layout or a custom one, whose binding a supplied function returns. initViews
 * passes that binding to bindLayout, which wires refresh, load-more and click handling around the
 * adapter. Selection state lives on the items: only items that are BaseEntity carry a dataChecked
 * flag, and noSelectableFun keeps items from being toggled or changed by select-all, and keeps
 * them out of the counts. The caller reports each page through showListSuccess or showListError,
 * which replace or extend the adapter's items, switch the empty layout and update the load-more
 * state.
 */
package com.jalnomex.kfx.core.view.fragment

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.NetworkUtils
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.BaseEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindToLifecycle
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.util.updateItems
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.widget.EmptyLayout
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * A list page built by Builder around a data-binding adapter: pull to refresh, load more (pulled
 * or driven by the adapter), empty/error states, and an edit mode with single or multiple
 * selection (see ListModes.kt for the mode values).
 */
class EditableDBListFragment<DATA> : BaseFragment() {

    /**
     * Both comparators go to updateItems in showListSuccess. When null, items match by equals and
     * contents match only when both are the same instance.
     */
    var areContentsTheSame: ((DATA, DATA) -> Boolean) ?= null
    var areItemsTheSame: ((DATA, DATA) -> Boolean) ?= null
    /**
     * Applied in bindLayout only if the binding has no layout manager yet. build always fills this
     * in, with a vertical LinearLayoutManager when the builder has none.
     */
    var layoutManager: RecyclerView.LayoutManager ?= null
        private set
    var itemDecoration: RecyclerView.ItemDecoration ?= null // 默认布局中RecyclerView的ItemDecoration
        private set
    /**
     * The adapter given to build. Its items list is the data that selection, paging merges and the
     * position checks all read.
     */
    var listAdapter: BaseItemAdapter<DATA> ?= null
        private set
    /**
     * Run with this fragment as receiver by the OnRefreshListener that bindLayout installs, unless
     * the binding already had a listener.
     */
    var onRefresh: (EditableDBListFragment<DATA>.() -> Unit) ?= null
        private set
    /**
     * Run by the OnLoadMoreListener installed in bindLayout, only if the binding had none. build
     * clears loadMoreEnabled and autoLoadingMore when this is null.
     */
    var onLoadMore: (EditableDBListFragment<DATA>.() -> Unit) ?= null
        private set
    var loadMoreEnabled: Boolean = false
        private set
    /**
     * When true, updateLoadState turns off the swipe layout's pull-up and drives the adapter's own
     * load-more instead.
     */
    var autoLoadingMore: Boolean = false // 由adapter自动加载更多，而非上拉加载
        private set
    var onEditModeChangeAction: (EditableDBListFragment<DATA>.(isEditable: Boolean) -> Unit) ?= null
    var onInitViewAction: (EditableDBListFragment<DATA>.(binding: ViewDataBinding?) -> Unit) ?= null
    var onInitDataAction: (EditableDBListFragment<DATA>.() -> Unit) ?= null
    /**
     * Set in setEditing and cleared by a timer after animationDuration. While it is true, further
     * edit-mode switches still change editing, but they skip the adapter refresh and the callback.
     * dispatchHolderToggle uses it to request animation.
     */
    private var loading: Boolean = false // 编辑模式切换动画进行中
    var onSelectItemAction: (EditableDBListFragment<DATA>.(isAllSelect: Boolean, selectedSize: Int) -> Unit) ?= null
    var noSelectableFun: (EditableDBListFragment<DATA>.(DATA) -> Boolean) ?= null // noSelectable为true时，该item不会被选择， 且全选事件不会影响到该item的选择状态
    /**
     * Called for each bound holder that maps to a data item, with the current edit state. The
     * second argument asks for animation during a mode switch.
     */
    var onToggleItemEditAction: ((isEditable: Boolean, shouldAnim: Boolean, holder: BindingViewHolder) -> Unit) ?= null

    /**
     * Created in getView, so it is null before the view exists. Every use of it is null-safe.
     */
    private var listLayoutBinding: LayoutDefaultSwipeBinding? = null
    private var getListLayoutFun: (EditableDBListFragment<DATA>.(View) -> LayoutDefaultSwipeBinding)?= null // 自定义布局
    var presenter: BasePresenter ?= null
    var listBinding: ViewDataBinding ?= null // 自定义布局时，需外部获取和绑定布局内的数据源和presenter
        private set
    /**
     * The list binding, for the actions that run with this fragment as receiver.
     */
    val binding: ViewDataBinding?
        get() = listBinding
    /**
     * build always overwrites this default: it becomes false whenever onRefresh is null.
     */
    var refreshEnabled: Boolean = true
        private set
    /**
     * Builder.withEditable sets the start; true puts a fragment in mode 1 or 2 in edit mode from
     * the start.
     */
    private var editing: Boolean = true
    private var mFocEditable: Boolean = true // 为true时返回键不退出编辑模式
    /**
     * Milliseconds the loading flag stays set after a mode switch.
     */
    private var animationDuration = 150L
    var mode = MODE_MULTIPLE_SELECT // 3为不可编辑，2为多选，1为单选
        private set

    /**
     * Read only on the custom-layout path of getView. The default path inflates
     * R.layout.layout_default_swipe directly.
     */
    @LayoutRes
    private var layoutId: Int = R.layout.layout_default_swipe

    /**
     * The default path inflates through DataBindingUtil. The custom path inflates layoutId plainly
     * and relies on getListLayoutFun to produce a LayoutDefaultSwipeBinding for that view. In both
     * cases listBinding mirrors the result.
     */
    override fun getView(inflater: LayoutInflater, container: ViewGroup?): View = if (getListLayoutFun == null) {
        listLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.layout_default_swipe, container, false)
        listLayoutBinding!!.root
    } else {
        val view = inflater.inflate(layoutId, container, false)
        listLayoutBinding = getListLayoutFun!!.invoke(this, view)
        view
    }.also {
        listBinding = listLayoutBinding
    }
    
    /**
     * bindLayout returns at once if getView has not produced a binding.
     */
    override fun initViews(view: View?) = bindLayout(listLayoutBinding)

    /**
     * build sets this to onRefresh when no separate init action was given, so the first load and a
     * refresh run the same code.
     */
    override fun initData() = onInitDataAction?.invoke(this) ?: Unit

    /**
     * Back is consumed only while editing with mFocEditable false. For example, editing=true and
     * mFocEditable=false leaves edit mode, clears the selection and returns true.
     */
    override fun onBackPressed(): Boolean = (if (editing && !mFocEditable) {
        setEditing(false)
        true
    } else super.onBackPressed())

    /**
     * Ignored in mode 3 and when the value is unchanged. editing changes even without a view, so a
     * value set before the view exists takes effect when the list binds. Leaving edit mode clears
     * every selectable item. The adapter is refreshed before onEditModeChangeAction runs.
     */
    fun setEditing(isEditable: Boolean) {
        if (MODE_NO_SELECT != mode && this.editing != isEditable) {
            this.editing = isEditable
            if (view != null && !loading) {
                loading = true
                // The timer is tied to the fragment lifecycle through bindToLifecycle, and it only
                // resets the loading flag.
                Observable
                        .timer(animationDuration, TimeUnit.MILLISECONDS)
                        .applySchedulers()
                        .bindToLifecycle(this)
                        .subscribe { loading = false }
                // setItemAllSelected(false) also calls onSelectItemAction, with false and the new
                // selected count.
                if (!isEditable) {
                    setItemAllSelected(false)
                }
                listAdapter?.notifyDataSetChanged() // 先刷新，后通知
                onEditModeChangeAction?.invoke(this, this.editing)
            }
        }
    }

    /**
     * dataIndex indexes listAdapter.items. The call does nothing outside edit mode, in mode 3, or
     * when the index is outside 0 until size. Items that noSelectableFun marks are left untouched,
     * and onSelectItemAction then does not run.
     */
    fun toggleItemSelected(dataIndex: Int) {
        if (MODE_NO_SELECT != mode && editing && listAdapter != null && !(listAdapter?.items?.isEmpty() ?: false) && dataIndex >= 0 && dataIndex < listAdapter?.items?.size ?: 0) {
            val data = listAdapter?.items?.get(dataIndex) ?: return
            val baseEntity: BaseEntity ?= data as? BaseEntity
            if (noSelectableFun?.invoke(this, data) == true) {
                return
            }
            // In single mode the target flips and every other BaseEntity is cleared, so at most
            // one stays checked. For example, [false,true,false] toggled at 0 becomes
            // [true,false,false], and toggling 0 again clears all three.
            if (mode == MODE_SINGLE_SELECT) {
                listAdapter?.items?.forEachIndexed { index, item ->
                    if (index == dataIndex) {
                        baseEntity?.let { it.dataChecked = !it.dataChecked }
                    } else {
                        (item as? BaseEntity)?.let { it.dataChecked = false }
                    }
                }
                listAdapter?.notifyDataSetChanged()
            } else {
                baseEntity?.let { it.dataChecked = !it.dataChecked }
                listAdapter?.notifyItemChanged(dataIndex)
            }
            // Both values are recomputed by scanning the whole list after the change.
            onSelectItemAction?.invoke(this, isAllSelected(), getSelectedList().size)
        }
    }

    /**
     * Returns false in mode 3 or for a null or empty list. Otherwise it returns false only when a
     * selectable BaseEntity is unchecked. Items that are not BaseEntity never block the result, so
     * a list of [checked, unchecked but noSelectable] returns true.
     */
    fun isAllSelected(): Boolean {
        if (MODE_NO_SELECT == mode || listAdapter?.items?.isEmpty() ?: true) {
            return false
        }
        listAdapter?.items?.forEach { item ->
            val selected = !(noSelectableFun?.invoke(this, item) ?: false)
            val baseEntity: BaseEntity?= item as? BaseEntity
            if (baseEntity?.dataChecked?.not() == true && selected) {
                return false
            }
        }
        return true
    }

    /**
     * Selecting all is refused in single mode, while clearing works in modes 1 and 2. Items marked
     * by noSelectableFun keep their state. The callback receives isAllSelect as passed, not a
     * recomputed value.
     */
    fun setItemAllSelected(isAllSelect: Boolean) {
        if (MODE_NO_SELECT != mode && (!isAllSelect || mode != MODE_SINGLE_SELECT)) {
            listAdapter?.items?.forEach {
                val noSelectable = noSelectableFun?.invoke(this, it)?: false
                if (noSelectable) {
                    return@forEach
                }
                val baseEntity: BaseEntity?= it as? BaseEntity
                baseEntity?.dataChecked = isAllSelect
            }
            onSelectItemAction?.invoke(this, isAllSelect, getSelectedList().size)
            listAdapter?.notifyItemRangeChanged(0, listAdapter?.items?.size ?: 0)
        }
    }

    /**
     * Returns checked BaseEntity items in list order, leaving out any item noSelectableFun marks
     * even if it is checked. It returns an empty list when there is no adapter or there are no
     * items.
     */
    fun getSelectedList(): List<DATA> = listAdapter?.items?.filter { item ->
        val selected = !(noSelectableFun?.invoke(this, item) ?: false)
        val baseEntity: BaseEntity?= item as? BaseEntity
        (baseEntity?.dataChecked ?: false) && selected
    } ?: emptyList()

    /**
     * Only holders inside the data range pass: headerLayoutCount <= adapterPosition <
     * headerLayoutCount + size, and getItemAt must return an item. For example, with 1 header and
     * 3 items, only positions 1 to 3 reach onToggleItemEditAction.
     */
    private fun dispatchHolderToggle(holder: BindingViewHolder) {
        if (listLayoutBinding == null || listAdapter == null
                || holder.adapterPosition >= (listAdapter!!.headerLayoutCount + (listAdapter?.items?.size ?: 0))
                || holder.adapterPosition < listAdapter!!.headerLayoutCount || listAdapter!!.getItemAt(holder.adapterPosition) == null) {
            return
        }

        // Animation is requested only during a mode switch, and only for a holder that has been
        // laid out (layoutPosition is not -1).
        onToggleItemEditAction?.invoke(editing, loading && holder.layoutPosition != -1, holder)
    }

    private fun bindLayout(b: LayoutDefaultSwipeBinding?) {
        if (b == null) {
            return
        }

        // This runs first so it can set a layout manager or listeners on the binding. The null
        // checks below then keep those values instead of the defaults.
        onInitViewAction?.invoke(this, b)

        b.setRefreshEnabled(refreshEnabled)
        b.setLoadMoreEnabled(loadMoreEnabled)
        b.setAutoLoadingMore(autoLoadingMore)
        b.setItemDecoration(itemDecoration)

        if (b.getLayoutManager() == null) {
            b.setLayoutManager(layoutManager)
        }
        if (b.getOnRefreshListener() == null) {
            b.setOnRefreshListener(object: OnRefreshListener {
                override fun onRefresh() = this@EditableDBListFragment.onRefresh?.invoke(this@EditableDBListFragment) ?: Unit
            })
        }
        if (b.getOnLoadMoreListener() == null) {
            b.setOnLoadMoreListener(object: OnLoadMoreListener {
                override fun onLoadMore() = this@EditableDBListFragment.onLoadMore?.invoke(this@EditableDBListFragment) ?: Unit
            })
        }
        b.setAdapter(listAdapter)
        // The adapter's existing listener is captured before it is replaced, so taps outside edit
        // mode can still reach it.
        val itemClickListener = listAdapter?.getItemClickListener()
        listAdapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<DATA> {
            override fun onItemClick(view: View, pos: Int, data: DATA) {
                // In modes 1 and 2 while editing, a tap toggles selection, and the caller's
                // listener is not called.
                if ((mode == MODE_SINGLE_SELECT || mode == MODE_MULTIPLE_SELECT) && editing) {
                    toggleItemSelected(pos)
                } else {
                    // The caller's listener cannot change the selection: the item's checked state
                    // is put back after it runs.
                    val checked = (data as? BaseEntity)?.dataChecked
                    itemClickListener?.onItemClick(view, pos, data)
                    checked?.let { (data as? BaseEntity)?.dataChecked = it }
                }
            }
        })
        // A long press outside edit mode enters edit mode without selecting the pressed item.
        // Inside edit mode it toggles the item.
        listAdapter?.setItemLongClickListener(object : BaseItemAdapter.ItemClickCallback<DATA> {
            override fun onItemClick(view: View, pos: Int, data: DATA) {
                if (mode != MODE_NO_SELECT) {
                    if (editing) {
                        toggleItemSelected(pos)
                    } else {
                        setEditing(true)
                    }
                }
            }
        })
        // Hooks each bound holder into dispatchHolderToggle. Adapters of any other type never
        // trigger onToggleItemEditAction.
        val adapter = listAdapter
        if (adapter is DataBindingAdapter<*>) {
            adapter.setItemClickListener(DataBindingAdapter.DataBindingListener { holder, _ -> dispatchHolderToggle(holder) })
        } else if (adapter is MultiItemAdapter<*>) {
            adapter.setBindListener(MultiItemAdapter.OnItemAttachListener { holder -> dispatchHolderToggle(holder) })
        }
    }

    /**
     * state says whether loading more stays possible. On success it follows more. On failure it is
     * !refresh, so a failed pull-up can be retried and a failed refresh disables load-more. For
     * example, a failed refresh gives false and a failed load-more gives true.
     */
    private fun updateLoadState(refresh: Boolean, more: Boolean, loadSuccess: Boolean) {
        val state = if (loadSuccess) more else !refresh
        // In auto mode the swipe pull-up stays off and the adapter's footer reports complete, end
        // or failure. setEnableLoadMore is called only when the value actually changes.
        if (autoLoadingMore) {
            listLayoutBinding?.swipeLayout?.setLoadMoreEnabled(false)
            if (listAdapter?.isLoadMoreEnable() != state) {
                listAdapter?.setEnableLoadMore(state)
            }
            if (loadSuccess) {
                if (more) {
                    listAdapter?.loadMoreComplete()
                } else {
                    listAdapter?.loadMoreEnd()
                }
            } else {
                listAdapter?.loadMoreFail()
            }
        } else {
            // Outside auto mode the adapter's load-more is always off, and the swipe layout's
            // pull-up carries the state.
            listAdapter?.setEnableLoadMore(false)
            // Stopping load-more is only needed when this result answers a pull-up, not a refresh.
            if (!refresh) {
                listLayoutBinding?.swipeLayout?.stopLoadingMoreDelayed(500)
            }
            listLayoutBinding?.swipeLayout?.setLoadMoreEnabled(state)
        }
    }

    /**
     * A refresh replaces the list. Otherwise the new page is appended after the current items, so
     * 20 old items plus a page of 10 give 30. updateLoadState runs before the items change.
     */
    fun showListSuccess(
            commonListEntity: CommonListEntity<DATA>,
            emptyLayout: EmptyLayout ?= listLayoutBinding?.emptyLayout
    ) {
        val refresh = commonListEntity.pageInfo.isRefresh()
        val more = commonListEntity.pageInfo.hasMore()
        val newItems = ArrayList<DATA>()
        commonListEntity.list?.let {
            newItems.addAll(it)
        }
        updateLoadState(refresh, more, true)
        if (refresh) {
            // A true tag under forceNotUseEmpty on the swipe layout makes an empty refresh show a
            // toast with the default hint instead of the empty view.
            val hideDefaultEmpty = listLayoutBinding?.swipeLayout?.getTag(R.id.forceNotUseEmpty) as? Boolean ?: false
            if (commonListEntity.list.isNullOrEmpty()) {
                emptyLayout?.setVisibility(View.VISIBLE)
                if (!hideDefaultEmpty) {
                    emptyLayout?.showEmpty()
                } else {
                    toast(emptyLayout?.defaultEmptyHint)
                }
            } else {
                emptyLayout?.hide()
            }
            // The refresh indicator stops after a 500 ms delay, and only for a refresh.
            listLayoutBinding?.swipeLayout?.stopRefreshingDelayed(500)
        } else {
            val oldList = listAdapter?.items
            oldList?.let {
                newItems.addAll(0, it)
            }
        }
        listAdapter?.let {
            it.updateItems(
                    newItems,
                    areItemsTheSame ?: { oldItem: DATA, newItem: DATA -> oldItem?.equals(newItem) ?: false },
                    areContentsTheSame ?: { oldItem: DATA, newItem: DATA -> oldItem === newItem }
            )
        }
    }

    /**
     * Refresh errors go to the empty layout: it shows the no-network view when offline, otherwise
     * the error message, and offers a retry. Load-more errors only show a toast.
     */
    fun showListError(
            isRefresh: Boolean,
            throwable: Throwable?,
            emptyLayout: EmptyLayout ?= listLayoutBinding?.emptyLayout
    ) {
        if (isRefresh) {
            listLayoutBinding?.swipeLayout?.stopRefreshingDelayed(500)
            // isRefresh is true inside this branch, so retry re-runs onInitDataAction with this
            // fragment as receiver.
            emptyLayout?.setOnRetryClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    if (isRefresh) {
                        onInitDataAction?.invoke(this@EditableDBListFragment)
                    } else {
                        onLoadMore?.invoke(this@EditableDBListFragment)
                    }
                }
            })
            if (NetworkUtils.isConnected().not()) {
                emptyLayout?.showNoNetwork()
            } else {
                emptyLayout?.showError(throwable?.message, false)
            }
        } else {
            toast(throwable?.message)
        }
        // With loadSuccess false the second argument is not read, and state becomes !isRefresh.
        updateLoadState(isRefresh, !isRefresh, false)
    }

    /**
     * Collects settings and copies them onto a fresh fragment in build. The defaults here are
     * multiple selection, starting in edit mode, back not leaving edit mode, and refresh and
     * load-more off.
     */
    class Builder<DATA> {
        @LayoutRes
        private var layoutId: Int = R.layout.layout_default_swipe
        private var layoutManager: RecyclerView.LayoutManager ?= null // 默认布局中RecyclerView的LayoutManager，默认为垂直的LinearLayoutManager
        private var onInitDataAction: (EditableDBListFragment<DATA>.() -> Unit) ?= null
        private var onRefresh: (EditableDBListFragment<DATA>.() -> Unit)?= null
        private var onLoadMore: (EditableDBListFragment<DATA>.() -> Unit) ?= null
        /**
         * Pull-to-refresh stays off unless both withRefreshEnabled(true) and withOnRefresh are
         * given.
         */
        private var refreshEnabled: Boolean = false
        private var loadMoreEnabled: Boolean = false
        private var autoLoadingMore: Boolean = false
        private var areItemsTheSame: ((DATA, DATA) -> Boolean) ?= null
        private var areContentsTheSame: ((DATA, DATA) -> Boolean) ?= null
        private var onSelectItemAction: (EditableDBListFragment<DATA>.(isAllSelect: Boolean, selectedSize: Int) -> Unit) ?= null
        private var itemDecoration: RecyclerView.ItemDecoration ?= null // 默认布局中RecyclerView的ItemDecoration
        /**
         * Public, unlike the other fields, and copied onto the fragment as is in build.
         */
        var noSelectableFun: (EditableDBListFragment<DATA>.(DATA) -> Boolean) ?= null // noSelectable为true时，该item不会被选择， 且全选事件不会影响到该item的选择状态
        private var onInitViewAction: (EditableDBListFragment<DATA>.(binding: ViewDataBinding?) -> Unit) ?= null
        private var getListLayoutFun: (EditableDBListFragment<DATA>.(View) -> LayoutDefaultSwipeBinding)?= null // 自定义布局
        private var mode: Int = MODE_MULTIPLE_SELECT // 3为不可编辑，2为多选，1为单选
        private var mFocEditable: Boolean = true
        private var editing: Boolean = true

        fun withLayoutManager(layoutManager: RecyclerView.LayoutManager) : Builder<DATA> = apply { this.layoutManager = layoutManager }
        fun withItemDecoration(itemDecoration: RecyclerView.ItemDecoration) : Builder<DATA> = apply { this.itemDecoration = itemDecoration }
        fun withOnInitDataAction(onInitDataAction: EditableDBListFragment<DATA>.() -> Unit) : Builder<DATA> = apply { this.onInitDataAction = onInitDataAction }
        fun withOnRefresh(onRefresh: EditableDBListFragment<DATA>.() -> Unit) : Builder<DATA> = apply { this.onRefresh = onRefresh }
        fun withOnLoadMore(onLoadMore: EditableDBListFragment<DATA>.() -> Unit) : Builder<DATA> = apply { this.onLoadMore = onLoadMore }
        fun withRefreshEnabled(refreshEnabled: Boolean) : Builder<DATA> = apply { this.refreshEnabled = refreshEnabled }
        fun withLoadMoreEnabled(loadMoreEnabled: Boolean) : Builder<DATA> = apply { this.loadMoreEnabled = loadMoreEnabled }
        fun withAutoLoadingMore(autoLoadingMore: Boolean) : Builder<DATA> = apply { this.autoLoadingMore = autoLoadingMore }
        /**
         * True keeps edit mode when back is pressed; false lets back leave edit mode first.
         */
        fun withFocusEditable(mFocEditable: Boolean) : Builder<DATA> = apply { this.mFocEditable = mFocEditable }
        /**
         * Whether the list starts in edit mode (modes 1 and 2 only).
         */
        fun withEditable(editing: Boolean) : Builder<DATA> = apply { this.editing = editing }
        fun withAreItemsTheSame(isSame: (DATA, DATA) -> Boolean) : Builder<DATA> = apply { this.areItemsTheSame = isSame }
        fun withAreContentsTheSame(isSame: (DATA, DATA) -> Boolean) : Builder<DATA> = apply { this.areContentsTheSame = isSame }
        fun withNoSelectableFun(noSelectableFun: EditableDBListFragment<DATA>.(DATA) -> Boolean) : Builder<DATA> = apply { this.noSelectableFun = noSelectableFun }
        fun withOnInitViewAction(onInitViewAction: EditableDBListFragment<DATA>.(binding: ViewDataBinding?) -> Unit) : Builder<DATA> = apply { this.onInitViewAction = onInitViewAction }
        fun withOnSelectItemAction(onSelectItemAction: EditableDBListFragment<DATA>.(isAllSelect: Boolean, selectedSize: Int) -> Unit) : Builder<DATA> = apply { this.onSelectItemAction = onSelectItemAction }
        /**
         * The layout id and the binding function are set together because getView inflates the id
         * and then hands the view to the function.
         */
        fun withLayoutId(@LayoutRes layoutId: Int, getListLayoutFun: EditableDBListFragment<DATA>.(View) -> LayoutDefaultSwipeBinding) : Builder<DATA> = apply {
            this.layoutId = layoutId
            this.getListLayoutFun = getListLayoutFun
        }
        fun withMode(mode: Int) : Builder<DATA> = apply { this.mode = mode }

        /**
         * Every call creates a new fragment. Settings whose action is missing are forced off:
         * refresh without onRefresh, and load-more and auto load-more without onLoadMore.
         */
        fun build(adapter: BaseItemAdapter<DATA>): EditableDBListFragment<DATA> {
            val fragment: EditableDBListFragment<DATA> =
                    EditableDBListFragment()

            fragment.mFocEditable = mFocEditable
            fragment.editing = editing
            fragment.mode = mode
            fragment.layoutId = layoutId
            fragment.getListLayoutFun = getListLayoutFun
            // With no init action, the first load uses onRefresh, which may also be null.
            fragment.onInitDataAction = if (onInitDataAction == null) {
                onRefresh
            } else {
                onInitDataAction
            }
            fragment.onInitViewAction = onInitViewAction
            fragment.onRefresh = onRefresh
            fragment.onLoadMore = onLoadMore

            if (fragment.onRefresh == null) {
                fragment.refreshEnabled = false
            } else {
                fragment.refreshEnabled = refreshEnabled
            }

            if (fragment.onLoadMore == null) {
                fragment.loadMoreEnabled = false
                fragment.autoLoadingMore = false
            } else {
                fragment.loadMoreEnabled = loadMoreEnabled
                fragment.autoLoadingMore = autoLoadingMore
            }

            fragment.listAdapter = adapter
            // The default manager is vertical and not reversed. It is created here, at build time,
            // not when the view is created.
            fragment.layoutManager = layoutManager ?: LinearLayoutManager(fragment.resolveHost() as Context, LinearLayoutManager.VERTICAL, false)
            fragment.itemDecoration = itemDecoration
            fragment.onSelectItemAction = onSelectItemAction
            fragment.noSelectableFun = noSelectableFun
            fragment.areItemsTheSame = areItemsTheSame
            fragment.areContentsTheSame = areContentsTheSame

            return fragment
        }
    }
}
