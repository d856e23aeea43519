/*
 * Turns timestamps, given in milliseconds or as server-formatted strings, into display text
 * relative to the current time. The current time comes from the user service's clock when one is
 * available and from the system clock otherwise. The span formatter picks a bucket by calendar
 * boundaries: before this year, before two days ago, the day before yesterday, yesterday or today.
 * The ago formatter buckets by elapsed milliseconds into minutes, hours or days. String overloads
 * parse with a pattern and delegate to the Long versions, and all display text comes from string
 * resources.
 */
@file:JvmName("FriendlyTimeKt")

package com.jalnomex.kfx.core.util

import android.annotation.SuppressLint
import com.blankj.utilcode.util.TimeUtils
import com.jalnomex.kfx.core.R
import com.jalnomex.kfx.core.app.getUserService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

const val SERVER_COMMON_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * 将指定的日期时间转换为友好格式
 */
fun Long.transFriendlyTimeSpanWithNow(): String {
    // Negative timestamps give an empty string rather than a formatted date.
    if (this < 0) return ""
    //当前的年月日
    val now = Calendar.getInstance().apply {
        timeInMillis = getUserService()?.currentTimeMillis() ?: System.currentTimeMillis()
    }
    val cY = now.get(Calendar.YEAR)
    val cM = now.get(Calendar.MONTH)
    val cD = now.get(Calendar.DAY_OF_MONTH)

    //今年最开始的时间
    val firstOfMY = Calendar.getInstance().apply {
        set(cY, 0, 1, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }

    //时间戳时间
    val calendar = Calendar.getInstance().apply {
        timeInMillis = this@transFriendlyTimeSpanWithNow
    }
    //时间戳的年月日,时分
    val tY = calendar[Calendar.YEAR]
    // Calendar months are zero-based, so one is added for display; cM stays zero-based because it
    // is fed back into Calendar.set.
    val tM = calendar[Calendar.MONTH] + 1
    val tD = calendar[Calendar.DAY_OF_MONTH]
    val tH = calendar[Calendar.HOUR_OF_DAY]
    val tMI = calendar[Calendar.MINUTE]
    // Branches are tested in order against ever later boundaries, so each one only catches times
    // at or after the previous boundary; a future timestamp passes every check and lands in the
    // today branch.
    return when {
        this < firstOfMY.timeInMillis //今年以前的
        -> String.format(
            getString(R.string.time_pattern8),
            tY, tM, tD, tH, tMI
        )

        //前天0点以前
        this < now.apply {
            set(cY, cM, cD, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
            // `now` is changed in place: this resets it to today's midnight and moves it back two
            // days, and the later branches reuse the same object.
            add(Calendar.DAY_OF_MONTH, -2)
        }.timeInMillis
        -> String.format(
            getString(R.string.time_pattern7),
            tM,
            tD, tH, tMI
        )

        //前天
        this < now.apply {
            set(cY, cM, cD, 0, 0, 0)
            // MILLISECOND is not reset here because the previous branch already zeroed it on this
            // same `now`; times from two days back at midnight up to yesterday's midnight land
            // here.
            add(Calendar.DAY_OF_MONTH, -1)
        }.timeInMillis
        -> String.format(
            getString(R.string.time_pattern6),
            tH, tMI
        )

        //昨天
        this < now.apply {
            set(cY, cM, cD, 0, 0, 0)
        }.timeInMillis
        -> String.format(
            getString(R.string.time_pattern5),
            tH, tMI
        )

        else -> {//今天
            // The clock is read again because `now` has been moved to midnight by the branches
            // above; a future time gives a negative span and so shows as just now.
            val between = (getUserService()?.currentTimeMillis() ?: System.currentTimeMillis()) - this

            // Minutes are floored by integer division, e.g. 150000 ms gives 2.
            when {
                //1分钟内
                between < (1000L * 60L)
                -> getString(R.string.just_now)

                //1小时内
                between < (1000L * 60L * 60L)
                -> String.format(
                    Locale.getDefault(),
                    getString(R.string.before_minute),
                    between / (1000L * 60L)
                )
                else -> {
                    String.format(
                        getString(R.string.time_pattern4),
                        tH, tMI
                    )
                }
            }
        }
    }
}

/**
 * 给定一个String类型的时间，将其转换为友好格式返回
 */
@SuppressLint("SimpleDateFormat")
fun String?.transFriendlyTimeSpanWithNow(pattern: String = SERVER_COMMON_PATTERN): String {
    if (isNullOrEmpty()) return ""
    // The utility returns -1 when the text does not match the pattern, so unparseable input also
    // ends as an empty string.
    return TimeUtils.string2Millis(this, SimpleDateFormat(pattern)).transFriendlyTimeSpanWithNow()
}

fun Long.transFriendlyTimeAgoWithNow(
    tooLongResult: String = getString(R.string.too_long_ago),
    format: String? = getString(R.string.come_here_before)
): String {
    if (this < 0) return ""
    var between = (getUserService()?.currentTimeMillis() ?: System.currentTimeMillis()) - this
    // Ranges are in milliseconds: under a minute, under an hour, under a day, then under 30 days;
    // e.g. 90000000 ms falls in the day range and shows 1. A negative span, from a future time,
    // matches none and takes tooLongResult.
    val result = when (between) {
        in 0..59999 -> {
            getString(R.string.just_now)
        }
        in 60000..3599999 -> {
            String.format(
                Locale.getDefault(),
                getString(R.string.before_minute),
                between / (1000L * 60L)
            )
        }
        in (1000L * 60L * 60L)..86399999 -> {
            String.format(
                Locale.getDefault(),
                getString(R.string.before_hour),
                between / (1000L * 60L * 60L)
            )
        }
        in (1000L * 60L * 60L * 24L)..2591999999 -> {
            String.format(
                Locale.getDefault(),
                getString(R.string.before_day),
                between / (1000L * 60L * 60L * 24L)
            )
        }
        else -> {
            tooLongResult
        }
    }
    // The span text is placed into `format` when one is given; passing null returns the span text
    // alone.
    return format?.let {
        String.format(format, result)
    } ?: result
}

fun String?.transFriendlyTimeAgoWithNow(
    pattern: String = SERVER_COMMON_PATTERN,
    tooLongResult: String = getString(R.string.too_long_ago),
    format: String? = getString(R.string.come_here_before)
): String {
    if (isNullOrEmpty()) return ""
    return TimeUtils.string2Millis(this, SimpleDateFormat(pattern)).transFriendlyTimeAgoWithNow(
        tooLongResult, format
    )
}

/**
 * 将服务器时间(yyyy-MM-dd HH:mm:ss)转换为友好格式, 如"今天 09:30"; 空串或无法解析时为空串
 */
fun formatFriendlyTimeFromString(time: String?): String = time.transFriendlyTimeSpanWithNow()

/**
 * Renamed for Java because it would otherwise compile to the same static signature as the
 * top-level function above.
 */
@JvmName("formatFriendlyTimeOf")
fun String?.formatFriendlyTimeFromString(): String = transFriendlyTimeSpanWithNow()

fun String?.formatTimeString(): String = transFriendlyTimeSpanWithNow()

/**
 * A month filter as the list header shows it: "2019-03" gives "2019年03月"; empty text gives
 * "", text in another form is shown as it is.
 */
@SuppressLint("SimpleDateFormat")
fun String?.toDisplayText(): String {
    if (isNullOrEmpty()) return ""
    return try {
        // Parsing reads only the leading year and month, so "2019-03-15" also gives 2019年03月.
        SimpleDateFormat("yyyy年MM月").format(SimpleDateFormat("yyyy-MM").parse(this))
    } catch (e: Exception) {
        // Text that fails to parse is returned unchanged; it is non-null here because the empty
        // check returned for null.
        this!!
    }
}
