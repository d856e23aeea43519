/*
 * Fills an AppendInfo form whose view comes from a lazily built AppendInfoUI. Location results
 * fill the address and coordinates, and a result from another screen fills the community and
 * building. Both paths write into ui.data and then call notifyChange so the UI refreshes.
 * appendType must be set before ui is first read, because the lazy block copies it only once.
 */
package com.jalnomex.kfx.community.view.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.location.AMapLocation
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.model.entity.CommunityLoactionInfoEntity
import com.jalnomex.kfx.core.util.BooleanBranch
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.locateByWithEmptyLayout
import com.jalnomex.kfx.core.view.fragment.BaseFragment

class AppendInfoFragment : BaseFragment() {

    companion object {
        const val APPEND_TYPE_APPEND_ACTIVITY = 0
        const val APPEND_TYPE_APPEND_NEIGHBOR = 1
        const val APPEND_TYPE_CREATE_NEIGHBOR = 2
    }

    var appendType: Int = 0

    /**
     * Callback run with the current form data as receiver when the UI commits; if it is null, a
     * commit does nothing.
     */
    var commitAction: (AppendInfo.() -> Unit)? = null

    val ui: AppendInfoUI by lazy {
        AppendInfoUI(baseActivity).apply {
            appendType = this@AppendInfoFragment.appendType
            commitAction = {
                // Always commits the fragment's current data, not the callback argument
                this@AppendInfoFragment.commitAction?.invoke(this@AppendInfoFragment.ui.data.get())
            }
        }
    }

    override fun getView(inflater: LayoutInflater?, container: ViewGroup?): View = ui.createView()

    override fun initViews(view: View?) {
        baseActivity.locateByWithEmptyLayout(ui.statusLayout, R.string.current_location_error1) { location: AMapLocation ->
            val info = ui.data.get()
            // When province and city are the same (municipality), the province is shown only once
            val branch: BooleanBranch<String?> =
                if (location.province == location.city) Some(location.province) else None
            // With province A, city B and district C, the area is "A-B-C". When province and city
            // are both A, the area is "A-C".
            val region = when (branch) {
                is None -> location.province + "-" + location.city
                is Some -> branch.value
                else -> throw IllegalAccessException()
            }
            info.area = StringBuilder().append(region).append("-").append(location.district).toString()
            info.province = location.province
            info.city = location.city
            info.district = location.district
            info.lat = location.latitude
            info.lon = location.longitude
            ui.data.notifyChange()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with request code 1638 are handled. If the extra is missing, the data
        // stays unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1638) {
            data?.getParcelableExtra<CommunityLoactionInfoEntity>("EXTRA_COMMUNITY_DATA")?.apply {
                // Destructuring is positional, so the second and third components of the entity
                // become the community name and building id.
                val (_, communityName, buildingId) = this
                val info = ui.data.get()
                info.buildingId = buildingId
                info.communityName = communityName
                ui.data.notifyChange()
            }
        }
    }
}
