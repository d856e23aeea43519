/*
 * Applies no text configuration; invoking it leaves the TextView unchanged.
 */
package com.jalnomex.kfx.community.view

import android.widget.TextView

internal object BlankTextConfigC : (TextView) -> Unit {
    override fun invoke(p1: TextView) { configure(p1) }

    fun configure(view: TextView) {
        // empty
    }
}
