/*
 * Routed screen that hosts MainDoingTaskFragment in the shared default layout under a list title,
 * plus one always-shown action-bar item that opens the demand-finish screen.
 */
package com.jalnomex.kfx.taskcontract.view.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/main_task_list")
class MainTaskListActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.get_task_list, true)
        replaceFragment(MainDoingTaskFragment())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.add(R.string.get_task_list)
        // The item is created under the list title and retitled here, so the action bar shows
        // demand_finish.
        item!!.setTitle(R.string.demand_finish).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
            AppNavigator.openDemandFinish(this)
            // Returning false leaves the click unconsumed, so normal options-item dispatch still
            // runs after the navigation.
            false
        }
        return super.onCreateOptionsMenu(menu)
    }

}
