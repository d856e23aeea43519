/*
 * Sets a TextView's text to the community title string resource whenever this object is invoked.
 */
package com.jalnomex.kfx.community.view

import android.widget.TextView
import org.jetbrains.anko.textResource
import com.jalnomex.kfx.community.R

object CommunityTitleText : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        textView.textResource = R.string.community_title
    }
}
