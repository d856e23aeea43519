/*
 * Wheel adapter that lists maxDays consecutive days from startDateMillis. It builds one label and
 * one Date per index at construction. Each label fills a string resource with the month, the day
 * and the 1-based position. indexOf maps a label back to its wheel index.
 */
package com.jalnomex.kfx.core.widget.picker.pickerview.adapter

import android.util.SparseArray
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.util.StringUtils
import java.util.Calendar
import java.util.Date

/**
 * 日选择
 */
class MonthDayWheelAdapter(
    startDateMillis: Long = System.currentTimeMillis(), private val maxDays: Int = 30
) : WheelAdapter<Any> {
    private val itemArray: SparseArray<String> = SparseArray()
    val itemDateArray: SparseArray<Date> = SparseArray()

    init {
        var i = 0
        // getItemsCount reads the constructor property maxDays, which is already assigned when
        // init runs.
        val n = getItemsCount() - 1
        while (i <= n) {
            val calendar = Calendar.getInstance()
            // Steps in fixed 24-hour amounts rather than calendar days. For example, i = 2 adds
            // 172,800,000 ms.
            calendar.timeInMillis = startDateMillis + i * 24 * 3600 * 1000L
            // Calendar months are 0-based, so adding 1 gives 1 to 12.
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            val format = String.format(StringUtils.getStringById(R.string.time_pattern3), month, day, i + 1)
            itemDateArray.put(i, Date(calendar.timeInMillis))
            itemArray.put(i, format)
            i++
        }
    }

    override fun getItemsCount(): Int {
        return maxDays
    }

    override fun getItem(index: Int): Any {
        return itemArray[index]!!
    }

    override fun indexOf(o: Any): Int {
        val indexOfValue = itemArray.indexOfValue(o as String)
        // Keys are the positions 0 to maxDays - 1, so keyAt yields the wheel index.
        return itemArray.keyAt(indexOfValue)
    }
}
