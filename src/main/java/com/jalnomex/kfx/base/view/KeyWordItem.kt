/*
 * Recycler row holder for a single keyword with a delete icon, built entirely in code as a
 * horizontal layout. The text and icon are found again by the fixed ids 1 and 2 instead of being
 * kept as fields. Callers set the text through keyWord, whose change handler copies the current
 * value into the text view, and set onDeleteAction to react when the icon is tapped.
 */
package com.jalnomex.kfx.base.view

import android.content.Context
import android.databinding.ObservableField
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.util.onChange
import com.jalnomex.kfx.core.util.throttleFirstClick

import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

class KeyWordItem(context: Context) : BaseViewHolder(_LinearLayout(context).apply {
    orientation = LinearLayout.HORIZONTAL
    textView {
        id = ID_TV_KEYWORD
        textSize = autoSp(32).toFloat()
        gravity = Gravity.CENTER_VERTICAL
        textColor = ContextCompat.getColor(context, R.color.normal_text_color)
        setPadding(auto(30), 0, 0, 0)
    }.lparams(width = 0, height = matchParent, weight = 1.0f)
    imageView {
        id = ID_BTN_DELETE
        imageResource = R.drawable.ic_close_gray_24dp
        scaleType = ImageView.ScaleType.CENTER_CROP
        padding = auto(30)
    }.lparams(width = auto(97), height = auto(97))
    /**
     * Row height equals the icon size, so the square icon fills the row vertically.
     */
    layoutParams = ViewGroup.LayoutParams(matchParent, auto(97))
}) {

    companion object {
        /**
         * Plain ints that only need to be unique inside this row, since lookups are scoped to
         * itemView.
         */
        const val ID_TV_KEYWORD = 1
        const val ID_BTN_DELETE = 2
    }

    private val field = ObservableField<String>()
    // Left null until a caller assigns it; a tap with no action set does nothing.
    var onDeleteAction: (() -> Unit)? = null

    init {
        field.onChange(KeyWordBinder(field, this))
        // If the icon is not found, no click listener is attached.
        itemView.findViewById<View>(ID_BTN_DELETE)?.throttleFirstClick {
            onDeleteAction?.invoke()
        }
    }

    private class KeyWordBinder(private val field: ObservableField<String>,
                                private val item: KeyWordItem) : Function1<String?, Unit> {
        /**
         * Ignores the passed value and re-reads the field, so the text always matches the field's
         * current content.
         */
        override fun invoke(p: String?) {
            (item.itemView.findViewById(ID_TV_KEYWORD) as? TextView)?.text = this.field.get()
        }

    }

    // Exposes the same private field, so setting a value here is what triggers KeyWordBinder.
    val keyWord: ObservableField<String>
        get() = this.field
}
