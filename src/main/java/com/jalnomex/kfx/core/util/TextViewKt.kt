/*
 * TextView extensions: HTML text with null shown as empty, and a pixel text size taken from
 * auto(designPx).
 */
package com.jalnomex.kfx.core.util

import android.text.Html
import android.util.TypedValue
import android.widget.TextView

fun TextView.setHtmlText(html: String?) {
    text = when {
        html != null -> Html.fromHtml(html)
        else -> ""
    }
}

fun TextView.setAutoTextSize(designPx: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, auto(designPx).toFloat())
}

fun TextView.setRichText(html: String?) = setHtmlText(html)
