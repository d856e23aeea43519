/*
 * Avatar click handler that opens the poster's profile page by userId, using the fragment's host
 * activity as the Context for AppNavigator.
 */
package com.jalnomex.kfx.base.view.fragment

import android.content.Context
import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.ActivityEntity

class ActivityUserAction constructor(
        private val outer:ActivityItemBindListener,
        private val activity:ActivityEntity):((View?)->Unit){
    override fun invoke(button:View?){
        AppNavigator.openUserProfile(outer.fragment.getBaseActivity() as Context, activity.userId)
    }
}
