/*
 * Passes each call straight to ListBindingAdapters. Each list-update and load-error helper is
 * offered both as a plain function and as an extension on a nullable SwipeToLoadLayout.
 */
package com.jalnomex.kfx.core.view.binding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout

/**
 * Kotlin forms of ListBindingAdapters' list updates, as plain calls and as calls on the swipe
 * layout.
 */
fun <T> updateListFromEntity(swipeToLoadLayout: SwipeToLoadLayout?, adapter: BaseQuickAdapter<T, out BaseViewHolder>?, listEntity: CommonListEntity<T>) {
    ListBindingAdapters.updateListFromEntity(swipeToLoadLayout, adapter, listEntity)
}

/**
 * Needed because the extension compiles to a static method whose first parameter is the receiver,
 * which gives it the same JVM signature as the plain function above.
 */
@JvmName("updateListFromEntityOnLayout")
fun <T> SwipeToLoadLayout?.updateListFromEntity(adapter: BaseQuickAdapter<T, out BaseViewHolder>?, listEntity: CommonListEntity<T>) {
    ListBindingAdapters.updateListFromEntity(this, adapter, listEntity)
}

fun showLoadErrorWithRetry(swipeToLoadLayout: SwipeToLoadLayout?, refreshing: Boolean, canLoadMore: Boolean, error: Throwable?, retry: Runnable) {
    ListBindingAdapters.showLoadErrorWithRetry(swipeToLoadLayout, refreshing, canLoadMore, error, retry)
}

/**
 * Same clash as with updateListFromEntity, resolved by giving it a distinct JVM name.
 */
@JvmName("showLoadErrorWithRetryOnLayout")
fun SwipeToLoadLayout?.showLoadErrorWithRetry(refreshing: Boolean, canLoadMore: Boolean, error: Throwable?, retry: Runnable) {
    ListBindingAdapters.showLoadErrorWithRetry(this, refreshing, canLoadMore, error, retry)
}
