/*
 * Shows one ViewPager page per marker-held task. Each page gets the task value or reward, the
 * distance from the user's current location, the task fields, a detail button and an avatar. The
 * caller sets dataList, and getCount reads it. instantiateItem inflates a binding, fills it
 * through displayData and attaches the root view, which also serves as the page key.
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package com.jalnomex.kfx.taskcontract.view

import android.databinding.DataBindingUtil
import org.jetbrains.anko.imageBitmap
import org.jetbrains.anko.textResource
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.openTaskDetail
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.databinding.TaskInfoBinding

class TaskInfoPagerAdapter(val context: BaseAppCompatActivity) : PagerAdapter() {

    /**
     * Resolved from the activity only on first read, while the other two colors are fixed
     * literals.
     */
    val titleColor by lazy {
        ContextCompat.getColor(context, R.color.normal_text_color)
    }

    val valueColor by lazy {
        Color.parseColor("#f95237")
    }

    val hintColor by lazy {
        Color.parseColor("#666666")
    }

    /**
     * Backs the pages; null yields zero pages, and after replacing it the caller must call
     * notifyDataSetChanged.
     */
    var dataList : List<MarkerHolder<TaskEntityV2>>? = null

    var receiveAction : ((MarkerHolder<TaskEntityV2>) -> Unit)? = null

    override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
        // The page key is the root view itself, exactly as returned by instantiateItem.
        return view === `object`
    }

    override fun getCount() = dataList?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent and unattached, so the root is added to the container
        // explicitly below.
        val binding = DataBindingUtil.inflate<TaskInfoBinding>(LayoutInflater.from(context), R.layout.layout_task_info, null, false)
        // position must lie within dataList; a null list leaves the page unfilled.
        dataList?.let { displayData(binding, it[position]) }
        container.addView(binding.root)
        return binding.root
    }

    /** No page is kept over notifyDataSetChanged: each is made again from the new list. */
    override fun getItemPosition(obj: Any?) = POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Every access is null-safe, so a null binding or marker leaves fields unset instead of
     * throwing.
     */
    fun displayData(taskInfoBinding: TaskInfoBinding?, marker: MarkerHolder<TaskEntityV2>?) {
        // Contract users see the task value, everyone else the reward
        UserSession.getUser().subscribe { user ->
            if (user == null || user.isContractUser != "1") {
                // A null user or any flag other than the exact string "1" gives the reward branch;
                // the formatted amount gets "KB" appended.
                taskInfoBinding?.tvValue?.text = StringUtils.formatMoney(marker?.data?.reward) + "KB"
                taskInfoBinding?.tvValueHint?.let { it.textResource = R.string.task_reward }
            } else {
                taskInfoBinding?.tvValue?.text = StringUtils.formatMoney(marker?.data?.taskValue) + "KB"
                taskInfoBinding?.tvValueHint?.let { it.textResource = R.string.task_value_sb }
            }
        }

        val userService = getUserService()
        val location = userService?.currentLatLng
        val task = marker?.data
        // Location is checked before the task, so a missing location hides a missing task.
        if (location == null) {
            taskInfoBinding?.tvDistance?.let { it.textResource = R.string.current_location_error }
        } else if (task == null) {
            taskInfoBinding?.tvDistance?.let { it.textResource = R.string.task_location_error }
        } else {
            val distance = AMapUtils.calculateLineDistance(LatLng(location.latitude, location.longitude), LatLng(task.lat, task.lon))
            // The line distance is truncated toward zero by toInt, e.g. 1234.8 becomes 1234.
            taskInfoBinding?.distance = distance.toInt()
        }

        taskInfoBinding?.task = task

        taskInfoBinding?.btnTaskDetail?.throttleFirstClick {
            // Without a task, the click shows the DataParseException message as a toast.
            marker?.data?.let { context.openTaskDetail(it) } ?: context.toast(DataParseException().message)
        }

        // A recycled bitmap must not be shown
        marker?.roundBitmap?.let { bitmap ->
            if (bitmap.isRecycled) {
                None
            } else {
                taskInfoBinding?.ivUserImage?.let { it.imageBitmap = bitmap }
                Some(Unit)
            }
        }

        taskInfoBinding?.ivUserImage?.throttleFirstClick {
            // Without a userId, the click does nothing.
            marker?.data?.userId?.let { AppNavigator.openUserProfile(context, it) }
        }
    }

}
