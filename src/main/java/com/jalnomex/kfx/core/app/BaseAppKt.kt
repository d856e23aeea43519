/*
 * Top-level accessors for the shared BaseApplication, plus a switch of the web base URL that then
 * rebuilds the network client.
 */
@file:JvmName("BaseAppKt")

package com.jalnomex.kfx.core.app

import com.jalnomex.kfx.core.constants.AppConstants

/**
 * Throws NullPointerException if BaseApplication.instance is not yet set.
 */
fun getApplication(): BaseApplication = BaseApplication.instance!!

/** The same application under the names some callers use. */
fun getAppInstance(): BaseApplication = getApplication()

val application: BaseApplication @JvmName("applicationProperty") get() = getApplication()

fun changeBaseUrl(baseUrl: String) {
    AppConstants.webBaseUrl = baseUrl
    // Runs after the URL is stored so the rebuilt client sees it; with no instance only the
    // constant changes.
    BaseApplication.instance?.initNetClient()
}
