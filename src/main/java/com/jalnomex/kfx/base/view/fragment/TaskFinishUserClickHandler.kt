/*
 * Opens the profile for entity.userId when a finished-task row's user image is tapped, using the
 * activity of the binder's fragment; the view argument is not read.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity

internal class TaskFinishUserClickHandler(

    private val binder: TaskFinishBinder,
    private val entity: CompositeTaskDynamicEntity

) : (View?) -> Unit {

    override fun invoke(view: View?) {
        openUserProfile(view)
    }

    private fun openUserProfile(view: View?) {
        AppNavigator.openUserProfile(
            binder.fragment.activity,
            entity.userId,
            false
        )
    }
}
