/*
 * Extension helpers that turn nullable strings into lists, query-parameter maps, masked display
 * text, booleans, numbers and distance or count labels, and never return null; the StringUtils2
 * object exposes several of them as static calls for Java. Parsing helpers fall back to a
 * caller-given default on null, blank or malformed input. The number helpers build on one another:
 * turnToDistanceText uses turnToDouble and formatNumber, and turnToLimitedInteger uses turnToLong.
 * Only getStringById reads shared state, the BaseApplication instance.
 */
package com.jalnomex.kfx.core.util

import android.support.annotation.StringRes
import com.blankj.utilcode.util.RegexUtils
import com.jalnomex.kfx.core.app.BaseApplication
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Patterns for formatNumber: the comma forms group thousands, ".00" always shows two decimals and
 * ".##" drops trailing zeros, so 1234.5 gives "1,234.50" and "1,234.5" respectively.
 */
const val NUMBER_PATTERN_INTEGER_WITH_CURRENCY = "#,##0"
const val NUMBER_PATTERN_DOUBLE_TWO_DIGIT_WITH_CURRENCY = "#,##0.00"
const val NUMBER_PATTERN_DOUBLE_TWO_DIGIT_WITH_CURRENCY_FOC_DIGIT = "#,##0.##"
const val NUMBER_PATTERN_INTEGER = "#0"
const val NUMBER_PATTERN_DOUBLE_TWO_DIGIT = "#0.00"
const val NUMBER_PATTERN_DOUBLE_TWO_DIGIT_FOC_DIGIT = "#0.##"

@Suppress("SpellCheckingInspection")
fun String?.turnImagesStr2List(divider: String = ","): ArrayList<String> {
    val result = arrayListOf<String>()
    if (this != null) {
        // Empty pieces from leading, trailing or doubled dividers are dropped, so "a,,b," gives
        // [a, b]; null gives an empty list.
        result.addAll(this.split(divider).filter { it.isNotEmpty() })
    }
    return result
}

/**
 * Reads only the part after the first '?', so "p?x=1&y" gives {x=1, y=""}. A key repeated later
 * overwrites the earlier value, and for "k=a=b" only "a" is kept. Null, empty, no '?' or a
 * trailing '?' give an empty map.
 */
fun String?.parseUrlAndGetParams(): Map<String, String> {
    if (this.isNullOrEmpty() || !this!!.contains("?") || (this.last()) == '?')
        return emptyMap()

    val startIndex = this.indexOf("?") + 1
    val params = this.substring(startIndex)
    val arr = params.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val result = HashMap<String, String>()
    for (s in arr) {
        val arr2 = s.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val value = if (arr2.size > 1) arr2[1] else ""
        result[arr2[0]] = value
    }
    return result
}

fun String?.autoHide(): String {
    if (this == null) return ""
    val tempText = this.trim().replace(" ", "").replace("　", "")

    return when {
        RegexUtils.isEmail(tempText) -> {
            val index = this.indexOf('@')
            when (this.substring(0, index).length) {
                1, 2 -> "****" + this.substring(index, this.length)
                else -> {
                    val array = this.toCharArray()
                    array[0].toString() + "****" + array[index - 1].toString() +
                            this.substring(index, this.length)
                }
            }
        }
        // "13812345678" becomes "138****5678".
        RegexUtils.isMobileSimple(tempText) ->
            this.substring(0, 3) + "****" + this.substring(7, this.length)
        RegexUtils.isIDCard15(tempText) or RegexUtils.isIDCard18(tempText) -> {
            // masking ID card
            val array = this.toCharArray()
            array[0].toString() + "****************" + array[this.length - 1].toString()
        }
        RegexUtils.isZh(tempText) -> {
            // masking Chinese character
            val array = this.toCharArray()
            "*" + "*" + array[this.length - 1]
        }
        // Any other 16- or 19-character text keeps only its last four characters unmasked.
        this.length == 19 || this.length == 16 -> {
            val array = this.toCharArray()
            array.indices.forEach {
                if (it < this.length - 4) array[it] = '*'
            }
            String(array)
        }
        else -> this
    }
}

/**
 * Returns "" for a null id or when BaseApplication.instance is not set.
 */
fun getStringById(@StringRes stringRes: Int?): String {
    val result = if (stringRes != null) {
        BaseApplication.instance?.getString(stringRes) ?: ""
    } else {
        ""
    }
    return result
}

fun String?.isNotEmpty(): Boolean =
        !this.isNullOrEmpty()

/**
 * Throws on a null receiver; StringUtils2.isProvinceOnly checks for null first.
 */
@Suppress("SpellCheckingInspection")
fun String?.isMunicipalitity(): Boolean {
    val result = this!!.startsWith("北京") or
            this.startsWith("天津") or
            this.startsWith("上海") or
            this.startsWith("香港") or
            this.startsWith("澳门") or
            this.startsWith("台湾")
    return result
}

@Suppress("SpellCheckingInspection")
fun String?.turnToBoolean(default: Boolean = false): Boolean {
    return when {
        this == null -> default
        else -> {
            return when (this.toLowerCase().trim()) {
                "0" -> false
                "1" -> true
                "true" -> true
                "false" -> false
                else -> default
            }
        }
    }
}

/**
 * Case and surrounding spaces are ignored, so " TRUE " gives "false"; an unrecognised value
 * returns default as it is, not negated.
 */
@Suppress("SpellCheckingInspection")
fun String?.turnToNagateBooleanStr(default: String = "0"): String {
    return when {
        this == null -> default
        else ->
            when (this.toLowerCase().trim()) {
                "0" -> "1"
                "1" -> "0"
                "true" -> "false"
                "false" -> "true"
                else -> default
            }
    }
}

/**
 * Text that is not a whole number, such as "12.5", makes toLong throw and the default is returned.
 */
fun String?.turnToLong(default: Long = 0): Long {
    var value = default
    try {
        if (!this.isNullOrEmpty())
            value = this?.toLong()!!
    } catch (e: Exception) {
    }
    return value
}

@Suppress("SpellCheckingInspection")
fun String?.turnToDouble(default: Double = 0.0): Double {
    var value: Double = default
    try {
        if (!this.isNullOrEmpty())
            value = this?.toDouble()!!
    } catch (e: Exception) {
    }
    return value
}

/**
 * "250.4" gives "250m" and "1500" gives "1.5km". Null gives "0" with no unit. Non-numeric text
 * parses as 0, so formatNumber fails and the result is "error" plus the meter unit.
 */
@Suppress("SpellCheckingInspection")
fun String?.turnToDistanceText(meterStr: String = "m", kiloMeter: String = "km"): String {
    val meter: Double = this.turnToDouble(0.0)
    val distanceStr: String
    distanceStr = when {
        this == null -> "0"
        meter < 0 -> "0" + meterStr
        meter < 1000 -> this.formatNumber(NUMBER_PATTERN_INTEGER, "error") + meterStr
        else -> ((meter / 1000).toString()).formatNumber(NUMBER_PATTERN_DOUBLE_TWO_DIGIT_FOC_DIGIT, "error") + kiloMeter
    }
    return distanceStr
}

/**
 * Non-numeric text counts as 0, so "abc" gives "0" and "12000" gives "9999+".
 */
@Suppress("SpellCheckingInspection")
fun String?.turnToLimitedInteger(defaultMax: Int = 9999): String {
    return when {
        this.turnToLong(0) > defaultMax ->
            "$defaultMax+"
        else ->
            this.turnToLong(0).toString()
    }
}

/**
 * Null or non-numeric text makes the BigDecimal constructor throw, so errorStr is returned.
 */
@Suppress("SpellCheckingInspection")
fun String?.formatNumber(pattern: String = "#0.##", errorStr: String = ""): String {
    var army: String = errorStr
    try {
        army = DecimalFormat(pattern)
                .format(BigDecimal(this))
    } catch (e: Exception) {
    }
    return army
}

/**
 * The string helpers above in call form, for Java and for callers that name them through the
 * class.
 */
object StringUtils2 {

    @JvmStatic
    fun getString(@StringRes stringRes: Int?): String = getStringById(stringRes)

    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isNotBlankAndNotNull(text: String?): Boolean = !text.isNullOrBlank()

    /** Whether the place is one of the regions without a city level (Beijing, Shanghai, …). */
    @JvmStatic
    fun isProvinceOnly(place: String?): Boolean = place != null && place.isMunicipalitity()

    @JvmStatic
    fun isTrue(text: String?): Boolean = text.turnToBoolean(false)

    @JvmStatic
    fun toBoolean(text: String?, default: Boolean): Boolean = text.turnToBoolean(default)

    @JvmStatic
    fun parseLong(text: String?, default: Long): Long = text.turnToLong(default)

    /** The text with its private part masked (e-mail, mobile, id card, name, card number). */
    @JvmStatic
    fun mask(text: String?): String = text.autoHide()

    @JvmStatic
    fun displayText(text: String?): String = text.autoHide()
}
