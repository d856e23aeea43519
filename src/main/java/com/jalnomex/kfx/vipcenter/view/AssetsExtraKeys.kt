/*
 * Declares one string constant, EXTRA_ASSETS_DATA, whose value matches its name.
 */
package com.jalnomex.kfx.vipcenter.view

const val EXTRA_ASSETS_DATA="EXTRA_ASSETS_DATA"
