/*
 * Turns the scanCodeToGroupChat response into a CommonListEntity of raw JsonObject rows. It then
 * copies groupId, imGroupId and istheGroup from the response's top level into its jsonMap, so
 * callers read them beside the list.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.getAsString2
import com.google.gson.Gson
import com.google.gson.JsonObject
import rx.functions.Func1

object GroupFlagMapper: Func1<JsonObject, CommonListEntity<JsonObject>> {
    override fun call(t: JsonObject): CommonListEntity<JsonObject> {
        val result = CommonListEntity.parseFromJson(Gson(), t, Array<JsonObject>::class.java)
        result.jsonMap.put("groupId", t.getAsString2("groupId"))
        result.jsonMap.put("imGroupId", t.getAsString2("imGroupId"))
        result.jsonMap.put("istheGroup", t.getAsString2("istheGroup"))
        return result
    }

}
