/*
 * Builds an editable building-number row with a label and an input view shown from
 * appendInfoUI.data, plus a text watcher that writes edits back into the same entry.
 */
package com.jalnomex.kfx.community.view.fragment

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.util.observe
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.textChangedListener

internal class BuildingNoRowBuilder(val appendInfoUI: AppendInfoUI) : (_LinearLayout) -> Unit {

    override fun invoke(area: _LinearLayout) {
        // fixed label
        appendInfoUI.createLabel(area, R.string.building_number)

        // building number input
        val inputView = appendInfoUI.createContent(area, R.string.input_building_number_hint, 1)
        appendInfoUI.data.observe(
                BuildingNoBinder(inputView, this)
        )

        // saver
        inputView.textChangedListener(BuildingNoWatcherInstaller(this))
    }

}
