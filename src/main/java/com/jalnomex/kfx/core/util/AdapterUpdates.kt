/*
 * Replaces the adapter's list and animates only what changed. DiffUtil uses the caller's identity
 * and content checks, with move detection on, to work out the changes, then the new list is stored
 * and the changes are sent to the adapter.
 */
package com.jalnomex.kfx.core.util

import android.support.v7.util.DiffUtil
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter

/**
 * 更新Adapter工具类
 */

fun <T> BaseItemAdapter<T>.updateItems(
    newData: List<T>,
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean
) {
    val oldItems = this.items

    // With no old list there is nothing to diff, so the new data is simply set.
    if (oldItems == null) {
        this.setNewData(newData)
        return
    }

    // 通过传入的比较函数计算新旧数据的差异
    val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newData.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areItemsTheSame.invoke(oldItems[oldItemPosition], newData[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areContentsTheSame.invoke(oldItems[oldItemPosition], newData[newItemPosition])
    }, true)

    // The new list must be in place before dispatch, because the adapter reads its items when it
    // is notified.
    this.setItems(newData)
    diffResult.dispatchUpdatesTo(this)
}
