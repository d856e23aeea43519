package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity

/**
 * 活动项点击监听
 */
class ActivityClickListener constructor(
        private val outer:ActivityItemBindListener,
        private val entity: DynamicMessageEntity,
        private val activity:ActivityEntity):View.OnClickListener{
    /**
     * Passes the tap to the outer callback with the activity's nickname, or "" when it has none.
     */
    override fun onClick(button: View) {
        outer.callback(button, entity, activity.nickName ?: "")
    }
}
