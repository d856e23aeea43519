/*
 * Turns a cached request into a CommonListEntity of GroupEntity items for an Rx map step via the
 * trans2CommonListEntity extension.
 */
package com.jalnomex.kfx.base.presenter

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import com.jalnomex.kfx.core.model.entity.RequestCacheEntity
import com.jalnomex.kfx.core.util.trans2CommonListEntity
import rx.functions.Func1

object GroupListParser: Func1<RequestCacheEntity, CommonListEntity<GroupEntity>> {
    override fun call(t: RequestCacheEntity?): CommonListEntity<GroupEntity> {
        return parse(t!!)
    }

    private fun parse(entity: RequestCacheEntity): CommonListEntity<GroupEntity> {

        // Passing the array class lets the extension build GroupEntity elements.
        return entity.trans2CommonListEntity(Array<GroupEntity>::class.java)
    }
}
