/*
 * Writes typed house numbers into the current AppendInfo.
 */
package com.jalnomex.kfx.community.view.fragment

import android.text.Editable

internal class HouseNumberSaver(private val form: HouseNumberForm) : (Editable?) -> Unit {

    override fun invoke(e: Editable?) {
        // Skipped when data holds no entry; a null Editable stores null.
        form.appendInfoUI.data.get()?.houseNumber = e?.toString()
    }

}
