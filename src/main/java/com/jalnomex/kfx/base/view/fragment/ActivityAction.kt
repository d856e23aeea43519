package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.base.databinding.ItemDynamicSomethingNewBinding
import com.jalnomex.kfx.core.app.openActivityDetail
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity

/**
 * 点击动态中的活动
 *
 * @see SomethingNewTopicAction
 *
 */
class ActivityAction(
    private val owner: HomePageV2Fragment.ItemFactory.ItemActions,
    private val entity: SomethingNewEntity,
    private val binding: ItemDynamicSomethingNewBinding
) : (View?) -> Unit {

    /**
     * 打开活动详情页面
     */
    fun openActivity(view: View?) {
        // Goes to the activity's detail keyed by entity.activityId, not the post detail that
        // other actions open by entity.id.
        owner.outer.fragment.activity?.openActivityDetail(entity.activityId)
    }

    override fun invoke(view: View?) {
        openActivity(view)
    }

}
