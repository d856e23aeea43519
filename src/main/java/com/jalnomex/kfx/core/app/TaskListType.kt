/*
 * Source-retention marker annotation; it does not survive into compiled classes.
 */
package com.jalnomex.kfx.core.app

@Retention(AnnotationRetention.SOURCE)
annotation class TaskListType
