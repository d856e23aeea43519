/*
 * Null-tolerant Gson helpers: typed member reads from a JsonObject with a fallback, serialization
 * to a string, and parsing of cached list responses or arbitrary strings. Each one catches
 * exceptions and returns a default, a partly filled entity or null instead of throwing.
 */
@file:JvmName("JsonUtilsKt")

package com.jalnomex.kfx.core.util

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.RequestCacheEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * A null receiver, a missing member, a JSON null, or a member that asString cannot convert (such
 * as an array) all give defaultValue.
 */
fun JsonObject?.getAsString(memberName: String, defaultValue: String = ""): String =
    this?.get(memberName)?.takeIf { !it.isJsonNull }?.let {
        try {
            get(memberName).asString
        } catch (e: Exception) {
            null
        } ?: defaultValue
    } ?: defaultValue

fun JsonObject?.getAsBoolean(memberName: String, defaultValue: Boolean = false): Boolean =
    this?.get(memberName)?.takeIf { !it.isJsonNull }?.let {
        try {
            get(memberName).asBoolean
        } catch (e: Exception) {
            null
        }
    } ?: defaultValue

fun JsonObject?.getAsNumber(memberName: String, defaultValue: Number = 0): Number =
    this?.get(memberName)?.takeIf { !it.isJsonNull }?.let {
        try {
            get(memberName).asNumber
        } catch (e: Exception) {
            null
        } ?: defaultValue
    } ?: defaultValue

fun JsonObject?.getAsString2(memberName: String, defaultValue: String = ""): String =
    getAsString(memberName, defaultValue)

fun JsonObject?.getAsBoolean2(memberName: String, defaultValue: Boolean = false): Boolean =
    getAsBoolean(memberName, defaultValue)

fun JsonObject?.getAsNumber2(memberName: String, defaultValue: Number = 0): Number =
    getAsNumber(memberName, defaultValue)

/**
 * A null receiver gives an empty string without calling Gson.
 */
fun Any?.getJsonStr(): String =
    this?.let {
        Gson().toJson(this)
    } ?: ""

inline fun <reified T> RequestCacheEntity?.trans2CommonListEntity(clz: Class<Array<T>>): CommonListEntity<T> {
    return CommonListEntity<T>().also {
        try {
            val gson = Gson()
            // The !! turns a null receiver into an exception, and the catch turns that into an
            // empty entity.
            JsonParser().parse(this!!.response)
                .asJsonObject
                .also { asJsonObject ->
                    val list: Array<T> = gson.fromJson(asJsonObject.getAsJsonArray("list"), clz)
                    // list is set before pageInfo, so a failure while reading pageInfo still
                    // returns the entity with its list filled.
                    it.list = ArrayList<T>().also { it.addAll(list) }
                    it.pageInfo =
                            gson.fromJson(asJsonObject.get("pageInfo"), CommonListEntity.PageInfoBean::class.java)
                }
        } catch (e: Exception) {
            return it
        }


    }
}

inline fun <reified T> String?.parseJson(): T? {
    return try {
        // The anonymous TypeToken subclass keeps T's generic arguments for Gson; any parse failure
        // yields null.
        Gson().fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}
