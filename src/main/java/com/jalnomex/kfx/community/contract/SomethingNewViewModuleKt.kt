/*
 * Creates a SomethingNewViewModule and runs init on it before returning it.
 */
package com.jalnomex.kfx.community.contract

fun somethingNewViewModule(init: SomethingNewViewModule.() -> Unit): SomethingNewViewModule {
    return SomethingNewViewModule().also { init.invoke(it) }
}
