/*
 * Opens through the router path and shows a titled screen with a back option. It hosts
 * IdCardInfoFragment in the default layout.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R

@Route(path = "/vipcenter/idcard_info")
class IdCardInfoActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showTitle("银行卡信息", true)
        val fragment = IdCardInfoFragment()
        // Passes the launching intent's extras on, so the fragment reads the caller's arguments.
        fragment.setArguments(intent.extras)
        replaceFragment(fragment)
    }
}
