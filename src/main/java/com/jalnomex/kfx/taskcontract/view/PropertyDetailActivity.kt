/*
 * Hosts PropertyDetailFragment in the default activity layout under the property-detail title,
 * reachable through the ARouter path on the class, and passes no intent extras to the fragment.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/property_detail")
class PropertyDetailActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.property_detail, true)
        replaceFragment(PropertyDetailFragment())
    }
}
