/*
 * Finds a RecyclerView's first visible position for linear, grid and staggered layouts. From there
 * it scans back for the nearest item of a given view type.
 */
package com.jalnomex.kfx.core.util

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager

/**
 * RecyclerView工具类
 */
fun RecyclerView.findFirstVisiblePosition(): Int {
    val lm = layoutManager

    var firstPosition: Int = 0

    if (lm is GridLayoutManager) {
        firstPosition = lm.findFirstVisibleItemPosition()
    } else if (lm is LinearLayoutManager) {
        firstPosition = lm.findFirstVisibleItemPosition()
    } else if (lm is StaggeredGridLayoutManager) {
        // A staggered grid reports one first position per span, and the smallest one is used. For
        // example, spans showing 4, 2 and 5 give 2.
        val lastPositions = IntArray(lm.spanCount)
        lm.findFirstVisibleItemPositions(lastPositions)
        firstPosition = lastPositions.min()
            ?: Integer.MAX_VALUE
    }
    // Any other layout manager, or none, yields 0.
    return firstPosition
}


/**
 * 从第一个可见位置向前查找指定类型的条目位置, 找不到时返回-1
 */
fun RecyclerView.findLastUnvisibleTypeItemPosition(
    targetType: Int
): Int {
    var lastPos = -1

    if (adapter == null) {
        return lastPos
    }
    var firstPosition = findFirstVisiblePosition()

    // A negative first position, such as -1 when nothing is shown, ends the search with -1.
    if (firstPosition < 0) {
        return lastPos
    }

    // Walks from the first visible position down to 0 and stops at the first match. For example,
    // first visible 7 with matches at 3 and 5 gives 5.
    while (firstPosition >= 0) {
        val currentType = adapter.getItemViewType(firstPosition)

        if (currentType == targetType) {
            lastPos = firstPosition
            break
        }

        if (firstPosition == 0) {
            break
        }

        firstPosition--
    }

    return lastPos
}
