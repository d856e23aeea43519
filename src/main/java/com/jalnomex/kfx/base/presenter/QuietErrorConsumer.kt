/*
 * Consumes any throwable from an Rx stream, or null, and does nothing.
 */
package com.jalnomex.kfx.base.presenter

import rx.functions.Action1

object QuietErrorConsumer: Action1<Throwable> {
    override fun call(t: Throwable?) {
        onError(t)
    }

    private fun onError(throwable : Throwable?) {}
}
