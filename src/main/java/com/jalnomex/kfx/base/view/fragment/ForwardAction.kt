/*
 * Click callback for a forwarded post. When invoked, it opens the post detail for entity.forwardId
 * through the fragment's host activity, rather than the detail for entity.id; the view and binding
 * are unused.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.base.databinding.ItemDynamicSomethingNewBinding
import com.jalnomex.kfx.core.app.openSomethingNewDetail
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity

/**
 * 点击转发的动态
 *
 * @see ActivityAction
 *
 */
class ForwardAction(
    private val owner: HomePageV2Fragment.ItemFactory.ItemActions,
    val entity: SomethingNewEntity,
    private val binding: ItemDynamicSomethingNewBinding
) : (View?) -> Unit {


    /**
     * 打开转发动态的动态详情
     */
    fun openForward(view: View?) {
        // 跳转到动态详情
        owner.outer.fragment.activity?.openSomethingNewDetail(entity.forwardId)
    }

    /**
     * While the fragment has no host activity, the safe call in openForward makes the click do
     * nothing.
     */
    override fun invoke(view: View?) {
        openForward(view)
    }
}
