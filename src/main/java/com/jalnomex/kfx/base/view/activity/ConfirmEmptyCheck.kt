/*
 * Predicate that returns true when the given string is empty.
 */
package com.jalnomex.kfx.base.view.activity

import android.text.TextUtils

object ConfirmEmptyCheck : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return TextUtils.isEmpty(p1)
    }
}
