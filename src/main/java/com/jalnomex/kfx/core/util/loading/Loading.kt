/*
 * Builds an _OnProgressListener, configures it with init, and returns it.
 */
package com.jalnomex.kfx.core.util.loading

fun createLoading(init: _OnProgressListener.() -> Unit): OnProgressListener {
    val loadingController = _OnProgressListener()
    loadingController.init()
    return loadingController
}
