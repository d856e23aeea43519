/*
 * Hosts the post-activity flow: on create it sets a default layout, title and dark status bar,
 * then places a PostActivityFragment. Every finish call goes through a check of the current
 * fragment, so leaving the form needs confirmation while any other fragment closes at once.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.view.activity.BaseActivity
import com.jalnomex.kfx.core.view.fragment.dialog.DialogCallback

@Route(path = "/community/post_activity")
class PostActivityActivity : BaseActivity() {

    val exitDialog: DialogCallback by lazy {
        // The confirm action calls super.finish, not the override, so confirming closes the screen
        // instead of showing the dialog again.
        DialogUtils.createConfirmDialog2(this, getString(R.string.exit_edit_hint), "") {
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.post_activity, true)
        setStatusBarDark(true)
        replaceFragment(PostActivityFragment())
    }

    // While the edit form is shown, ask for confirmation instead of leaving at once
    override fun finish() {
        // Some(Unit) records that the dialog was shown, and None that no dialog applies.
        val branch = if (getCurrentFragment() is PostActivityFragment) {
            exitDialog.show()
            Some(Unit)
        } else {
            None
        }
        // Only None reaches super.finish; Some just reads its data, so the activity stays open
        // until the dialog's confirm action runs.
        when (branch) {
            is None -> super.finish()
            is Some<*> -> branch.data
            else -> throw IllegalAccessException()
        }
    }

}
