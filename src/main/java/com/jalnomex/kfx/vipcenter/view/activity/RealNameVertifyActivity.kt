/*
 * Hosts the real-name screen and picks its fragment from the argRealName boolean in the intent
 * extras. When true, RealIsNameVertifyFragment gets the whole extras bundle as its arguments;
 * otherwise RealNameVertifyFragment is shown without arguments.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R

@Route(path = "/vipcenter/realname_vertify")
class RealNameVertifyActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)

        showResTitle(R.string.vip_is_real_name, true)

        // Bundle.getBoolean returns false for an absent key, so extras without this flag take the
        // else branch.
        if (intent.extras.getBoolean(AppNavigator.argRealName())) {
            val fragment = RealIsNameVertifyFragment()
            fragment.arguments = intent.extras
            replaceFragment(fragment)
        } else {
            replaceFragment(RealNameVertifyFragment())
        }
    }
}
