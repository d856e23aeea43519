/*
 * Builds an ActivityViewModule, applies the given setup block to it, and returns it.
 */
package com.jalnomex.kfx.community.contract

fun activityViewModule(init: ActivityViewModule.() -> Unit): ActivityViewModule {
    val viewModule = ActivityViewModule()
    viewModule.init()
    return viewModule
}
