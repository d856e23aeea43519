package com.jalnomex.kfx.vipcenter.component

/**
 * Helpers of the personal-info screen. Formatter turns a dictionary key and the stored value into
 * the text MyInfoBinding shows for it.
 */
interface VipInfoHelper {
    interface Formatter {
        fun formatter(key: String?, value: String?): String?
    }
}
