/*
 * Fills a row with a fixed label, the area text bound to appendInfoUI.data, and a trailing arrow,
 * added left to right in that order.
 */
package com.jalnomex.kfx.community.view.fragment

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.util.observe
import org.jetbrains.anko._LinearLayout

internal class AreaRowBuilder(val appendInfoUI: AppendInfoUI) : (_LinearLayout) -> Unit {

    override fun invoke(area: _LinearLayout) {
        // fixed label
        appendInfoUI.createLabel(area, R.string.location_area)

        // area content
        val contentView = appendInfoUI.createContent(area, R.string.location_area_text)
        // The binder rereads data itself, so the text follows the current entry's area.
        appendInfoUI.data.observe(
                AreaTextBinder(contentView, this)
        )

        // arrow
        appendInfoUI.createArrow(area)
    }

}
