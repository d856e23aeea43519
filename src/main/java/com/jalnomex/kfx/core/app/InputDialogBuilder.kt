package com.jalnomex.kfx.core.app

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.util.loading.RxBus
import rx.Subscription
import rx.functions.Action1

/**
 * Opens the text input page (`/base/text_input`) for one text. The typed text comes back either as
 * the activity result of [requestCode] (extra "EXTRA_INPUT_ACTIVITY_RESULT"), when [forResult],
 * or to [onInput], which the page reaches through its bus event.
 */
class InputDialogBuilder(
        private val activity: Activity,
        private val requestCode: Int,
        private val forResult: Boolean,
        private val onInput: Action1<String>?
) {

    constructor(activity: Activity, requestCode: Int, forResult: Boolean) : this(activity, requestCode, forResult, null)

    constructor(activity: Activity, forResult: Boolean, onInput: Action1<String>) : this(activity, 0, forResult, onInput)

    constructor(activity: Activity) : this(activity, 0, false, null)

    private var title: String? = null
    private var message: String? = null
    private var hint: String? = null
    private var text: String? = null
    private var minLength = 0
    private var maxLength = 140
    private var editable = true
    private var subscription: Subscription? = null

    /** The page can always be left with back, so there is nothing to set. */
    @Suppress("UNUSED_PARAMETER")
    fun setCancelable(cancelable: Boolean) = this

    fun setTitle(title: String?) = apply { this.title = title }

    /** The hint shown above the input. */
    fun setMessage(message: String?) = apply { this.message = message }

    /** The input's own hint. */
    fun setHint(hint: String?) = apply { this.hint = hint }

    /** The text the input starts with (or shows, when not editable). */
    fun setText(text: String?) = apply { this.text = text }

    fun setContent(content: String?) = setText(content)

    fun setMinLength(minLength: Int) = apply { this.minLength = minLength }

    fun setMaxLength(maxLength: Int) = apply { this.maxLength = maxLength }

    fun setEditable(editable: Boolean) = apply { this.editable = editable }

    fun show() {
        val eventCode = if (onInput != null) nextEventCode++ else 0
        if (onInput != null) {
            subscription?.unsubscribe()
            subscription = RxBus.getInstance().observable
                    .filter { it.code == eventCode }
                    .take(1)
                    .subscribe { onInput.call(it.payload as String) }
        }
        val postcard = ARouter.getInstance().build("/base/text_input")
                .withString("EXTRA_PAGE_TITLE", title)
                .withString("EXTRA_PAGE_HINT", message)
                .withString("EXTRA_INPUT_HINT", hint)
                .withString("EXTRA_DEFAULT_INPUT_CONTENT", text)
                .withInt("EXTRA_MIN_INPUT_LENGTH", minLength)
                .withInt("EXTRA_MAX_INPUT_LENGTH", maxLength)
                .withBoolean("EXTRA_EDIT_MODE", editable)
                .withInt("EXTRA_EVENT_CODE", eventCode)
                .withInt("EXTRA_EDIT_REQUEST_CODE", requestCode)
        if (forResult) postcard.navigation(activity, requestCode) else postcard.navigation(activity)
    }

    companion object {
        /** Bus codes of the answers, far from the app's own event codes. */
        private var nextEventCode = 0x7100
    }
}
