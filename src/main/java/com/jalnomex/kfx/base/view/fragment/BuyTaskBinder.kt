/*
 * Sets up a buy-task feed row each time the adapter attaches it. The row's item is looked up in
 * the fragment's adapter and its composite task is given to the binding. The root then gets a
 * handler that opens the home page, the avatar one that opens the poster's profile, and the menu
 * one that passes the row to callback.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.base.databinding.ItemDynamicBuyTaskBinding
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder

@Suppress("unused")
internal class BuyTaskBinder(
    val fragment: HomePageV2Fragment,
    val callback: (View, DynamicMessageEntity, String) -> Unit
) : MultiItemAdapter.OnItemAttachListener {

    override fun onItemAttached(holder: BindingViewHolder) {
        val binding = holder.binding as ItemDynamicBuyTaskBinding
        binding.root.throttleFirstClick(
            handler = BuyTaskHomeClickHandler(this)
        )

        // These are hard casts, so attaching this binder to another row type throws
        // ClassCastException.
        val entity = fragment.adapter.getItemAt(holder.adapterPosition) as DynamicMessageEntity
        val dynamicEntity = entity.getDynamicEntity<Any>() as CompositeTaskDynamicEntity
        binding.compositeTask = dynamicEntity

        binding.ivAvatar.throttleFirstClick(
            handler = BuyTaskUserClickHandler(this, dynamicEntity)
        )

        binding.itemMenu.setOnClickListener(
            BuyTaskItemClickListener(this, entity, dynamicEntity)
        )
    }
}
