/*
 * Error handler for Rx subscriptions that ignores every throwable it receives.
 */
package com.jalnomex.kfx.base.presenter

import rx.functions.Action1

object QuietErrorHandler: Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        onError(throwable)
    }

    private fun onError(throwable : Throwable?) {}
}
