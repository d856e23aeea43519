/*
 * An empty Action0 for places that need a completion callback but do nothing on completion.
 */
package com.jalnomex.kfx.community.view

import rx.functions.Action0

private object NoOpCompletion : Action0 {
    override fun call() {

    }
}
