/*
 * Parses the addGroupChat response into a CommonListEntity of JsonObject rows and adds groupId,
 * imGroupId and groupName from the top level to its jsonMap. It differs from GroupFlagMapper only
 * in that third key.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.getAsString2
import com.google.gson.Gson
import com.google.gson.JsonObject
import rx.functions.Func1

object GroupInfoMapper: Func1<JsonObject, CommonListEntity<JsonObject>> {
    override fun call(t: JsonObject): CommonListEntity<JsonObject> {
        val result = CommonListEntity.parseFromJson(Gson(), t, Array<JsonObject>::class.java)
        result.jsonMap.put("groupId", t.getAsString2("groupId"))
        result.jsonMap.put("imGroupId", t.getAsString2("imGroupId"))
        result.jsonMap.put("groupName", t.getAsString2("groupName"))
        return result
    }

}
