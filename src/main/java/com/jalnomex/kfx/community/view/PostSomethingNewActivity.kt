package com.jalnomex.kfx.community.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.view.activity.BaseActivity

/**
 * 发布新鲜事: hosts PostSomethingNewFragment with the extras it was opened with (what to do, under
 * EXTRA_TYPE_POST_SOMETHING_NEW, and the post or activity forwarded).
 */
@Route(path = AppNavigator.PATH_POST_SOMETHING_NEW)
class PostSomethingNewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        showResTitle(R.string.post_something_new, true)
        replaceFragment(PostSomethingNewFragment().apply { arguments = intent.extras })
    }
}
