/*
 * Opens the detail screen for the requirement in a publish-demand row, using the requireId
 * captured at attach time.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity
import com.jalnomex.kfx.core.util.UserInfoSpUtil

internal class PublishDemandRequireClickHandler(

    private val binder: PublishDemandBinder,
    private val entity: CompositeTaskDynamicEntity

) : (View?) -> Unit {

    override fun invoke(view: View?) {
        openRequireDetail(view)
    }

    /**
     * The view argument is not read, so the result depends only on entity.requireId and the stored
     * current user id.
     */
    private fun openRequireDetail(view: View?) {
        // Opened on behalf of the signed-in user, not the publisher
        AppNavigator.openRequireDetail(binder.fragment.activity, entity.requireId, UserInfoSpUtil.getCurrentUserId())

    }
}
