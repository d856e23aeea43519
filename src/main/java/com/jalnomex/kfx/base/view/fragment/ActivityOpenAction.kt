/*
 * Click handler for the whole activity card. It opens the activity detail by id with no second
 * argument, unlike ActivityDetailAction, through the fragment's host activity.
 */
package com.jalnomex.kfx.base.view.fragment

import android.content.Context
import android.view.View
import com.jalnomex.kfx.core.app.openActivityDetail
import com.jalnomex.kfx.core.model.entity.ActivityEntity

class ActivityOpenAction constructor(
        private val outer:ActivityItemBindListener,
        private val activity:ActivityEntity):((View?)->Unit){
    override fun invoke(button:View?){
        (outer.fragment.getBaseActivity() as Context).openActivityDetail(activity.id)
    }
}
