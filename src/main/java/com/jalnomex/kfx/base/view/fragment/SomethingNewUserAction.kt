/*
 * Click callback that opens the profile of the post's author, passing the fragment's host activity
 * and entity.userId to AppNavigator.openUserProfile; the clicked view is not used.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity

/**
 * 点击动态下的用户
 *
 * @see SomethingNewDetailAction
 *
 */
class SomethingNewUserAction(
    private val owner: HomePageV2Fragment.ItemFactory.ItemActions,
    private val entity: SomethingNewEntity
) : (View?) -> Unit {

    /**
     * 打开用户详情
     */
    fun openUserProfile(view: View?) {
        // The activity is passed without a null check, so a detached fragment hands null to
        // openUserProfile.
        AppNavigator.openUserProfile(owner.outer.fragment.activity, entity.userId)
    }

    override fun invoke(view: View?) {
        openUserProfile(view)
    }

}
