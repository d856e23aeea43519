package com.jalnomex.kfx.core.util

/**
 * Boolean条件分支的结果，boolean为条件值
 */
sealed class BooleanExt<out T>(val boolean: Boolean)
