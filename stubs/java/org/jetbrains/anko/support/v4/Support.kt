// Stand-in for Anko (org.jetbrains.anko.support.v4, anko-support-v4): Fragment.UI.
package org.jetbrains.anko.support.v4

import android.support.v4.app.Fragment
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoContextImpl

/** Builds views in the fragment's activity; the fragment is the context's owner. */
inline fun Fragment.UI(init: AnkoContext<Fragment>.() -> Unit): AnkoContext<Fragment> {
    val ui = AnkoContextImpl<Fragment>(requireActivity(), this, false)
    ui.init()
    return ui
}
