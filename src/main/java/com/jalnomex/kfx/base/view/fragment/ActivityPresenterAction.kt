/*
 * Click handler for the card's left button that asks the fragment's presenter to openActivity with
 * the whole feed entity.
 */
package com.jalnomex.kfx.base.view.fragment

import android.view.View
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity

class ActivityPresenterAction constructor(
        private val outer:ActivityItemBindListener,
        private val entity: DynamicMessageEntity):((View?)->Unit){
    override fun invoke(button:View?){
        outer.fragment.presenter.openActivity(entity)
    }
}
