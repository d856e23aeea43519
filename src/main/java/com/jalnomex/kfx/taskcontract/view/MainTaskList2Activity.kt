/*
 * Routed screen that shows a back-enabled title and places MainFinishTaskFragment in the default
 * activity layout.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/main_task_list_two")
class MainTaskList2Activity:BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.demand_finish, true)
        // Hosts MainFinishTaskFragment; it is not MainFinishedDemandFragment.
        replaceFragment(MainFinishTaskFragment())
    }
}
