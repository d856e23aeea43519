/*
 * Handles a click on a buy-task row's root by calling AppNavigator.openHomePage with the binder's
 * fragment activity; the clicked view is ignored.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator

internal class BuyTaskHomeClickHandler(

    private val binder: BuyTaskBinder

) : (View?) -> Unit {

    override fun invoke(view: View?) {
        openHomePage(view)
    }

    private fun openHomePage(view: View?) {
        AppNavigator.openHomePage(binder.fragment.activity)
    }
}
