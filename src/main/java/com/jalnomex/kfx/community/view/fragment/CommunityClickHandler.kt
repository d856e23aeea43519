/*
 * Opens the community selector screen for a result when the community row is clicked.
 */
package com.jalnomex.kfx.community.view.fragment

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.anko._LinearLayout

internal class CommunityClickHandler(private val area: _LinearLayout) : (View?) -> Unit {

    override fun invoke(view: View?) {
        val context = area.context
        // Navigating for a result needs an Activity, so from any other context the click does
        // nothing; 1638 is the request code the result comes back under.
        if (context is Activity) {
            // The compound selector answers with the chosen CommunityLoactionInfoEntity.
            ARouter.getInstance().build("/base/community_selector").navigation(context, 1638)
        }
    }

}
