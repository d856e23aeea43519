/*
 * Routed screen for the finished-demand list: it loads the shared default layout, sets the
 * demand_finish string as its title with the flag true, and shows a MainFinishedDemandFragment.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/main_need_list_two")
class MianDemandList2Activity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.demand_finish,true)
        replaceFragment(MainFinishedDemandFragment())
    }
}
