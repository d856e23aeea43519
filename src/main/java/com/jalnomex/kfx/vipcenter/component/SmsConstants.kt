/*
 * Holds SMS_INTERVAL as a Long: 60 × 1000 = 60000.
 */
package com.jalnomex.kfx.vipcenter.component

object SmsConstants {
    val SMS_INTERVAL = 60L * 1000L    // 短信间隔
}
