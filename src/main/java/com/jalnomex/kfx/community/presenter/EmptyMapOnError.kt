package com.jalnomex.kfx.community.presenter

import f.d.p
import java.util.LinkedHashMap

/**
 * 有异常则返回空map
 */
object EmptyMapOnError : p<Throwable, Map<String, String>> {
    /**
     * The throwable is ignored; each call returns a new map, so entries are never shared.
     */
    override fun a(t: Throwable): Map<String, String> {
        return LinkedHashMap()
    }
}
