/*
 * Turns a cached request's response JSON into a CommonAdListEntity with Gson, for use as a map
 * step in an Rx chain.
 */
package com.jalnomex.kfx.base.presenter

import com.jalnomex.kfx.core.model.entity.CommonAdListEntity
import com.jalnomex.kfx.core.model.entity.RequestCacheEntity
import com.google.gson.Gson
import rx.functions.Func1

object AdListJsonParser: Func1<RequestCacheEntity, CommonAdListEntity> {
    override fun call(t: RequestCacheEntity?): CommonAdListEntity? {
        // A null input throws here.
        return parse(t!!)
    }

    private fun parse(entity: RequestCacheEntity) : CommonAdListEntity? {

        return Gson().fromJson(entity.response, CommonAdListEntity::class.java)
    }
}
