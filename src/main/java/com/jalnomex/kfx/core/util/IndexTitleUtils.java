package com.jalnomex.kfx.core.util;

/**
 * Index titles of the city list, taken from each city's pinyin.
 */
public class IndexTitleUtils {

    /**
     * The upper-case first letter of the pinyin; "0" (the located city) and "1" (hot cities) both
     * give "↑", the top entry of the letter bar; anything else gives "#".
     */
    public static String getIndexTitle(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        if ("0".equals(pinyin) || "1".equals(pinyin)) {
            return "↑";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
