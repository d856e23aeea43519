/*
 * Declares two filter key string constants, each holding its own name as value.
 */
package com.jalnomex.kfx.vipcenter.view

const val KEY_DATE_FILTER="KEY_DATE_FILTER"
const val KEY_TYPE_FILTER="KEY_TYPE_FILTER"
