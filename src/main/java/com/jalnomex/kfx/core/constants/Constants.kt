package com.jalnomex.kfx.core.constants

/**
 * Older name of some AppConstants values. DEFALUT_URL is AppConstants.webBaseUrl under another
 * name: writing one changes the other.
 */
object Constants {

    var DEFALUT_URL: String
        get() = AppConstants.webBaseUrl
        set(value) {
            AppConstants.webBaseUrl = value
        }

    val isStaging get() = AppConstants.isStaging

    val isTestServer get() = AppConstants.isTestServer

    val idPrefix get() = AppConstants.idPrefix

    /** Pages of the web site that the app shows in its web view. */
    object Url {
        fun getPurchaseTaskUrl() = AppConstants.webBaseUrl + "api/page/purchaseTaskRule"

        fun getTaskTipsUrl() = AppConstants.webBaseUrl + "api/page/taskTips"
    }
}
