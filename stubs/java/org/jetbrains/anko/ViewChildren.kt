// Stand-in for Anko (org.jetbrains.anko, anko-common): iterating the children of a ViewGroup.
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup

inline fun ViewGroup.forEachChild(action: (View) -> Unit) {
    for (i in 0 until childCount) {
        action(getChildAt(i))
    }
}

inline fun ViewGroup.forEachChildWithIndex(action: (Int, View) -> Unit) {
    for (i in 0 until childCount) {
        action(i, getChildAt(i))
    }
}
