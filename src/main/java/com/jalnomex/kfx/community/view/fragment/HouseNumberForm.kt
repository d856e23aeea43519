/*
 * Builds the house-number row by adding a label and an editable field to the given layout. A
 * HouseNumberBinder, given the field and this form, is subscribed to the owner's data. A
 * HouseNumberSaver wrapping this form handles each finished text edit.
 */
package com.jalnomex.kfx.community.view.fragment

import android.text.InputType
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.util.subscribe
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textChangedListener

internal class HouseNumberForm(val appendInfoUI: AppendInfoUI) : (_LinearLayout) -> Unit {
    override fun invoke(layout: _LinearLayout) {
        appendInfoUI.createLabel(layout, R.string.house_number)
        val view = appendInfoUI.createContent(
            layout,
            R.string.input_house_number_hint,
            InputType.TYPE_CLASS_TEXT,
            true
        )
        // The binder is subscribed before the text listener is attached below.
        appendInfoUI.data.subscribe(HouseNumberBinder(view, this))
        // The qualified this passes the form, not the listener builder, to the saver.
        view.textChangedListener { afterTextChanged(HouseNumberSaver(this@HouseNumberForm)) }
    }
}
