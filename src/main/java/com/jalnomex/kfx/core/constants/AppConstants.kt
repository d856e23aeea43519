package com.jalnomex.kfx.core.constants

import com.jalnomex.kfx.core.R
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * App-wide flags and names. The flags and webBaseUrl are set by AppInitializer.initSdks before any
 * Retrofit is built; webBaseUrl must end in "/".
 */
object AppConstants {

    @JvmField
    var isLocalTest = false

    @JvmField
    var isTestServer = false

    @JvmField
    var isStaging = false

    @JvmField
    var isDevMode = false

    /** The backend's base address; Retrofit uses webBaseUrl + "api/". */
    @JvmField
    var webBaseUrl = ""

    /** Connect timeout of the HTTP clients, in seconds. */
    @JvmField
    var retryCount = 15

    /** Prefix of the per-user database names (prefix + user id). */
    @JvmField
    var idPrefix = "kfx_user_"

    /** Prefix of the per-user databases of the task module (prefix + user id). */
    @JvmField
    var appPrefix = "kfx_app_"

    /** Name of the database shared by all users (accounts, address book). */
    @JvmField
    var appTag = "kfx_db"

    /** Variable id under which item bindings receive their item. */
    const val MY_GROUP_TYPE = 12

    object SmsInterval {
        /** A code sent less than this many milliseconds ago is not sent again. */
        const val interval = 60_000L
    }

    object SharePlatform {
        /** Share targets in the order the share bar shows them. */
        @JvmField
        val platformMap: Map<String, SHARE_MEDIA> = linkedMapOf(
                "weixin" to SHARE_MEDIA.WEIXIN,
                "weixin_circle" to SHARE_MEDIA.WEIXIN_CIRCLE,
                "qq" to SHARE_MEDIA.QQ,
                "sina" to SHARE_MEDIA.SINA,
                "sms" to SHARE_MEDIA.SMS,
                "email" to SHARE_MEDIA.EMAIL)

        /** Label (index 0) and icon (index 1) of each key of platformMap. */
        @JvmField
        val platformIconMap: Map<String, IntArray> = mapOf(
                "weixin" to intArrayOf(R.string.share_platform_weixin, R.drawable.ic_share_weixin),
                "weixin_circle" to intArrayOf(R.string.share_platform_weixin_circle, R.drawable.ic_share_weixin_circle),
                "qq" to intArrayOf(R.string.share_platform_qq, R.drawable.ic_share_qq),
                "sina" to intArrayOf(R.string.share_platform_sina, R.drawable.ic_share_sina),
                "sms" to intArrayOf(R.string.share_platform_sms, R.drawable.ic_share_sms),
                "email" to intArrayOf(R.string.share_platform_email, R.drawable.ic_share_email))
    }

    /** Labels and icons of the share sheet's action buttons. */
    object ActionMenuRes {
        @JvmField val FIRST_ACTION_TEXT = R.string.share_action_share
        @JvmField val FIRST_ACTION_ICON = R.drawable.ic_share_action_share
        @JvmField val SECOND_ACTION_TEXT = R.string.share_action_copy_link
        @JvmField val SECOND_ACTION_ICON = R.drawable.ic_share_action_copy_link
        @JvmField val THIRD_ACTION_TEXT = R.string.share_action_report
        @JvmField val THIRD_ACTION_ICON = R.drawable.ic_share_action_report
        @JvmField val FOURTH_ACTION_TEXT = R.string.share_action_browser
        @JvmField val FOURTH_ACTION_ICON = R.drawable.ic_share_action_browser
        @JvmField val TOGGLE_OPEN_TEXT = R.string.share_action_unfollow
        @JvmField val TOGGLE_OPEN_ICON = R.drawable.ic_share_action_unfollow
        @JvmField val TOGGLE_CLOSED_TEXT = R.string.share_action_follow
        @JvmField val TOGGLE_CLOSED_ICON = R.drawable.ic_share_action_follow
    }
}
