package com.jalnomex.kfx.core.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 通过id inflate一个View，并add到当前的view中
 * @return 被inflate的view
 */
inline fun <reified T : View> ViewGroup.fromResource(layoutId: Int): T = (LayoutInflater
    .from(context).inflate(layoutId, this, false) as T).apply {
        // This group is passed as the parent without attaching, so the layout's root layout_
        // attributes are kept as the view's params.
        addView(this)
    }

/**
 * 通过id inflate一个View，并add到当前的view中，提供回调中初始化view
 * @return 被inflate的view
 */
inline fun <reified T : View> ViewGroup.fromResource(layoutId: Int, init: T.() -> Unit): T =
    (LayoutInflater
        .from(context)
        .inflate(layoutId, this, false) as T)
        .apply {
            // init runs before the view is attached.
            init()
            addView(this)
        }
