package com.jalnomex.kfx.base.presenter

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import f.d.c_2

/**
 * Accepts the group list, null included, and leaves it untouched.
 */
object GroupListConsumer: c_2<CommonListEntity<GroupEntity>> {
    override fun call(t: CommonListEntity<GroupEntity>?) {
        accept(t)
    }

    private fun accept(entity: CommonListEntity<GroupEntity>?) {}
}
