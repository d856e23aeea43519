package com.jalnomex.kfx.core.util;

import java.util.Locale;

/**
 * Index letters of names, as the letter bars show them.
 */
public class PinyinUtils {

    /**
     * The upper-case first letter of the text's pinyin (of the text itself when it starts with a
     * Latin letter), or "#" when there is none, e.g. for digits, symbols or empty text.
     */
    public static String getFirstLetter(String text) {
        String letter = com.blankj.utilcode.util.PinyinUtils.getPinyinFirstLetter(text);
        if (letter == null || letter.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(letter.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * The pinyin initials of every character, upper case; characters without pinyin are kept as
     * they are, e.g. "张三a1" gives "ZSA1".
     */
    public static String getInitials(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String letter = com.blankj.utilcode.util.PinyinUtils.getPinyinFirstLetter(text.substring(i, i + 1));
            builder.append(letter == null || letter.isEmpty() ? text.charAt(i) : letter);
        }
        return builder.toString().toUpperCase(Locale.ROOT);
    }
}
