package com.jalnomex.kfx.core.widget.menu

import android.content.Context
import android.support.v4.view.ActionProvider
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

/**
 * A menu item shown as a view of the caller's: a text label is made here, and showLayout fills
 * it and gives the view to show.
 */
class CommonActionProvider(context: Context, private val showLayout: (TextView) -> View) : ActionProvider(context) {

    override fun onCreateActionView(): View {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
        textView.setPadding(padding, 0, padding, 0)
        return showLayout(textView)
    }
}
