/*
 * Detects the soft keyboard opening and closing from the root view's global layouts. On each
 * layout, the root height minus the visible window frame height above 200 dp is taken as a
 * keyboard. A state flag makes each callback fire only on a change. The listener is registered in
 * the constructor, so watching starts at creation.
 */
package com.jalnomex.kfx.core.util

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

/**
 *
 * @param activityRootView Activity的根布局view
 * @param isSoftKeyboardOpened 当前软键盘的状态, 打开or关闭
 */
class SoftKeyboardStateWatcher constructor(
    private val activityRootView: View,
    isSoftKeyboardOpened: Boolean = false
) : ViewTreeObserver.OnGlobalLayoutListener {
    // listener (optional)
    private var onSoftKeyboardOpened: ((keyboardHeightInPx: Int) -> Unit)? = null
    private var onSoftKeyboardClosed: (() -> Unit)? = null

    /**
     * If this starts as true while the keyboard is hidden, the first layout reports a close.
     */
    var isSoftKeyboardOpened: Boolean = isSoftKeyboardOpened
    private var lastSoftKeyboardHeightInPx: Int = 0
    private val mContext: Context

    init {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        this.mContext = activityRootView.context
    }

    fun onSoftKeyboardOpened(listener: ((keyboardHeightInPx: Int) -> Unit)?) {
        onSoftKeyboardOpened = listener
    }

    fun onSoftKeyboardClosed(listener: (() -> Unit)?) {
        onSoftKeyboardClosed = listener
    }

    override fun onGlobalLayout() {
        val r = Rect()
        activityRootView.getWindowVisibleDisplayFrame(r)

        // Get screen height (in pixels)
        val screenHeight = activityRootView.rootView.height
        // Height covered by the soft keyboard (in pixels)
        val keypadHeight = screenHeight - (r.bottom - r.top)

        // At density 3 the threshold is 600 px. A root height of 2000 with a visible frame from 0
        // to 1200 gives 800, so the open callback gets 800. A height exactly equal to the
        // threshold changes nothing in either state.
        if (!isSoftKeyboardOpened && keypadHeight > dpToPx(this.mContext, 200f)) { // if more
            // than
            // 200 dp, it's probably a keyboard...
            isSoftKeyboardOpened = true
            // 记录键盘高度
            lastSoftKeyboardHeightInPx = keypadHeight
            onSoftKeyboardOpened?.invoke(keypadHeight)
        } else if (isSoftKeyboardOpened && keypadHeight < dpToPx(this.mContext, 200f)) {
            isSoftKeyboardOpened = false
            // soft keyboard hide
            onSoftKeyboardClosed?.invoke()

        }
    }

    private fun dpToPx(context: Context, valueInDp: Float): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics)
    }

}
