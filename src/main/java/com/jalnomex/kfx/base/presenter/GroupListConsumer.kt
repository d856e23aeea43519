/*
 * Receives a CommonListEntity of groups as an Rx subscriber action and discards it; a null list is
 * accepted and ignored too.
 */
package com.jalnomex.kfx.base.presenter

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import rx.functions.Action1

object GroupListConsumer: Action1<CommonListEntity<GroupEntity>> {
    override fun call(t: CommonListEntity<GroupEntity>?) {
        accept(t)
    }

    private fun accept(entity: CommonListEntity<GroupEntity>?) {}
}
