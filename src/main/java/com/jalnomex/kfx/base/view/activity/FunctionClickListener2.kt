/*
 * Wraps a lambda as a View.OnClickListener that forwards the clicked view unchanged.
 */
package com.jalnomex.kfx.base.view.activity

import android.view.View

internal class FunctionClickListener2(private val action: (view: View?) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action(view)
    }
}
