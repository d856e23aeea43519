/*
 * Defines ACTIVITY_TYPE_ALL as Int -1, while ActivityModel takes activityType as String.
 */
package com.jalnomex.kfx.core.model.api

const val ACTIVITY_TYPE_ALL = -1
