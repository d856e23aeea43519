// Stand-in for utilcode's PinyinUtils (com.blankj:utilcode; the only served version, 1.30.7, no
// longer has it). The pinyin comes from pinyin4j (com.belerweb:pinyin4j).
package com.blankj.utilcode.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin of Chinese text.
 */
public final class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * The first letter (lower case) of the pinyin of the first character, or the character itself
     * when it is not a Chinese character; "" for empty or null text.
     */
    public static String getPinyinFirstLetter(CharSequence ccs) {
        if (ccs == null || ccs.length() == 0) {
            return "";
        }
        char first = ccs.charAt(0);
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(first);
        if (readings == null || readings.length == 0 || readings[0].isEmpty()) {
            return String.valueOf(first);
        }
        return readings[0].substring(0, 1);
    }
}
