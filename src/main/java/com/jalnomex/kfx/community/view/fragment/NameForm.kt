/*
 * Adds a name label and text field to the layout and keeps the field in step with fullName on the
 * owner's shared data in both directions.
 */
package com.jalnomex.kfx.community.view.fragment

import android.text.InputType
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.util.subscribe
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textChangedListener

internal class NameForm(private val owner: AppendInfoUI) : (_LinearLayout) -> Unit {
    override fun invoke(layout: _LinearLayout) {
        owner.createLabel(layout, R.string.name)
        val view =
            owner.createContent(layout, R.string.input_name_1, InputType.TYPE_CLASS_TEXT)
        // The current data is read again on each notification, so a null value shows null text.
        owner.data.subscribe { view.setText(owner.data.get()?.fullName) }
        view.textChangedListener {
            // While no data is held the edit is dropped, and a null Editable stores null.
            afterTextChanged { s -> owner.data.get()?.run { fullName = s?.toString() } }
        }
    }
}
