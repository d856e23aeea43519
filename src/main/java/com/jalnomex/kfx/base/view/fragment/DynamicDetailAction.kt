/*
 * Click callback for a dynamic-message item. Invoking it passes the fragment's presenter and the
 * held DynamicMessageEntity to ContractNavigator.Dynamic.Detail.openDetail.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.base.contract.ContractNavigator
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity

/**
 * 打开动态详情页
 */
class DynamicDetailAction(
    private val owner: HomePageV2Fragment.ItemFactory.ItemActions,
    val entity: DynamicMessageEntity
) : (View?) -> Unit {

    /**
     * 打开动态详情页
     */
    private fun openDynamicDetail(view: View?) {
        // The view argument is ignored, so a null view still opens the detail for the entity
        // captured at construction.
        ContractNavigator.Dynamic.Detail.openDetail(owner.outer.fragment.presenter, entity)
    }

    override fun invoke(view: View?) {
        openDynamicDetail(view)
    }

}
