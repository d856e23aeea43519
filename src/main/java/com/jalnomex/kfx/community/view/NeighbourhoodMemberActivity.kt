/*
 * Shows a neighbourhood member list screen reached through its router path. The launching intent's
 * extras feed the page title and are handed unchanged to a single member fragment. When those
 * extras carry an apply flag of "1", a toolbar action is added that opens the apply screen for the
 * neighbourhood id.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_CAN_APPLY
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_ID
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_NAME
import com.jalnomex.kfx.core.app.toNeighbourhoodApply
import com.jalnomex.kfx.core.view.activity.BaseActivity

@Route(path = "/community/neighbourhood_member")
class NeighbourhoodMemberActivity : BaseActivity() {
    val fragement: NeighbourhoodMemberFragment by lazy { NeighbourhoodMemberFragment() }

    /**
     * One extras bundle supplies the title, the fragment arguments and the menu values, so every
     * key the screen needs must be in the launching intent.
     */
    val bundle: Bundle by lazy { intent.extras }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showTitle(bundle.getString(NEIGHBOURHOOD_NAME), true)
        // Arguments are set before the fragment is placed so that they are already present when it
        // starts.
        fragement.arguments = bundle
        replaceFragment(fragement)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The apply-for action is only offered when the flag is "1"
        if (bundle.getString(NEIGHBOURHOOD_CAN_APPLY) == "1") {
            // The neighbourhood name becomes the action's title, but the always-shown icon is what
            // appears in the toolbar.
            menu?.add(bundle.getString(NEIGHBOURHOOD_NAME))!!.apply {
                setIcon(R.drawable.ic_neighbourhood_apply_for)
                setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    toNeighbourhoodApply(this@NeighbourhoodMemberActivity, bundle.getString(NEIGHBOURHOOD_ID))
                    // Returning false marks the click as unconsumed, so normal menu dispatch still
                    // continues after the apply screen is opened.
                    false
                }
            }
        }


        return super.onCreateOptionsMenu(menu)
    }
}
