package com.jalnomex.kfx.core.view.activity

import android.support.annotation.StringRes

/**
 * The base of the app's screens: BaseActivity (swipe back, title bar, fragment container, status
 * bar, RxLifecycle through AutoLayoutActivity) plus the names the screens use for themselves and a
 * title given by string resource.
 */
open class BaseAppCompatActivity : BaseActivity() {

    /**
     * This screen, for the places that want an activity or a context.
     */
    val activity: BaseAppCompatActivity
        get() = this

    val baseActivity: BaseAppCompatActivity
        get() = this

    /**
     * Whether the page closes when swiped from the left edge. BaseActivity reads it at create,
     * post-create and destroy, so an override must give the same answer every time.
     */
    open fun onSwipeInit(): Boolean = true

    final override fun isSwipeBackEnabled(): Boolean = onSwipeInit()

    fun showTitle(@StringRes stringRes: Int, enableBack: Boolean) {
        showResTitle(stringRes, enableBack)
    }
}
