/*
 * Converts a cached request into a CommonListEntity of DynamicMessageEntity items for an Rx map
 * step, handing the work to the trans2CommonListEntity extension.
 */
package com.jalnomex.kfx.base.presenter

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.model.entity.RequestCacheEntity
import com.jalnomex.kfx.core.util.trans2CommonListEntity
import rx.functions.Func1

object DynamicMessageListParser: Func1<RequestCacheEntity, CommonListEntity<DynamicMessageEntity>> {
    override fun call(t: RequestCacheEntity?): CommonListEntity<DynamicMessageEntity> {
        return parse(t!!)
    }

    private fun parse(entity: RequestCacheEntity) : CommonListEntity<DynamicMessageEntity> {

        // The array class tells the extension which element type to build.
        return entity.trans2CommonListEntity(Array<DynamicMessageEntity>::class.java)
    }
}
