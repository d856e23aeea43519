/*
 * Adds a contact-phone label and field to the layout and mirrors the field with phoneNumber on the
 * owner's shared data.
 */
package com.jalnomex.kfx.community.view.fragment

import android.text.InputType
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.util.subscribe
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textChangedListener

internal class PhoneForm(private val owner: AppendInfoUI) : (_LinearLayout) -> Unit {
    override fun invoke(layout: _LinearLayout) {
        owner.createLabel(layout, R.string.contact_phone)
        val view =
            owner.createContent(layout, R.string.input_contact_phone, InputType.TYPE_CLASS_TEXT)
        // Setting the text here also fires the listener below, which writes the same string
        // straight back.
        owner.data.subscribe { view.setText(owner.data.get()?.phoneNumber) }
        view.textChangedListener {
            // Edits are lost while data.get() returns null, since run is skipped.
            afterTextChanged { s -> owner.data.get()?.run { phoneNumber = s?.toString() } }
        }
    }
}
