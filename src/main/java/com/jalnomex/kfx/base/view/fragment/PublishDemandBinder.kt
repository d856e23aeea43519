/*
 * Sets up a publish-demand feed row on attach: the item is read from the fragment's adapter at the
 * holder's position and its composite task is given to the binding. The root opens the demand's
 * detail, the avatar opens the poster's profile, and the menu hands the row and nickname to
 * callback.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.base.databinding.ItemDynamicPublishDemandBinding
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder

@Suppress("unused")
internal class PublishDemandBinder(
    val fragment: HomePageV2Fragment,
    val callback: (View, DynamicMessageEntity, String) -> Unit
) : MultiItemAdapter.OnItemAttachListener {

    override fun onItemAttached(holder: BindingViewHolder) {
        val binding = holder.binding as ItemDynamicPublishDemandBinding

        // The item is read before the root handler is built because that handler needs the entity;
        // a wrong row type fails these casts.
        val item = fragment.adapter.getItemAt(holder.adapterPosition) as DynamicMessageEntity
        val dynamicEntity = item.getDynamicEntity<Any>() as CompositeTaskDynamicEntity
        binding.root.throttleFirstClick(
            handler = PublishDemandRequireClickHandler(this, dynamicEntity)
        )

        binding.compositeTask = dynamicEntity
        binding.avatarView.throttleFirstClick(
            handler = PublishDemandUserClickHandler(this, dynamicEntity)
        )

        binding.menuView.setOnClickListener(
            PublishDemandItemClickListener(this, item, dynamicEntity)
        )
    }
}
