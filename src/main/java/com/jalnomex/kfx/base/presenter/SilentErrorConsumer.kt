package com.jalnomex.kfx.base.presenter

import f.d.c_2

/**
 * Every throwable, null included, is dropped, so the error ends here unreported.
 */
object SilentErrorConsumer: c_2<Throwable> {
    override fun call(t: Throwable?) {
        onError(t)
    }

    private fun onError(throwable: Throwable?) {}
}
