/*
 * Opens the group info screen: the title joins the group name and member count from the intent
 * extras, so "Team" and "8" give "Team(8)", and the same extras Bundle becomes the
 * GroupInfoV2Fragment's arguments.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.view.activity.BaseActivity

/**
 * 群信息
 * 这里是群vteo设置
 */
@Route(path = "/community/group_vteo_set")
class GroupInfoV2Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        val arguments = intent.extras
        val title = arguments.getString(AppNavigator.groupNameKey()) + "(" + arguments.getString(AppNavigator.groupMemberCountKey()) + ")"
        showTitle(title, true)
        val f = GroupInfoV2Fragment()
        f.arguments = arguments
        replaceFragment(f)
    }
}
