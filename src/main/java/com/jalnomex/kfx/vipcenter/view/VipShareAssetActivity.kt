/*
 * Hosts the assets screen at its router path by setting the shared default layout, taking its
 * title from R.string.kb_assets and placing MyAssetsFragment inside it.
 */
package com.jalnomex.kfx.vipcenter.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R

@Route(path = "/vipcenter/shareassent")
class VipShareAssetActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first so it is in place before the fragment is added.
        setContentView(R.layout.activity_default)
        showResTitle(R.string.kb_assets, true)
        replaceFragment(MyAssetsFragment())
    }
}
