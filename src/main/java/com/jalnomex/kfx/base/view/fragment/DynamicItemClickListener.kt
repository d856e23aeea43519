/*
 * Click listener for a dynamic item. It forwards each click to the shared itemClick callback on
 * ItemActions, passing the clicked view, the message entity and the author nickname.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity

/**
 * 条目点击事件监听器
 */
class DynamicItemClickListener(
    private val owner: HomePageV2Fragment.ItemFactory.ItemActions,
    private val entity: DynamicMessageEntity,
    private val somethingNew: SomethingNewEntity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null nickName is passed on as an empty string.
        owner.itemClick.invoke(view, entity, somethingNew.nickName.orEmpty())
    }
}
