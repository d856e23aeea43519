package com.jalnomex.kfx.core.view.fragment

import android.view.View
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.BaseEntity
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener

open class EditableDBListFragment: EditableListFragment() {

    /**
     * The cast is unchecked, so a listener typed for other items would fail only when it is
     * called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindList(bindings: LayoutDefaultSwipeBinding) {
        bindings.swipeToLoadLayout.setOnRefreshListener(OnRefreshListener {
            onRefreshAction?.invoke(this)
        })
        bindings.swipeToLoadLayout.setOnLoadMoreListener(OnLoadMoreListener {
            onLoadMoreAction?.invoke(this)
        })
        // Wraps the caller's listener so every click also toggles selection in the fragment.
        adapter?.itemClickCallback = ItemClickListener(
                itemClickListener as BaseItemAdapter.ItemClickCallback<Any?>?,
                this,
                bindings)
        // Both checks use equals, so the adapter's item diffing depends on the item type's equals.
        adapter?.areItemsTheSame = { n: Any, o: Any -> n == o }
        adapter?.areContentsTheSame = { n: Any, o: Any -> n == o }
    }


    private class ItemClickListener(private val clickListener: BaseItemAdapter.ItemClickCallback<Any?>?,
                                    private val fragment: EditableDBListFragment,
                                    private val binding: LayoutDefaultSwipeBinding) : BaseItemAdapter.ItemClickCallback<Any?> {

        override fun onItemClick(view: View?, position: Int, data: Any?) {
            // Only BaseEntity items carry dataChecked; for other data nothing is saved or
            // restored.
            val checked = (data as? BaseEntity)?.dataChecked
            LogUtils.e("fragment adapter onclick dataIndex = " + position)
            clickListener?.onItemClick(view, position, data)
            // restore the checked state the click callback may have changed
            (data as? BaseEntity)?.dataChecked = checked ?: false
            // The toggle runs last, after the callback and the restore, so it acts on the saved
            // checked state.
            fragment.toggleItemSelected(position)
        }
    }
}
