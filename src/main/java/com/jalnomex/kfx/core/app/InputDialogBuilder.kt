package com.jalnomex.kfx.core.app

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the text input page (`/base/text_input`) for one text. When [forResult], the typed text
 * comes back as the activity result of [requestCode] (extra "EXTRA_INPUT_ACTIVITY_RESULT").
 */
class InputDialogBuilder(
        private val activity: Activity,
        private val requestCode: Int,
        private val forResult: Boolean
) {

    private var title: String? = null
    private var message: String? = null
    private var minLength = 0
    private var maxLength = 140

    /** The page can always be left with back, so there is nothing to set. */
    @Suppress("UNUSED_PARAMETER")
    fun setCancelable(cancelable: Boolean) = this

    fun setTitle(title: String?) = apply { this.title = title }

    /** The hint shown above the input. */
    fun setMessage(message: String?) = apply { this.message = message }

    fun setMinLength(minLength: Int) = apply { this.minLength = minLength }

    fun setMaxLength(maxLength: Int) = apply { this.maxLength = maxLength }

    fun show() {
        val postcard = ARouter.getInstance().build("/base/text_input")
                .withString("EXTRA_PAGE_TITLE", title)
                .withString("EXTRA_PAGE_HINT", message)
                .withInt("EXTRA_MIN_INPUT_LENGTH", minLength)
                .withInt("EXTRA_MAX_INPUT_LENGTH", maxLength)
                .withInt("EXTRA_EDIT_REQUEST_CODE", requestCode)
        if (forResult) postcard.navigation(activity, requestCode) else postcard.navigation(activity)
    }
}
