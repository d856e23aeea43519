/*
 * Declares three string constants whose values repeat their names, for extras and events.
 */
package com.jalnomex.kfx.vipcenter.view

const val EXTRA_MOBILE="EXTRA_MOBILE"
const val EVENT_VERITY_PASSWORD="EVENT_VERITY_PASSWORD"
const val EVENT_BIND_EMAIL="EVENT_BIND_EMAIL"
