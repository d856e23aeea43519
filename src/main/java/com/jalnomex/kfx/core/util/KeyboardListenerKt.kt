/*
 * Registers a SoftKeyboardStateWatcher, configured by the caller's block, as a global layout
 * listener on the activity's first content child; it does nothing when there is no such child.
 */
package com.jalnomex.kfx.core.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup

fun Activity.addKeyboardListener(init: SoftKeyboardStateWatcher.() -> Unit) {
    val content = findViewById<View>(android.R.id.content) as? ViewGroup
    content?.getChildAt(0)?.also { component ->
        SoftKeyboardStateWatcher(component).apply { init(this) }
                .also {
                    component.viewTreeObserver.addOnGlobalLayoutListener(it)
                }
    }
}
