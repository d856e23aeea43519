/*
 * Routed screen that shows ContractPropertyFragment in the shared default layout, with its title
 * taken from a string resource.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/contract_property")
class ContractPropertyV2Activity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.contract_property, true)
        // The fragment is created without arguments, unlike the demand detail screen, which
        // forwards its intent extras.
        replaceFragment(ContractPropertyFragment())
    }
}
