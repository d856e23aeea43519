/*
 * Shows all of the member's coin asset figures. initData builds a member-asset model from
 * MemberAssetModelModule and requests getMemberAssetAll with the session's access token. It binds
 * the returned entity to the layout, with binding.statusLayout showing progress. A failure only
 * shows its message as a toast.
 */
package com.jalnomex.kfx.vipcenter.view

import com.jalnomex.kfx.core.di.model.MemberAssetModelModule
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.vipcenter.R
import com.jalnomex.kfx.vipcenter.databinding.VipShareAssetBinding

/**
 * 我的资产：现金、任务、建设等各项筷币资产
 */
class MyAssetsFragment : BaseDataBindingFragment<VipShareAssetBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_vip_share_asset

    override fun initData() {
        MemberAssetModelModule(mContext).provideMemberAssetModel()
                .getMemberAssetAll(UserSession.getAccessToken())
                .applySchedulers()
                .bindView(this)
                .withProgress(binding.statusLayout)
                .subscribe({ binding.entity = it }, { toast(it.message) })
    }
}
