package com.jalnomex.kfx.taskcontract.view.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.openFinishedDemands
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

/**
 * 我的需求: the demands I posted that are still running; the menu opens those that ended. The list
 * type (EXTRA_PAGE_TYPE, a DemandListType name) is the one the shortcut and the personal centre
 * pass; both lists belong to every type.
 */
@Route(path = "/task_contract/main_need_list")
class MainDemandListActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.issue_demand, true)
        replaceFragment(MainDoingDemandFragment())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(R.string.demand_finish)?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)?.setOnMenuItemClickListener {
            openFinishedDemands()
            true
        }
        return super.onCreateOptionsMenu(menu)
    }
}
