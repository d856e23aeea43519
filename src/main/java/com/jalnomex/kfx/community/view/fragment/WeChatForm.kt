/*
 * Adds a label and a field to the layout and binds the field to weChat on the owner's data, with
 * true as the fourth argument, the same as the house-number row.
 */
package com.jalnomex.kfx.community.view.fragment

import android.text.InputType
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.util.subscribe
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textChangedListener

internal class WeChatForm(private val owner: AppendInfoUI) : (_LinearLayout) -> Unit {
    override fun invoke(layout: _LinearLayout) {
        owner.createLabel(layout, R.string.weixin)
        val view =
            owner.createContent(layout, R.string.optional_hint, InputType.TYPE_CLASS_TEXT, true)
        // The field is refreshed from weChat whenever the data notifies.
        owner.data.subscribe { view.setText(owner.data.get()?.weChat) }
        view.textChangedListener {
            // Each edit is saved only while the data is not null.
            afterTextChanged { s -> owner.data.get()?.run { weChat = s?.toString() } }
        }
    }
}
