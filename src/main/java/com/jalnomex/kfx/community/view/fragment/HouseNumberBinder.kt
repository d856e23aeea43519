/*
 * Copies the current AppendInfo's house number into the given TextView each time it is invoked.
 */
package com.jalnomex.kfx.community.view.fragment

import android.widget.TextView
import com.jalnomex.kfx.core.model.entity.AppendInfo

internal class HouseNumberBinder(private val textView: TextView,
                                 private val owner: HouseNumberForm) : (AppendInfo?) -> Unit {

    /**
     * Reads data afresh instead of using info; a null current entry sets the text to null.
     */
    override fun invoke(info: AppendInfo?) {
        val current = owner.appendInfoUI.data.get()
        textView.text = current?.houseNumber
    }

}
