package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.app.openSomethingNewDetail
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity

/**
 * 点击话题
 *
 * @see SomethingNewDetailAction
 *
 */
class SomethingNewTopicAction(
    private val owner: HomePageV2Fragment.ItemFactory.ItemActions,
    private val entity: SomethingNewEntity
) : (View?) -> Unit {

    /**
     * 打开话题详情
     */
    fun openTopic(view: View?) {
        // Unlike SomethingNewDetailAction, this passes true as the second argument to openSomethingNewDetail
        // with the same entity id.
        owner.outer.fragment.activity?.openSomethingNewDetail(entity.id, true)
    }

    override fun invoke(view: View?) {
        openTopic(view)
    }
}
