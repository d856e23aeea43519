package com.jalnomex.kfx.core.app

/**
 * Throws if BaseApplication.instance has not been set yet.
 */
fun getApplication(): BaseApplication = BaseApplication.instance!!

fun changeBaseUrl(baseUrl: String) {
    BaseApplication.instance?.initNetClient()
}
