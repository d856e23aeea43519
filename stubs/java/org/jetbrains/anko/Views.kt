// Stand-in for Anko (org.jetbrains.anko, anko-sdk15 / anko-common): the view builders of the layout DSL.
package org.jetbrains.anko

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.view(init: View.() -> Unit): View =
    ankoView({ View(it) }, 0, init)

inline fun ViewManager.space(init: Space.() -> Unit = {}): Space =
    ankoView({ Space(it) }, 0, init)

inline fun ViewManager.textView(init: TextView.() -> Unit): TextView =
    ankoView({ TextView(it) }, 0, init)

inline fun ViewManager.textView(text: Int, init: TextView.() -> Unit = {}): TextView =
    ankoView({ TextView(it) }, 0) {
        // Text is set before init, so a text set inside init replaces it; Anko runs init first, so
        // there the argument wins.
        setText(text)
        init()
    }

inline fun ViewManager.editText(init: EditText.() -> Unit): EditText =
    ankoView({ EditText(it) }, 0, init)

inline fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView =
    ankoView({ ImageView(it) }, 0, init)

inline fun ViewManager.imageView(imageResource: Int, init: ImageView.() -> Unit = {}): ImageView =
    ankoView({ ImageView(it) }, 0) {
        // The image is set before init here; Anko sets it after init.
        setImageResource(imageResource)
        init()
    }

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ _LinearLayout(it) }, 0, init)

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ ctx -> _LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL } }, 0, init)

/** In an Activity the new layout becomes the content view. */
inline fun Activity.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout {
    val view = _LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    view.init()
    AnkoContextImpl(this, this, true).addView(view, null)
    return view
}

inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout =
    ankoView({ _FrameLayout(it) }, 0, init)

inline fun <reified T : View> ViewManager.customView(theme: Int = 0, init: T.() -> Unit): T =
    ankoView({ ctx -> AnkoInternals.initiateView(ctx, T::class.java) }, theme, init)

/**
 * Inflates [layoutId] and adds its root. Inside a ViewGroup the root's layout_* attributes are
 * kept (inflated against the parent without attaching).
 */
inline fun <T : View> ViewManager.include(layoutId: Int, init: T.() -> Unit = {}): T {
    // Anko inflates with a null root, so there the root's layout_* attributes are dropped.
    val parent = this
    @Suppress("UNCHECKED_CAST")
    return ankoView({ ctx ->
        val inflater = LayoutInflater.from(ctx)
        (if (parent is ViewGroup) inflater.inflate(layoutId, parent, false) else inflater.inflate(layoutId, null)) as T
    }, 0, init)
}
