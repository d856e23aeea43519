/*
 * Opened through the route "/task_contract/task_overlay", it sets the default layout and the
 * task_overlay title, then places an MDZZFragment; onSwipeInit returns false.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/task_overlay")
class MDZZActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.task_overlay, true)
        replaceFragment(MDZZFragment())
    }

    override fun onSwipeInit(): Boolean {
        return false
    }
}
