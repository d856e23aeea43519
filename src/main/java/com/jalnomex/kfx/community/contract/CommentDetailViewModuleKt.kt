/*
 * Creates a CommentDetailViewModule and runs the setup block on it, so its view factories are
 * registered before it is returned.
 */
package com.jalnomex.kfx.community.contract

/**
 *Desc:这个模块在规定的setting时机下，实例化继承相应的view
 */
fun commentDetailViewModel(init: CommentDetailViewModule.() -> Unit): CommentDetailViewModule {
    val viewModule = CommentDetailViewModule()
    viewModule.init()
    return viewModule
}
