/*
 * Fills a data-bound task detail layout from a task entity. displayData puts the whole task on the
 * binding, then sets the event time text and the photo list by hand. Each binding access uses ?.,
 * so calls made before the binding exists do nothing.
 */
package com.jalnomex.kfx.taskcontract.view

import android.text.TextUtils
import android.view.View
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.util.formatFriendlyTimeFromString
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.databinding.TaskDetailWithoutActionsBinding
import org.jetbrains.anko.textResource

/**
 * A fragment which shows the task's details, but without actions.
 * 这是一个可以显示任务详细信息的一个Fragment，但是其中不包含任何操作项。
 */
class TaskDetailFragment1 : BaseDataBindingFragment<TaskDetailWithoutActionsBinding>() {

    override fun getLayoutId(): Int = R.layout.layout_task_detail_without_actions

    override fun initViews(binding: TaskDetailWithoutActionsBinding?) = Unit

    /**
     * display the data in the detail page.
     *
     * @param data: the task will be shown it's detail info.
     */
    fun displayData(data: TaskEntityV2) {
        binding?.task = data

        if (data.createTime != null) {
            // A null createTime shows the "just now" string resource instead of a formatted time.
            binding?.tvEventTime?.text = data.createTime!!.formatFriendlyTimeFromString()
        } else {
            binding?.tvEventTime?.textResource = R.string.just_now
        }
        val imgUrls = mutableListOf<String>()
        if (data.imageList != null) {
            // imageList is split on commas and empty pieces are dropped, so "a,,b," gives two
            // URLs. When imageList is null, the photos view keeps its earlier data and visibility.
            imgUrls.addAll(data.imageList!!.split(",").filter { !TextUtils.isEmpty(it) })
            binding?.photos?.apply {
                // With no URLs left, the list is hidden and the adapter keeps its old data.
                if (imgUrls.size > 0) {
                    (adapter as DataBindingAdapter<String>).setNewData(imgUrls)
                    visibility = View.VISIBLE
                } else
                    visibility = View.GONE
            }
        }
    }
}
