/*
 * Shows an assets entity passed in through the fragment's arguments and makes three rows open
 * related screens; there is no other state.
 */
package com.jalnomex.kfx.vipcenter.view

import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.ShareAssentEntity
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.databinding.OtherAssetsBinding

class OtherAssetsFragment : BaseDataBindingFragment<OtherAssetsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_other_assets

    override fun initViews(binding: OtherAssetsBinding?) {
        // The entity stored under "EXTRA_ASSETS_DATA" is bound to the layout's assets variable,
        // which fills the displayed fields.
        this.binding.assets = arguments.getParcelable<ShareAssentEntity>("EXTRA_ASSETS_DATA")
        // Each row passes the host activity to the matching AppNavigator method.
        this.binding.itemAssetsDetail.throttleFirstClick {
            AppNavigator.openAssetsDetail(mActivity)
        }
        this.binding.itemAssetsRecord.throttleFirstClick {
            AppNavigator.openAssetsRecord(mActivity)
        }
        this.binding.itemAssetsExplain.throttleFirstClick {
            AppNavigator.openAssetsExplain(mActivity)
        }
    }

}
