/*
 * Creates a CreatNeighbourHoodViewModel and applies the setup block to it, so callers can register
 * view factories inline.
 */
package com.jalnomex.kfx.community.contract

/**
 *Tips: 返回模块
 */
fun creatNeighbourHoodViewModel(init : CreatNeighbourHoodViewModel.() -> Unit): CreatNeighbourHoodViewModel {
    val viewModel = CreatNeighbourHoodViewModel()
    viewModel.init()
    return viewModel
}
