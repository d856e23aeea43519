/*
 * Routed screen, also the target of the wait-confirm shortcut. It shows AwaitTaskToSureFragment in
 * the shared default layout under a hard-coded title string, not a string resource.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/await_task")
class AwaitTaskToSureActicity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showTitle("待确认任务", true)
        replaceFragment(AwaitTaskToSureFragment())
    }
}
