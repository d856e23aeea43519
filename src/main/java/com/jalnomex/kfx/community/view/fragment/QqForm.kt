/*
 * Adds a label and a field with an optional hint to the layout, then keeps the field and the qq
 * value of the owner's data matched each way.
 */
package com.jalnomex.kfx.community.view.fragment

import android.text.InputType
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.util.subscribe
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textChangedListener

internal class QqForm(private val owner: AppendInfoUI) : (_LinearLayout) -> Unit {
    override fun invoke(layout: _LinearLayout) {
        owner.createLabel(layout, R.string.qq)
        val view = owner.createContent(
            layout,
            R.string.optional_hint,
            InputType.TYPE_CLASS_TEXT
        )
        // Each notification shows the qq value of the data held at that moment, not a passed
        // value.
        owner.data.subscribe { view.setText(owner.data.get()?.qq) }
        view.textChangedListener {
            // When there is no data the typed text is not kept anywhere.
            afterTextChanged { s -> owner.data.get()?.run { qq = s?.toString() } }
        }
    }
}
