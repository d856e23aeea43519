/*
 * Routed screen that hosts PurchaseTaskFragment in the shared default layout under the
 * purchase-task title, with one always-shown task-rule item that opens the purchase rule page in a
 * web screen.
 */
package com.jalnomex.kfx.taskcontract.view.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.constants.Constants
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.taskcontract.R

@Route(path = "/task_contract/purchase_task")
class PurchaseTaskActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.puchase_task, true)
        replaceFragment(PurchaseTaskFragment())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu!!.add(R.string.task_rule).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
            // Opens the URL from getPurchaseTaskUrl() under the purchase_kfx_rule title, with
            // sharing turned off for that page.
            AppNavigator.startWebActivity(this,getString(R.string.purchase_kfx_rule),Constants.Url.getPurchaseTaskUrl(),showShare = false)
            // Returning true consumes the click, so it does not reach onOptionsItemSelected.
            true
        }
        return super.onCreateOptionsMenu(menu)
    }

}
