/*
 * Sets a TextView's text from the weixin string resource when invoked as a function.
 */
package com.jalnomex.kfx.community.view

import android.widget.TextView
import com.jalnomex.kfx.community.R

internal object WeixinTextConfig : (TextView) -> Unit {
    override fun invoke(p1: TextView) { configure(p1) }

    fun configure(view: TextView) {
        view.setText(R.string.weixin)
    }
}
