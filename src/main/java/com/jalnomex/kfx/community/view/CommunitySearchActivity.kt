/*
 * Hosts CommunitySearchFragment in a FrameLayout built in code, with no layout file, and hands it
 * the friend list from the extras, stored under PersonInfoEntity's class name.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity

/**
 * 在好友中搜索（extras 里带好友列表），或在服务器上按手机号、昵称搜索用户。
 */
@Route(path = AppNavigator.PATH_COMMUNITY_SEARCH)
class CommunitySearchActivity : BaseAppCompatActivity() {

    /**
     * Shows the search, among the friends of the extras when there are any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container must carry the id R.id.fragment_container before the fragment is placed.
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        // The list is null when the extra is absent, and the fragment then receives null.
        replaceFragment(CommunitySearchFragment.newInstance(
                intent.getParcelableArrayListExtra<PersonInfoEntity>(PersonInfoEntity::class.java.name)))
    }
}
