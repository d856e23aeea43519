package com.jalnomex.kfx.taskcontract.view

/**
 * The interval of the location updates.
 */
val LOCATION_INTERVAL = 2000L
