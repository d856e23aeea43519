package com.jalnomex.kfx.core.util

/**
 * A null list yields an empty string, and entries are joined with a comma.
 */
fun <T> List<T>?.list2Param(rule: (T) -> String?): String = this?.list2Param(rule, ",") ?: ""

fun <T> List<T>.list2Param(rule: (T) -> String?, separator: String): String {
    if (isEmpty()) return ""
    val b = StringBuilder()
    forEachIndexed { index, t ->
        val item = rule(t)
        if (item.isNullOrEmpty()) return@forEachIndexed
        b.append(item)
        if (index != size - 1) {
            b.append(separator)
        }
    }
    return b.toString()
}
