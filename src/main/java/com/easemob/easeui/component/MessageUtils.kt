/*
 * Extension functions that turn a nullable message-summary JsonObject into row display values: a
 * title and icon chosen by messType, the content text, a formatted release time, a capped unread
 * count and a badge visibility driven by that same count.
 */
package com.easemob.easeui.component

import android.view.View
import com.jalnomex.kfx.core.util.BooleanBranch
import com.jalnomex.kfx.core.util.None
import com.jalnomex.kfx.core.util.Some
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.getAsNumber
import com.jalnomex.kfx.core.util.getAsString
import com.easemob.easeui.R
import com.google.gson.JsonObject
import com.hyphenate.util.DateUtils

/**
 * messType values 1 to 4 each select one of four titles, and any other value gives an empty
 * string.
 */
fun JsonObject?.getMessageName(): String =
    when (this.getAsNumber("messType").toInt()) {
        1 -> StringUtils.getStringById(R.string.task_assistant)
        2 -> StringUtils.getStringById(R.string.active_message)
        3 -> StringUtils.getStringById(R.string.system_notification)
        4 -> StringUtils.getStringById(R.string.thumb_up_comments)
        else -> ""
    }

fun JsonObject?.getMessageImageResource(): Int =
    when (this.getAsNumber("messType").toInt()) {
        1 -> R.drawable.ic_task_assistant
        2 -> R.drawable.ic_active_message
        3 -> R.drawable.ic_system_notification
        4 -> R.drawable.ic_thumb_up_comments
        else -> R.drawable.ic_default_avatar
    }

fun JsonObject?.getMessageString(): String =
    if (this == null) ""
    else this.getAsString("content")

fun JsonObject?.getTimestampString(): String {
    return if (this == null) ""
    else {
        // releaseTime must match yyyy-MM-dd HH:mm:ss; if parsing yields null, the result is an
        // empty string rather than an error.
        val date = StringUtils.parseDate(this.getAsString("releaseTime"), "yyyy-MM-dd HH:mm:ss")
        if (date != null)
            DateUtils.getTimestampString(date)
        else
            ""
    }
}

fun JsonObject?.getMessageCount(): String {
    // A missing count is read as 0, and the value is formatted with a cap of 100.
    return if (this == null) ""
    else StringUtils.formatCappedCount(this.getAsNumber("count", 0).toInt(), 100)
}

// 有未读数量时可见，否则隐藏
fun JsonObject?.getMessageVisible(): Int {
    return if (this == null) View.GONE
    else {
        // Example: a count of 3 wraps View.VISIBLE in Some, while a count of 0 or a missing count
        // gives None, which maps to GONE.
        val branch: BooleanBranch<Int> =
            if (this.getAsNumber("count", 0).toInt() > 0) Some(View.VISIBLE) else None
        when (branch) {
            is None -> View.GONE
            is Some -> branch.value
            else -> throw IllegalAccessException()
        }
    }
}
