/*
 * Sets up a finished-task feed row on attach. It looks the item up in the fragment's adapter and
 * puts its composite task on the binding as taskEntity. The root opens the requirement detail, the
 * user image opens the poster's profile, and the menu forwards the row with the nickname to
 * callback.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.base.databinding.DynamicTaskFinishBinding
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder

@Suppress("unused")
internal class TaskFinishBinder(
    val fragment: HomePageV2Fragment,
    val callback: (View, DynamicMessageEntity, String) -> Unit
) : MultiItemAdapter.OnItemAttachListener {
    override fun onItemAttached(holder: BindingViewHolder) {
        val binding = holder.binding as DynamicTaskFinishBinding

        val item = fragment.adapter.getItemAt(holder.adapterPosition) as DynamicMessageEntity
        // Each handler below captures this content, so it keeps pointing at it until the row is
        // attached again.
        val content = item.getDynamicEntity<Any>() as CompositeTaskDynamicEntity
        binding.root.throttleFirstClick(
            handler = TaskFinishRequireClickHandler(this, content)
        )

        binding.taskEntity = content
        binding.userImage.throttleFirstClick(
            handler = TaskFinishUserClickHandler(this, content)
        )
        binding.menuView.setOnClickListener(
            TaskFinishItemClickListener(this, item, content)
        )
    }
}
