package com.jalnomex.kfx.base.presenter

import f.d.c_2

/**
 * The throwable is never rethrown or reported; flag only selects a branch.
 */
class FlagErrorHandler(private val flag: Int): c_2<Throwable> {
    override fun call(throwable: Throwable?) {
        onError(throwable)
    }

    private fun onError(throwable : Throwable?) {
        when(flag) {
            1 -> {
            }
        }
    }
}
