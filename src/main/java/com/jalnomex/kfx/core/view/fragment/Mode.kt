package com.jalnomex.kfx.core.view.fragment

/**
 * 列表选择模式
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Mode
