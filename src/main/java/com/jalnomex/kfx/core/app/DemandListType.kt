/*
 * Source-only marker annotation, discarded at compile time and absent at runtime.
 */
package com.jalnomex.kfx.core.app

@Retention(AnnotationRetention.SOURCE)
annotation class DemandListType
