/*
 * Builds the clickable community row: a label, the community name bound to appendInfoUI.data, and
 * an arrow, then touch feedback and a click that opens the selector.
 */
package com.jalnomex.kfx.community.view.fragment

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.core.util.observe
import com.jalnomex.kfx.core.util.setBackgroundFeedBack
import com.jalnomex.kfx.core.util.throttleFirstClick
import org.jetbrains.anko._LinearLayout

internal class CommunityRowBuilder(val appendInfoUI: AppendInfoUI) : (_LinearLayout) -> Unit {

    override fun invoke(area: _LinearLayout) {
        // fixed label
        appendInfoUI.createLabel(area, R.string.community_title)

        // community content
        val contentView = appendInfoUI.createContent(area, R.string.select_your_community)
        // The shown name is reread from data's current entry whenever the binder runs.
        appendInfoUI.data.observe(
                CommunityNameBinder(contentView, this)
        )

        // arrow
        appendInfoUI.createArrow(area)

        // click event
        area.setBackgroundFeedBack()
        // Clicks pass through throttleFirstClick to CommunityClickHandler, which uses area's
        // context and so acts only when that context is an Activity.
        area.throttleFirstClick(handler = CommunityClickHandler(area))
    }

}
