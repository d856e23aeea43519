package com.jalnomex.kfx.core.view.activity

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter

/**
 * A screen made of one data-binding layout [B] holding a list of [T], run by a view model [VM].
 * The subclass gives the binding, the list in it, the list's adapter and the view model; pages of
 * the list come back through [showListPage]: the first page replaces the rows, a later one adds
 * to them, and scrolling to the end asks [onLoadMore] for the next while there is one.
 */
abstract class BaseDataBindingRecyclerViewActivity<T, B : ViewDataBinding, VM> : BaseAppCompatActivity() {

    lateinit var binding: B
        private set

    /** Made on first use, after the binding exists. */
    val viewModel: VM by lazy { createViewModel() }

    abstract val listAdapter: DataBindingAdapter<T>

    abstract fun createBinding(inflater: LayoutInflater): B

    abstract fun getRecyclerView(binding: B): RecyclerView

    abstract fun createViewModel(): VM

    /** Runs once the binding is the content and the list has its adapter. */
    abstract fun initViews(binding: B)

    /** Asks for the list's next page. */
    open fun onLoadMore() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        getRecyclerView(binding).apply {
            layoutManager = LinearLayoutManager(this@BaseDataBindingRecyclerViewActivity)
            adapter = listAdapter
        }
        listAdapter.setOnLoadMoreListener { onLoadMore() }
        initViews(binding)
    }

    fun showListPage(page: CommonListEntity<T>) {
        if (page.pageInfo.pageNumber <= 1) listAdapter.setNewData(page.list) else listAdapter.addData(page.list)
        if (page.pageInfo.hasMore()) listAdapter.loadMoreComplete() else listAdapter.loadMoreEnd(true)
    }

    /** A page that didn't come: the end of the list offers to ask again. */
    fun showListError() {
        listAdapter.loadMoreFail()
    }
}
