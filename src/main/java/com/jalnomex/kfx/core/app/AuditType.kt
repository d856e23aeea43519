/*
 * Source-retention marker annotation; the compiler drops it, so nothing reads it at runtime.
 */
package com.jalnomex.kfx.core.app

@Retention(AnnotationRetention.SOURCE)
annotation class AuditType
