/*
 * Builds an if/else from chained lambdas: yes, no, invoke and some wrap the matching branch's
 * result in Some or give None, and otherwise unwraps Some or runs the fallback.
 */
package com.jalnomex.kfx.core.util

import android.view.View

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = if (this) Some(block()) else None

inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> = if (this) None else Some(block())

inline operator fun <T> Boolean.invoke(block: () -> T): BooleanExt<T> = if (this) Some(block()) else None

inline fun <T> Boolean.some(block: () -> T): BooleanExt<T> = yes(block)

inline infix fun <T> BooleanExt<T>.none(block: () -> T): T = otherwise(block)

inline infix fun <T> BooleanExt<T>.otherwise(block: () -> T): T = when (this) {
    is None -> block()
    is Some -> value
    else -> throw IllegalAccessException()
}

inline fun Boolean?.turnToVisible(): Int {
    // A null receiver falls to the elvis and gives GONE; true gives VISIBLE, false gives GONE.
    return this?.yes { View.VISIBLE }?.otherwise { View.GONE } ?: View.GONE
}
