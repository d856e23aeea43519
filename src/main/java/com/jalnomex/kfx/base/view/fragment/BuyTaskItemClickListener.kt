/*
 * Forwards a buy-task row's menu click to the binder's callback with the clicked view, the row's
 * message entity and the composite task's nickName as the string argument.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity

internal class BuyTaskItemClickListener(

    private val binder: BuyTaskBinder,
    private val entity: DynamicMessageEntity,
    private val content: CompositeTaskDynamicEntity

) : View.OnClickListener {

    override fun onClick(view: View) {
        binder.callback(view, entity, content.nickName)
    }
}
