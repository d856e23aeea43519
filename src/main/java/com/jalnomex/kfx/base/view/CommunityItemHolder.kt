/*
 * Holds a list row's view and pushes every assigned community location entity into the item UI's
 * data holder.
 */
package com.jalnomex.kfx.base.view

import com.jalnomex.kfx.core.model.entity.CommunityLoactionInfoEntity
import com.chad.library.adapter.base.BaseViewHolder

class CommunityItemHolder(
        val itemUI: ItemUI
) : BaseViewHolder(itemUI.view) {

    var data: CommunityLoactionInfoEntity? = null
        set(value) {
            itemUI.data.set(value)
            field = value
        }
}
