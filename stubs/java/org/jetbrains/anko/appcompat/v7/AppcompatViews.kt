// Stand-in for Anko (org.jetbrains.anko.appcompat.v7, anko-appcompat-v7): tintedImageView.
package org.jetbrains.anko.appcompat.v7

import android.support.v7.widget.AppCompatImageView
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.tintedImageView(init: AppCompatImageView.() -> Unit): AppCompatImageView =
    ankoView({ AppCompatImageView(it) }, 0, init)

inline fun ViewManager.tintedImageView(imageResource: Int, init: AppCompatImageView.() -> Unit = {}): AppCompatImageView =
    ankoView({ AppCompatImageView(it) }, 0) {
        // The image is set before init here; Anko sets it after init.
        setImageResource(imageResource)
        init()
    }
