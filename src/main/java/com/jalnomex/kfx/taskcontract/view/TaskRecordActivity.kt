/*
 * Hosts a TaskRecordFragment under the task-record title. The activity's extras are passed on as
 * the fragment's arguments, so EXTRA_TASK_RECORD_TYPE reaches it.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

/**
 * 任务明细: one task record list of my task centre; EXTRA_TASK_RECORD_TYPE names which.
 */
@Route(path = "/task_contract/task_record")
class TaskRecordActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.task_record, true)
        val fragment = TaskRecordFragment()
        // The intent's extras are handed on unchanged, so the fragment reads the same keys.
        fragment.arguments = intent.extras
        replaceFragment(fragment)
    }
}
