package com.jalnomex.kfx.core.util

/**
 * Boolean条件分支的结果，boolean为条件值
 */
sealed class BooleanExt<out T>(val boolean: Boolean)

/** The true branch, holding its value (also readable as data). */
class Some<out T>(val value: T) : BooleanExt<T>(true) {
    val data: T get() = value

    /** Takes the branch's value. */
    fun consume(): T = value
}

/** The false branch. */
object None : BooleanExt<Nothing>(false)

typealias Option<T> = BooleanExt<T>

typealias BooleanBranch<T> = BooleanExt<T>
