/*
 * Routed screen for the user's tasks: onCreate shows MyTaskFragment inside the shared default
 * layout, and the options menu adds one item, always shown as an action, that opens the task
 * overlay.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.startTaskOverlay
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/main_task")
class MyTaskActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.my_task,true)
        replaceFragment(MyTaskFragment())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is nullable, so when it is null the safe-call chain adds no item and sets
        // neither the flags nor the listener.
        menu?.add(R.string.task_overlay)?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            ?.setOnMenuItemClickListener {
                this@MyTaskActivity.startTaskOverlay()
                // Returning true marks the click as handled by this listener.
                true
            }
        return super.onCreateOptionsMenu(menu)
    }
}
