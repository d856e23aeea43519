/*
 * Hosts TaskDetailFragment under the demand-detail title, reachable through its ARouter path, and
 * hands the launching intent's extras to the fragment as its arguments, so the fragment sees
 * whatever the caller attached.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/task_detail")
class TaskDetailActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_default)
        showResTitle(R.string.demand_detail, true)

        replaceFragment(TaskDetailFragment().apply {
            arguments = intent.extras
        })

    }
}
