/*
 * Drives countdown displays from time parts given as strings. Each starter checks the part count
 * and returns null if it does not fit, calls action once with the starting values, then subscribes
 * an Rx interval bound to the lifecycle provider. Every tick subtracts the elapsed periods from
 * the total in milliseconds, splits what is left into day, hour, minute and second, and passes
 * them to action until the take count runs out. getFriendCountText turns such values into text.
 */
package com.jalnomex.kfx.core.util

import com.jalnomex.kfx.core.R
import com.trello.rxlifecycle.LifecycleProvider
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import java.util.concurrent.TimeUnit

/**
 * Type keys for startCountDownBySecond; only TIME_TYPE_HH_MM_SS is matched, so any other value,
 * null included, takes the four-part day path.
 */
const val TIME_TYPE_DD_HH_MM_SS = "dd-HH-mm-ss"
const val TIME_TYPE_HH_MM_SS = "HH-mm-ss"

fun getFriendCountText(
    day: Int,
    hour: Int,
    minute: Int,
    second: Int
) = buildString {
    // Each unit is appended only when positive, so 1, 0, 5, 0 gives 1 with the day text, then 5
    // with the minute text.
    if (day > 0) {
        append(day); append(StringUtils.getString(R.string.day))
    }
    if (hour > 0) {
        append(hour); append(StringUtils.getString(R.string.hour))
    }
    if (minute > 0) {
        append(minute); append(StringUtils.getString(R.string.minute))
    }
    if (second > 0) {
        append(second); append(StringUtils.getString(R.string.second))
    }
}

/** 只能进行多个单位的比较类型 */
fun <T> LifecycleProvider<T>.startCountDown(
    // day，hour,minute,second
    split: List<String>,
    action: (day: Int, hour: Int, minute: Int, second: Int) -> Unit
): Subscription? {
    // 至少包含日时分的部分
    if (split.size < 3) return null
    // Four parts tick every second; three parts tick every minute and report second as 0.
    val isSecond = split.size == 4
    // Called once up front so the start value shows before the first tick, which arrives one
    // period later.
    action(split[0].toInt(), split[1].toInt(), split[2].toInt(), if (split.size > 3) split[3].toInt() else 0)
    // 总时长，单位为毫秒
    var countTime = split[0].toInt() * 86400000L +
            split[1].toInt() * 3600000L +
            split[2].toInt() * 60000L
    isSecond.yes {
        countTime += split[3].toInt() * 1000L
    }
    // The tick count is the number of whole periods in the total: 0, 1, 2, 30 gives 3750000 ms and
    // 3750 ticks, the last one reaching 0.
    return Observable.interval(1, if (isSecond) TimeUnit.SECONDS else TimeUnit.MINUTES)
        .take((countTime / (if (isSecond) 1000L else 60000L)).coerceAtLeast(0L).toInt())
        .applySchedulers()
        .bindLifecycle(this)
        .subscribe(object : Action1<Long> {
            override fun call(t: Long) {
                // Tick index t starts at 0, so t + 1 periods have passed; for 3750000 ms, t = 0
                // leaves 3749000, shown as 0 d 1 h 2 m 29 s.
                val remainTime =
                    countTime - (if (isSecond) 1000L else 60000L) * (t + 1)
                val day = (remainTime / 86400000L).toString()
                val hour = ((remainTime % 86400000L) / 3600000L).toString()
                val minute = ((remainTime % 3600000L) / 60000L).toString()
                val second = ((remainTime % 60000L) / 1000L).toString()
                val countText =
                    if(isSecond) {
                        listOf(day, hour, minute, second)
                    } else {
                        listOf(day, hour, minute)
                    }
                action(
                    countText[0].toInt(),
                    countText[1].toInt(),
                    countText[2].toInt(),
                    if (split.size > 3) countText[3].toInt() else 0
                )
            }

        })
}

/** 多个多样的比较类型 */
fun <T> LifecycleProvider<T>.startCountDownBySecond(
    // day，hour,minute,second
    split: List<String>,
    type: String?,
    action: (day: Int, hour: Int, minute: Int, second: Int) -> Unit
): Subscription? {
    when(type) {
        TIME_TYPE_HH_MM_SS -> {
            // This type expects hours, minutes and seconds, and reports day as 0.
            if (split.size != 3) return null
            action(0, split[0].toInt(), split[1].toInt(), split[2].toInt())
            // 总时长，单位为毫秒
            val countTime =
                split[0].toInt() * 3600000L +
                split[1].toInt() * 60000L +
                split[2].toInt() * 1000L
            return startCountDownBySecond(countTime, type, action)
        }
    }
    // Every other type needs day, hour, minute and second.
    if (split.size != 4) return null
    action(split[0].toInt(), split[1].toInt(), split[2].toInt(), split[3].toInt())
    // 总时长，单位为毫秒
    val countTime =
        split[0].toInt() * 86400000L +
        split[1].toInt() * 3600000L +
        split[2].toInt() * 60000L +
        split[3].toInt() * 1000L
    return startCountDownBySecond(countTime, type, action)
}

/**
 * A negative total is coerced to zero ticks, so nothing is emitted; a leftover below 1000 ms is
 * dropped from the tick count.
 */
fun <T> LifecycleProvider<T>.startCountDownBySecond(
    countDownMillis: Long,
    type: String?,
    action: (day: Int, hour: Int, minute: Int, second: Int) -> Unit
): Subscription? =
    Observable.interval(1, TimeUnit.SECONDS)
        .take((countDownMillis / 1000L).coerceAtLeast(0L).toInt())
        .applySchedulers()
        .bindLifecycle(this)
        .subscribe(object : Action1<Long> {
            override fun call(t: Long) {
                val remainTime = countDownMillis - (t + 1) * 1000L
                when(type) {
                    TIME_TYPE_HH_MM_SS -> {
                        // Hours are not wrapped at 24 here, so 30 hours shows as 30.
                        val hour = (remainTime / 3600000L)
                        val minute = ((remainTime % 3600000L) / 60000L)
                        val second = ((remainTime % 60000L) / 1000L)
                        val countText = listOf(0L, hour, minute, second)
                        action(countText[0].toInt(), countText[1].toInt(), countText[2].toInt(), countText[3].toInt())
                        return
                    }
                }
                val day = (remainTime / 86400000L).toString()
                val hour = ((remainTime % 86400000L) / 3600000L).toString()
                val minute = ((remainTime % 3600000L) / 60000L).toString()
                val second = ((remainTime % 60000L) / 1000L).toString()
                val countText = listOf(day, hour, minute, second)
                action(
                    countText[0].toInt(),
                    countText[1].toInt(),
                    countText[2].toInt(),
                    countText[3].toInt()
                )
            }

        })
