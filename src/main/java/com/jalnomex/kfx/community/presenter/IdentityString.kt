/*
 * Identity function on strings: returns its argument unchanged.
 */
package com.jalnomex.kfx.community.presenter

object IdentityString : Function1<String, String> {
    override fun invoke(p1: String): String = p1
}
