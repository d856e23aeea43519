package com.jalnomex.kfx.core.view.fragment

/**
 * Distinct int values identify the list selection mode.
 */
const val MODE_MULTIPLE_SELECT = 1

const val MODE_NO_SELECT = 2

const val MODE_SINGLE_SELECT = 3
