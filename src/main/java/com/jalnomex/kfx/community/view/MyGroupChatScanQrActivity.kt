/*
 * Opens the screen showing a group's QR code under the group_chat_scanqr title and hands its
 * intent extras, holding the group icon, name and id, to MyGroupChatScanQrFragment as arguments.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.view.activity.BaseActivity

@Route(path = "/community/group_scanqr")
class MyGroupChatScanQrActivity : BaseActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_default)
        val title = R.string.group_chat_scanqr
        showResTitle(title, true)
        val f = MyGroupChatScanQrFragment()
        f.arguments= intent.extras
        this.replaceFragment(f);
    }
}
