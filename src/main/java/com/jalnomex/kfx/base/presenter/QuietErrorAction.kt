/*
 * Rx error callback that swallows every throwable, null included, with no effect.
 */
package com.jalnomex.kfx.base.presenter

import rx.functions.Action1

object QuietErrorAction: Action1<Throwable> {
    override fun call(throwable: Throwable?) {
        onError(throwable)
    }

    private fun onError(throwable : Throwable?) {}
}
