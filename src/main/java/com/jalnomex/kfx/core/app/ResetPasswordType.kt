/*
 * Marker annotation kept only in source; compiled code carries no trace.
 */
package com.jalnomex.kfx.core.app

@Retention(AnnotationRetention.SOURCE)
annotation class ResetPasswordType
