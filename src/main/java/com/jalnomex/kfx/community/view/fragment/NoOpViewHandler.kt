/*
 * Handles a view, including null, by doing nothing at all.
 */
package com.jalnomex.kfx.community.view.fragment

import android.view.View

internal object NoOpViewHandler : (View?) -> Unit {
    override fun invoke(view: View?) = Unit
}
