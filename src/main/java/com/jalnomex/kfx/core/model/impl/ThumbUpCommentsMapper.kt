/*
 * Maps a JSON response to a list entity of thumbs-up comment items for RxJava map steps, carrying
 * the top-level pointAndReviewCount field along in the entity's jsonMap.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity
import com.jalnomex.kfx.core.util.getAsString2
import com.google.gson.Gson
import com.google.gson.JsonObject
import rx.functions.Func1

object ThumbUpCommentsMapper : Func1<JsonObject, CommonListEntity<ThumbUpCommentsEntity>> {
    override fun call(obj: JsonObject): CommonListEntity<ThumbUpCommentsEntity> {
        val entity = CommonListEntity.parseFromJson(Gson(), obj, Array<ThumbUpCommentsEntity>::class.java)
        // The count is stored under the same key the response uses, so readers of jsonMap look it
        // up by that name.
        entity.jsonMap["pointAndReviewCount"] = obj.getAsString2("pointAndReviewCount")
        return entity
    }
}
