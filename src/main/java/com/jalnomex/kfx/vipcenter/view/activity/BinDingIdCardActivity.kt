/*
 * Hosts the ID-card binding flow. It opens on the first fragment. When the event with code 35
 * arrives, it stacks the second fragment on top and hands it the event payload under
 * "idCard_number".
 */
package com.jalnomex.kfx.vipcenter.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.vipcenter.R

/**
 * 身份证绑定的容器
 */
@Route(path = "/vipcenter/binding_idcard")
class BinDingIdCardActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_default)

        showResTitle(R.string.binding_id_card, true)

        replaceFragment(BindingIdcardFirstFragment())

        // 身份证号输入完成的事件
        subscribe(35) {
            addFragment(BindingIdcardSecondFragment().apply {
                val bundle = Bundle()
                val payload = it.payload
                // A payload that is not a String leaves the bundle empty, so the second fragment
                // gets arguments without an ID number.
                if (payload is String)
                    bundle.putString("idCard_number", payload)
                arguments = bundle
            })
        }
    }
}
