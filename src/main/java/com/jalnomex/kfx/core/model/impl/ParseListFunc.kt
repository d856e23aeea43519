/*
 * Maps a JSON response object to its list of JSON objects by parsing it into a CommonListEntity;
 * NotificationModelImpl.getRecentActiveMessage uses it.
 */
package com.jalnomex.kfx.core.model.impl

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import rx.functions.Func1

object ParseListFunc : Func1<JsonObject, ArrayList<JsonObject>?> {

  override fun call(json: JsonObject): ArrayList<JsonObject>? {
    return parseList(json)
  }


  private fun parseList(json: JsonObject): ArrayList<JsonObject>? {
    // A new Gson instance is created on every call.
    val entity = CommonListEntity.parseFromJson(Gson(), json, Array<JsonObject>::class.java)
    return entity.list
  }
}
