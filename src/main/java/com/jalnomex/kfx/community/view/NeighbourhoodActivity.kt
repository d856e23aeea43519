/*
 * Hosts NeighbourhoodFragment in the default layout and adds a menu entry that opens
 * NearbyPersonFragment on top of it. The entry is added only when the back stack is empty at the
 * time the menu is built.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.view.Menu
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.app.PATH_NEIGHBOURHOOD_MAIN
import com.jalnomex.kfx.core.util.addSimpleMenu
import com.jalnomex.kfx.core.view.activity.BaseActivity

/**
 * 邻里: the neighbourhoods around the map's centre (NeighbourhoodFragment); the menu opens the
 * people nearby (NearbyPersonFragment) on top of it.
 */
@Route(path = PATH_NEIGHBOURHOOD_MAIN)
class NeighbourhoodActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.neighbourhood, true)
        replaceFragment(NeighbourhoodFragment())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // While any back stack entry exists, the menu is built without the nearby-people entry.
        if (supportFragmentManager.backStackEntryCount == 0) {
            addSimpleMenu(menu, R.string.nearby_person) {
                addFragment(NearbyPersonFragment())
            }
        }
        return super.onCreateOptionsMenu(menu)
    }
}
