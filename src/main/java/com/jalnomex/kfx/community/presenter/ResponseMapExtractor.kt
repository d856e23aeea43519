/*
 * Turns a cached request's response string into a string map by parsing it as JSON.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.core.model.entity.RequestCacheEntity
import com.jalnomex.kfx.core.util.parseJson
import rx.functions.Func1
import java.util.LinkedHashMap

/**
 * Gets map from response str
 */
object ResponseMapExtractor : Func1<RequestCacheEntity, Map<String, String>> {
    override fun call(t: RequestCacheEntity): Map<String, String> {
        // When parseJson yields null, a new empty LinkedHashMap is returned, so callers never
        // receive null.
        return t.response.parseJson<Map<String, String>>() ?: LinkedHashMap()
    }
}
