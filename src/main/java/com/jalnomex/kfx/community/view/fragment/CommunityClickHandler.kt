package com.jalnomex.kfx.community.view.fragment

import android.app.Activity
import android.view.View
import com.jalnomex.kfx.core.app.openForResult
import org.jetbrains.anko._LinearLayout

internal class CommunityClickHandler(private val area: _LinearLayout) : (View?) -> Unit {

    override fun invoke(view: View?) {
        val context = area.context
        // With any context other than an Activity, the click does nothing.
        if (context is Activity) {
            context.openForResult(1638)
        }
    }

}
