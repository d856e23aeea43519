/*
 * Builds a ShareAssentEntity by deserializing the list element with Gson, then copies three
 * top-level string fields onto it.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.entity.ShareAssentEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import rx.functions.Func1

object ShareAssentMapper : Func1<JsonObject, ShareAssentEntity> {
    override fun call(t: JsonObject): ShareAssentEntity = parseShareAssentEntity(t)

    private fun parseShareAssentEntity(`object`: JsonObject): ShareAssentEntity {
        val data=Gson().fromJson<ShareAssentEntity>(`object`.get("list"), ShareAssentEntity::class.java)
        data.normAsset = `object`.get("normAsset").asString
        data.todayIncome = `object`.get("todayIncome").asString
        // A JSON null here becomes an empty string. normAsset and todayIncome are read with
        // asString and have no such fallback.
        data.assets5gb = `object`.get("assets5gb").let {
            if (it.isJsonNull)
                ""
            else it.asString
        }
        return data
    }
}
