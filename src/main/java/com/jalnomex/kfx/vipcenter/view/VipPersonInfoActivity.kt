/*
 * Hosts MyInfoFragment on a titled screen reached by the route path, passing the launching
 * intent's extras to the fragment as its arguments.
 */
package com.jalnomex.kfx.vipcenter.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R

@Route(path = "/vipcenter/personinfo")
class VipPersonInfoActivity : BaseAppCompatActivity() {
    val contentFragment by lazy { MyInfoFragment().apply { arguments = intent.extras } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.my_info, true)
        replaceFragment(contentFragment)
    }

    override fun onRestart() {
        super.onRestart()
        // Calls the fragment's initData each time the activity returns from being stopped, but not
        // on its first start.
        contentFragment.initData()
    }
}
