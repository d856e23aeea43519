/*
 * Top-level constants for widget code: a default gap fraction and a drawable count limit.
 */
package com.jalnomex.kfx.core.widget

const val DEFAULT_GAP = 0.25f
const val MAX_DRAWABLE_COUNT = 5
