/*
 * Limits an EditText to non-negative decimals with at most two fraction digits, no leading zeros
 * and no value above `maxValue`. It installs one InputFilter, and assigning the new array discards
 * any filters set before. For each edit the filter builds the text that would result and checks
 * it. Returning "" drops the input, and returning the replaced span keeps the old text.
 */
package com.jalnomex.kfx.core.util

import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.widget.EditText
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * 最大限制:9999999.99
 */
fun EditText.setDecimalInputType(maxValue: BigDecimal = BigDecimal("9999999.99")) {
    inputType = InputType.TYPE_CLASS_PHONE
    val pattern = Pattern.compile("([0-9]|\\.)*")
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val inputText = source.toString()
        val destText = dest.toString()
        if (TextUtils.isEmpty(inputText))
            return@InputFilter ""
        // A '.' typed at the start is turned into "0.".
        if (inputText == "." && dstart == 0)
            return@InputFilter "0."
        //noinspection StringBuilderReplaceableByString
        val text = StringBuilder(destText.substring(0, dstart)).append(inputText).append(destText.substring(dend, destText.length)).toString()
        val matcher = pattern.matcher(source)
        if (destText.contains(".")) {
            if (!matcher.matches())
                return@InputFilter ""
            if (source.toString() == ".")
                return@InputFilter ""
            // Once a dot exists, an edit ending more than two places after it is refused. In
            // "1.23", typing at index 4 gives 4 - 1 = 3.
            if (dend - destText.indexOf(".") > 2)
                return@InputFilter dest.subSequence(dstart, dend)//只允许小数点后两位
        } else {
            if (!matcher.matches())
                return@InputFilter ""
            if (source.toString() == "." && TextUtils.isEmpty(destText))
                return@InputFilter ""
            // After a lone "0", only '.' may follow, so "05" cannot form.
            if (source.toString() != "." && destText == "0")
                return@InputFilter ""
            // For "12.345", 6 - 2 = 4 > 3, so a third fraction digit is refused.
            if (text.indexOf(".") > 0 && text.length - text.indexOf(".") > 3)
                return@InputFilter ""
        }
        //输入最大值限定
        val inputValue = BigDecimal(text)//输入值
        // `compareTo` returns 1 only when the value exceeds `maxValue`, and then the input is
        // dropped.
        if (inputValue.compareTo(maxValue) == 1)
            dest.subSequence(dstart, dend)
        else
            StringBuilder(dest.subSequence(dstart, dend)).append(inputText)
    })
}
