/*
 * Passes a whole UserContractEntity, not just an id, to AppNavigator.openUserContract, starting
 * from the activity of the RecommendUserBinder's fragment.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.model.entity.UserContractEntity

internal class UserContractClickHandler(

    private val binder: RecommendUserBinder,
    private val entity: UserContractEntity

) : (View?) -> Unit {

    override fun invoke(view: View?) {
        openUserContract(view)
    }

    private fun openUserContract(view: View?) {
        AppNavigator.openUserContract(binder.fragment.activity, entity)
    }
}
