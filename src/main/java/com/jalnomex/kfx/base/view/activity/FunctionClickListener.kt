/*
 * Adapts a Kotlin function to View.OnClickListener, passing the clicked view straight through.
 */
package com.jalnomex.kfx.base.view.activity

import android.view.View

internal class FunctionClickListener(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        this.function.invoke(v)
    }
}
