/*
 * Opens the requirement detail for a finished-task row from the fragment's activity.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity

internal class TaskFinishRequireClickHandler(

    private val binder: TaskFinishBinder,
    private val entity: CompositeTaskDynamicEntity

) : (View?) -> Unit {

    override fun invoke(view: View?) {
        openRequireDetail(view)
    }

    /**
     * The entity's own userId goes in as the third argument, whereas the publish-demand handler
     * passes the current user's id.
     */
    private fun openRequireDetail(view: View?) {
        AppNavigator.openRequireDetail(binder.fragment.activity, entity.requireId, entity.userId)
    }
}
