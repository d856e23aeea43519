package com.jalnomex.kfx.base.presenter

import f.d.c_2

object QuietErrorHandler: c_2<Throwable> {
    /**
     * Every throwable, null included, is dropped without being rethrown or logged.
     */
    override fun call(throwable: Throwable?) {
        onError(throwable)
    }

    private fun onError(throwable : Throwable?) {}
}
