package com.jalnomex.kfx.base.presenter

import f.d.c_2

/**
 * Every throwable, null included, is dropped without being rethrown or logged.
 */
object QuietErrorAction: c_2<Throwable> {
    override fun call(throwable: Throwable?) {
        onError(throwable)
    }

    private fun onError(throwable : Throwable?) {}
}
