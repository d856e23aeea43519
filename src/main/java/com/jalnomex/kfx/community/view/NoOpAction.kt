/*
 * An RxJava Action0 whose call does nothing, for unneeded callbacks.
 */
package com.jalnomex.kfx.community.view

import rx.functions.Action0

private object NoOpAction : Action0 {
    override fun call() {

    }
}
