/*
 * Hosts the group chat list screen behind its router path: it inflates the shared default layout,
 * shows the chat_list title with the header flag set and makes a GroupChatListFragment its only
 * content.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.view.activity.BaseActivity

/**
 * 群列表
 *
 */
@Route(path = "/community/group_chat_list")
class GroupChatListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        val title = R.string.chat_list
        showResTitle(title, true)
        val f = GroupChatListFragment()
        replaceFragment(f)
    }
}
