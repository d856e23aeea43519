/*
 * Copies the current AppendInfo's community name into the row's TextView each time it is invoked.
 */
package com.jalnomex.kfx.community.view.fragment

import android.widget.TextView
import com.jalnomex.kfx.core.model.entity.AppendInfo

internal class CommunityNameBinder(private val textView: TextView,
                                   private val owner: CommunityRowBuilder) : (AppendInfo?) -> Unit {

    /**
     * The passed info is not used; a null current entry sets the text to null.
     */
    override fun invoke(info: AppendInfo?) {
        val current = owner.appendInfoUI.data.get()
        textView.text = current?.communityName
    }

}
