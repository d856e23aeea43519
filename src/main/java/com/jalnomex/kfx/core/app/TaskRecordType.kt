/*
 * Marker annotation with source retention only, so runtime reflection cannot see it.
 */
package com.jalnomex.kfx.core.app

@Retention(AnnotationRetention.SOURCE)
annotation class TaskRecordType
