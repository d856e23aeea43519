package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.app.openSomethingNewDetail
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity

/**
 * 点击动态详情
 *
 * @see SomethingNewTopicAction
 *
 */
class SomethingNewDetailAction(
    private val owner: HomePageV2Fragment.ItemFactory.ItemActions,
    val entity: SomethingNewEntity
) : (View?) -> Unit {

    /**
     * 打开动态详情
     */
    fun openSomethingNewDetail(view: View?) {
        // Called with entity.id alone, without the true flag that SomethingNewTopicAction passes
        // to the same openSomethingNewDetail.
        owner.outer.fragment.activity?.openSomethingNewDetail(entity.id)
    }

    override fun invoke(view: View?) {
        openSomethingNewDetail(view)
    }
}
