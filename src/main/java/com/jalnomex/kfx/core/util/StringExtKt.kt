package com.jalnomex.kfx.core.util

import android.support.annotation.StringRes

/***********Resources************/

fun getString(@StringRes resId: Int): String = StringUtils.getString(resId) ?: ""

@JvmName("getStringOf")
fun @receiver:StringRes Int.getString(): String = getString(this)

fun resString(@StringRes resId: Int): String = getString(resId)

@JvmName("resStringOf")
fun @receiver:StringRes Int.resString(): String = getString(this)

fun @receiver:StringRes Int.string2(): String = getString(this)

fun @receiver:StringRes Int.throughString(): String = getString(this)

fun textOf(@StringRes resId: Int): String = getString(resId)

fun toStringValue(@StringRes resId: Int): String = getString(resId)

/***********Flags************/

/** "1" or "true" (any case, surrounding spaces ignored) is true; anything else, null too, false. */
fun String?.toBoolean(): Boolean = turnToBoolean(false)

fun String?.toBooleanValue(): Boolean = toBoolean()

fun String?.isTrue(): Boolean = toBoolean()

fun String?.orDefault(): Boolean = toBoolean()

/** Not null and not empty, e.g. a like state (empty means not liked). */
fun String?.hasContent(): Boolean = !isNullOrEmpty()

fun String?.notNull(): Boolean = hasContent()

/** The sex codes of the server: "0" female, "1" male. */
fun String?.isFemale(): Boolean = this?.trim() == "0"

fun String?.isMale(): Boolean = this?.trim() == "1"

/** The flag the avatar's sex label takes: whether the sex is female. */
fun String?.toSexFlag(): Boolean = isFemale()

fun String?.sexToBoolean(): Boolean = isFemale()

fun String?.parseSex(): Boolean = isFemale()

/***********Numbers************/

fun String?.toLongOrDefault(default: Long = 0L): Long = turnToLong(default)

/** A distance in metres as text: "1234.5" gives "1235m", "12345" gives "12.35km". */
fun String?.formatDistance(): String = turnToDistanceText()

/** Trailing zeros of the fraction dropped: "1200.0" gives "1200", "12.50" gives "12.5". */
fun String?.stripZero(): String = formatNumber(NUMBER_PATTERN_DOUBLE_TWO_DIGIT_FOC_DIGIT, this ?: "")

/** Two decimal places: "12.345" gives "12.35". */
fun String?.reserveDecimal(): String = formatNumber(NUMBER_PATTERN_DOUBLE_TWO_DIGIT, this ?: "")

/** "0" for null or empty text, the text itself otherwise. */
fun String?.orZero(): String = if (isNullOrEmpty()) "0" else this!!

fun formatNumber(value: String?): String = value.formatNumber()

/** A count, capped at "9999+". */
fun String?.formatCount(): String = turnToLimitedInteger()

/***********Lists and urls************/

/** The image urls of a comma separated text; empty for null. */
fun String?.toImageList(): ArrayList<String> = turnImagesStr2List()

fun String?.toPhotoList(): ArrayList<String> = turnImagesStr2List()

fun String?.splitImagesString(): ArrayList<String> = turnImagesStr2List()

fun String?.notEmpty(): ArrayList<String> = turnImagesStr2List()

fun String?.parseUrlParams(): Map<String, String> = parseUrlAndGetParams()
