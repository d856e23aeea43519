/*
 * Binds a recommended-user row when the adapter attaches it. It reads the DynamicMessageEntity at
 * the holder's adapter position, unwraps its UserContractEntity into the binding, and installs a
 * throttled click handler that receives this binder and that user.
 */
package com.jalnomex.kfx.base.view.fragment

import com.jalnomex.kfx.base.databinding.ItemDynamicRecommendUserContractBinding
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.model.entity.UserContractEntity
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder

/**
 * 推荐用户条目绑定器
 */
class RecommendUserBinder(private val outer: HomePageV2Fragment.ItemFactory) :
    MultiItemAdapter.OnItemAttachListener {

    /**
     * A getter, so each access reads the fragment through outer again rather than caching it.
     */
    internal val fragment get() = outer.fragment

    override fun onItemAttached(holder: BindingViewHolder) {
        // Throws ClassCastException if this listener is attached to a row whose binding is of
        // another layout.
        val binding = holder.binding as ItemDynamicRecommendUserContractBinding
        // 取当前位置的条目数据
        val entity = outer.fragment.adapter.getItemAt(holder.adapterPosition) as DynamicMessageEntity
        // The cast throws ClassCastException unless the wrapped dynamic entity is a
        // UserContractEntity.
        val data = entity.getDynamicEntity<Any>() as UserContractEntity
        binding.userContract = data
        // 点击整个条目
        binding.root.throttleFirstClick(action = UserContractClickHandler(this, data))
    }
}
