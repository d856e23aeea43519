/*
 * Hosts the recharge screen at its router path by setting the shared default layout, taking its
 * title from R.string.recharge and placing VoucherCenterFragment inside it.
 */
package com.jalnomex.kfx.vipcenter.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R

@Route(path = "/vipcenter/adequatemoney")
class VoucherCenterActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first so it is in place before the fragment is added.
        setContentView(R.layout.activity_default)
        showResTitle(R.string.recharge, true)
        replaceFragment(VoucherCenterFragment())
    }
}
