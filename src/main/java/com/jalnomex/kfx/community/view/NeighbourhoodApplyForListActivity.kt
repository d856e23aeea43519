package com.jalnomex.kfx.community.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.app.PATH_NEIGHBOURHOOD_APPLY_LIST
import com.jalnomex.kfx.core.view.activity.BaseActivity

/**
 * The applications to join a neighbourhood, for its owner; hosts NeighbourhoodApplyForListFragment
 * with the extras it was opened with (NEIGHBOURHOOD_ID).
 */
@Route(path = PATH_NEIGHBOURHOOD_APPLY_LIST)
class NeighbourhoodApplyForListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.neighbourhood_apply_list, true)
        replaceFragment(NeighbourhoodApplyForListFragment().apply { arguments = intent.extras })
    }
}
