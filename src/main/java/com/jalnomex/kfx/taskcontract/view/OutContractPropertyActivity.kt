/*
 * Routed screen for out-of-contract property: it loads the shared default layout, sets the
 * out_property string as its title with the flag true, and shows an OutContractPropertyFragment.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/out_contract_property")
class OutContractPropertyActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.out_property,true)
        replaceFragment(OutContractPropertyFragment())
    }
}
