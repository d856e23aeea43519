/*
 * Hosts the Alipay binding screen in the default layout and titled container. It passes this
 * activity's intent extras as the fragment's arguments, so the caller's binding flag reaches the
 * fragment.
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R

@Route(path = "/vipcenter/binding_alipay")
class BindingAlipayActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_default)

        showResTitle(R.string.vip_binding_Ali, true)

        replaceFragment(BindingAlipayFragment().apply {
            arguments = intent.extras
        })

    }
}
