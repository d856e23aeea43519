/*
 * Routed screen that shows DemandDetailFragment in the shared default layout under a resource
 * title, passing along the launching intent's data.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/demand_detail")
class DemandDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.demand_detail, true)
        val fragment = DemandDetailFragment()
        // The intent extras are handed over unchanged as the fragment's arguments, so the fragment
        // sees exactly what the caller put on the intent, including null when there were no
        // extras.
        fragment.arguments = intent.extras
        replaceFragment(fragment)
    }
}
