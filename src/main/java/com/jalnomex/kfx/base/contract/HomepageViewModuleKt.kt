/*
 * Creates a HomepageViewModule, applies init to it as receiver, and returns the configured module.
 */
package com.jalnomex.kfx.base.contract

fun homepageViewModule(init: HomepageViewModule.() -> Unit): HomepageViewModule {
    val homepageViewModule = HomepageViewModule()
    homepageViewModule.init()
    return homepageViewModule
}
