/*
 * Error callback for Rx subscriptions whose handling branches on the integer flag passed in at
 * construction.
 */
package com.jalnomex.kfx.base.presenter

import rx.functions.Action1

class FlagErrorHandler(private val flag: Int): Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        onError(throwable)
    }

    private fun onError(throwable : Throwable?) {
        when(flag) {
            1 -> {
            }
        }
    }
}
