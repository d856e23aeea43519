package com.jalnomex.kfx.community.view

import android.widget.TextView
import com.jalnomex.kfx.community.R
import org.b.a.cm

/**
 * A single shared instance, usable wherever a (TextView) -> Unit is expected.
 */
object CommunityTitleText : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        cm.f(textView, R.string.community_title)
    }
}
