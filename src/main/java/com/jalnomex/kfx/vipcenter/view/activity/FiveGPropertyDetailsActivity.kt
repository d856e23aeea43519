/*
 * Shows FiveGPropertyDetailsFragment under the ARouter route /vipcenter/cnet5g_transformations,
 * inside the default layout titled CNET5G.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R

@Route(path = "/vipcenter/cnet5g_transformations")
class FiveGPropertyDetailsActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showTitle("CNET5G", true)
        replaceFragment(FiveGPropertyDetailsFragment())

    }

}
