/*
 * Parses the listMemberInfo response into a CommonListEntity whose rows are GropChatInfoEntity
 * objects. It then copies six top-level fields, from nickName to memberCount, into its jsonMap as
 * strings, so a caller gets the member list and the group summary from one object.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GropChatInfoEntity
import com.jalnomex.kfx.core.util.getAsString2
import com.google.gson.Gson
import com.google.gson.JsonObject
import rx.functions.Func1

object GroupMemberInfoMapper: Func1<JsonObject, CommonListEntity<GropChatInfoEntity>> {
    override fun call(t: JsonObject): CommonListEntity<GropChatInfoEntity> {
        val result = CommonListEntity.parseFromJson(Gson(), t, Array<GropChatInfoEntity>::class.java)
        result.jsonMap.put("nickName", t.getAsString2("nickName"))
        result.jsonMap.put("groupId", t.getAsString2("groupId"))
        result.jsonMap.put("groupName", t.getAsString2("groupName"))
        result.jsonMap.put("imGroupId", t.getAsString2("imGroupId"))
        result.jsonMap.put("icon", t.getAsString2("icon"))
        result.jsonMap.put("memberCount", t.getAsString2("memberCount"))
        return result
    }

}
